/*
 * Listener for a dialog button click and for a submitted rating that only reads the activity's log
 * tag and null-checks it. It starts no request and changes no activity state.
 */
package app.clicks;

import android.view.View;

import app.dialogs.ClickListener;
import app.dialogs.CodeSubmitListener;

import fi.calnebex.optigocustomerapp.activities.menu.OrderDetailsActivity;

import kotlin.jvm.internal.Intrinsics;

/** Listener that only dismisses; neither a click nor a submitted rating triggers any action. */
public final class DialogDismissListener implements ClickListener, CodeSubmitListener {
    public final OrderDetailsActivity activity;

    public DialogDismissListener(OrderDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        String TAG = this.activity.logTag;
        Intrinsics.checkNotNullExpressionValue(TAG, "access$getTAG$p(...)");
    }

    @Override
    public void onCodeSubmitted(int driverRating, int overallRating, String feedback) {
        Intrinsics.checkNotNullExpressionValue(this.activity.logTag, "access$getTAG$p(...)");
    }

}
