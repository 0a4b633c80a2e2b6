/*
 * Serves two roles for the order details screen. As a click listener it closes the activity with a
 * custom transition, for example from the non-dismissable dialog shown after a successful cancel.
 * As an activity result callback it reads the order id returned by the launched screen and stores
 * it on the activity.
 */
package app.clicks;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.dialogs.ClickListener;

import fi.calnebex.optigocustomerapp.activities.menu.OrderDetailsActivity;

import kotlin.jvm.internal.Intrinsics;

/** Stores the order id returned by an order update and closes the screen from a dialog button. */
public final class OrderDetailsResultListener implements ClickListener, ActivityResultCallback {
    public final OrderDetailsActivity menuActivity;

    public OrderDetailsResultListener(OrderDetailsActivity activity) {
        this.menuActivity = activity;
    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        OrderDetailsActivity activity = this.menuActivity;
        Intrinsics.checkNotNullExpressionValue(activity.logTag, "access$getTAG$p(...)");
        activity.finish();
        activity.overridePendingTransition(2130772011, 2130772016);
    }

    @Override
    public void onActivityResult(Object o) {
        ActivityResult result = (ActivityResult) o;
        Intrinsics.checkNotNullParameter(result, "result");
        OrderDetailsActivity activity = this.menuActivity;
        StringBuilder sb = new StringBuilder("Result code: ");
        int resultCode = result.getResultCode();
        String message = sb.append(resultCode).toString();
        Intrinsics.checkNotNullParameter(message, "message");
        String tag = activity.logTag;
        // Any result other than RESULT_OK, including a cancelled screen, leaves the stored order
        // id unchanged.
        if (resultCode != Activity.RESULT_OK) {
            Intrinsics.checkNotNullExpressionValue(tag, "access$getTAG$p(...)");
            return;
        }
        Intent data = result.getData();
        // An OK result without an intent also leaves the order id unchanged.
        if (data != null) {
            String str2 = data.getStringExtra("orderId");
            // A missing extra stores an empty string rather than null, so orderId is never set to
            // null here.
            activity.orderId = str2 == null ? "" : str2;
            Intrinsics.checkNotNullParameter("Updated order id: " + activity.orderId, "message");
        }
    }
}
