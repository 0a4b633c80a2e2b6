/*
 * Keeps an OrderConfirmationActivity and an int kind from its constructor. onClick switches on
 * kind: 0 takes one branch and any other value takes the default. Each branch null-checks the
 * clicked view and the activity's TAG and then returns.
 */
package app.home.listeners;

import android.view.View;

import fi.calnebex.optigocustomerapp.activities.main.OrderConfirmationActivity;

import kotlin.jvm.internal.Intrinsics;
import app.dialogs.ClickListener;

public final class OrderClickListener implements ClickListener {
    public final OrderConfirmationActivity activity;
    public final int kind;

    // Both handlers do nothing beyond checking the view and the activity's tag.
    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullExpressionValue(activity.TAG, "access$getTAG$p(...)");
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullExpressionValue(activity.TAG, "access$getTAG$p(...)");
                return;
            }
        }
    }

    public OrderClickListener(OrderConfirmationActivity activity, int i) {
        // The kind is fixed at construction and is the only thing onClick branches on. A null view
        // makes the parameter check throw.
        this.kind = i;
        this.activity = activity;
    }
}
