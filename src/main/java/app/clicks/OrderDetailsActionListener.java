/*
 * Handles the buttons of order details dialogs, chosen by an action code. Code 0 sends a cancel
 * request for the activity's current order through OrderManager, with an OrderDetailsCallback of
 * kind 0 to report the outcome. Every other code closes the screen with a custom transition. Code
 * 0 requires activity.order to be non-null, and the null check throws otherwise.
 */
package app.clicks;

import android.view.View;

import api.OrderManager;

import app.dialogs.ClickListener;

import fi.calnebex.optigocustomerapp.activities.menu.OrderDetailsActivity;

import kotlin.jvm.internal.Intrinsics;

import model.Order;

/** Dialog button listeners: action 0 fetches the current order, the others close the screen. */
public final class OrderDetailsActionListener implements ClickListener {
    public final int action;
    public final OrderDetailsActivity menuActivity;

    @Override
    public final void onClick(View view) {
        OrderDetailsActivity activity = this.menuActivity;

        switch (this.action) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "view");
                String TAG2 = activity.logTag;
                Intrinsics.checkNotNullExpressionValue(TAG2, "access$getTAG$p(...)");
                Order order = activity.order;
                // Throws a NullPointerException if the activity has no order loaded.
                Intrinsics.checkNotNull(order);

                // An order without an id sends no request; only the log tag is checked.
                if (order.id != null) {
                    Order order2 = activity.order;
                    Intrinsics.checkNotNull(order2);
                    String str = order2.id;
                    Intrinsics.checkNotNull(str);

                    // Kind 0 receives the boolean outcome and shows a success or failure dialog.
                    OrderDetailsCallback action = new OrderDetailsCallback(activity, 0);
                    // getClass only forces a null check on the repository; cancelOrder itself is
                    // static.
                    activity.orderRepository.getClass();
                    OrderManager.cancelOrder(activity, str, action);
                } else {
                    Intrinsics.checkNotNullExpressionValue(activity.logTag, "TAG");
                }
                break;

            default:
                // Closes the screen
                Intrinsics.checkNotNullParameter(view, "view");
                String TAG = activity.logTag;
                Intrinsics.checkNotNullExpressionValue(TAG, "access$getTAG$p(...)");
                activity.finish();
                activity.overridePendingTransition(2130772011, 2130772016);
                return;
        }

    }

    public OrderDetailsActionListener(OrderDetailsActivity activity, int action) {
        this.action = action;
        this.menuActivity = activity;
    }
}
