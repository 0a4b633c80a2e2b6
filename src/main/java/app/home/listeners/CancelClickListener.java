/*
 * Click handler for dialog buttons on OnOrderActivity. Kind 0 does nothing beyond reading the
 * activity tag, while any other kind clears the current order and returns to the home screen.
 */
package app.home.listeners;

import android.view.View;

import fi.calnebex.optigocustomerapp.activities.main.OnOrderActivity;

import api.OrderManager;
import app.dialogs.ClickListener;

import kotlin.jvm.internal.Intrinsics;

public final class CancelClickListener implements ClickListener {
    public final OnOrderActivity activity;
    public final int kind;

    public CancelClickListener(OnOrderActivity onOrderActivity, int i) {
        this.kind = i;
        this.activity = onOrderActivity;
    }

    @Override // app.dialogs.ClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "view");
                String TAG = this.activity.TAG;
                Intrinsics.checkNotNullExpressionValue(TAG, "access$getTAG$p(...)");
                return;
            default:
                Intrinsics.checkNotNullParameter(view, "view");
                OnOrderActivity activity = this.activity;
                String TAG2 = activity.TAG;
                Intrinsics.checkNotNullExpressionValue(TAG2, "access$getTAG$p(...)");
                activity.orderRepository.getClass();
                // The stored order is cleared before navigating, and openHomeWithStatus gets null,
                // so the switch to home carries no status.
                OrderManager.clearCurrentOrder();
                activity.openHomeWithStatus(null);
                return;
        }
    }
}
