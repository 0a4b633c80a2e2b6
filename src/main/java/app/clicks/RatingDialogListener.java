/*
 * Dialog listener that submits the customer's ratings for the activity's current order. A button
 * click only null-checks the log tag. A submitted rating builds a SubmitRatingRequest with the two
 * ratings, the feedback, the order id and an OrderDetailsCallback of the rating-result kind. It
 * then hands the request to SessionStore.refreshAccessToken, so the submission follows a token
 * refresh.
 */
package app.clicks;

import android.view.View;

import api.ApiClient;
import api.SessionStore;
import api.SubmitRatingRequest;

import app.dialogs.ClickListener;
import app.dialogs.CodeSubmitListener;

import fi.calnebex.optigocustomerapp.activities.menu.OrderDetailsActivity;

import kotlin.jvm.internal.Intrinsics;

import model.Order;

/** Submits the customer's rating of the order. */
public final class RatingDialogListener implements ClickListener, CodeSubmitListener {
    public final OrderDetailsActivity activity;

    public RatingDialogListener(OrderDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The click path sends nothing; only the submit path starts a request.
        Intrinsics.checkNotNullParameter(view, "view");
        String TAG = this.activity.logTag;
        Intrinsics.checkNotNullExpressionValue(TAG, "access$getTAG$p(...)");
    }

    @Override
    public void onCodeSubmitted(int driverRating, int overallRating, String feedback) {
        OrderDetailsActivity activity = this.activity;
        Intrinsics.checkNotNullExpressionValue(activity.logTag, "access$getTAG$p(...)");

        StringBuilder sb = new StringBuilder();
        sb.append("And the customer rating is.. Driver: ");
        sb.append(driverRating);
        sb.append(" stars; Overall: ");
        sb.append(overallRating);
        sb.append("; Feedback: ");
        sb.append(feedback);
        String message = sb.toString();
        Intrinsics.checkNotNullParameter(message, "message");

        ApiClient client = activity.apiClient;
        Order order = activity.order;
        Intrinsics.checkNotNull(order);
        String str = order.id;
        // Submitting requires a loaded order with an id; either being null throws a
        // NullPointerException before any request is built.
        Intrinsics.checkNotNull(str);
        // Kind 3 falls into the callback's default branch, which reloads the order when the
        // response has data.
        OrderDetailsCallback callback = new OrderDetailsCallback(activity, 3);
        client.getClass();
        SubmitRatingRequest request = new SubmitRatingRequest(
            driverRating,
            overallRating,
            feedback,
            str,
            activity,
            callback
        );
        ApiClient.settings.getClass();
        // The request is passed as the refresh callback instead of being sent directly.
        SessionStore.refreshAccessToken(activity, request);
    }

}
