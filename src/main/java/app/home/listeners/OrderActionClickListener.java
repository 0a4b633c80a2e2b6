/*
 * Handles a click on an order screen, choosing its behaviour by the action code fixed at
 * construction. Code 0 locks the refresh button, shows the loading animation and passes the
 * current order's id to OrderManager.cancelOrder. Every other code drops the current order and
 * returns home with a null status. Order state is read from the shared OrderManager.currentOrder,
 * not held in this listener.
 */
package app.home.listeners;

import android.view.View;
import android.widget.Button;

import com.airbnb.lottie.LottieAnimationView;

import api.OrderManager;
import app.dialogs.ClickListener;
import fi.calnebex.optigocustomerapp.activities.main.OnOrderActivity;
import model.Order;

public final class OrderActionClickListener implements ClickListener {
    public final int action;
    public final OnOrderActivity orderActivity;

    public OrderActionClickListener(OnOrderActivity activity, int action) {
        this.action = action;
        this.orderActivity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                // Refresh: disable the button, show the loading animation and fetch the current order again
                OnOrderActivity onOrderActivity = this.orderActivity;
                Order currentOrder = OrderManager.currentOrder;
                // Without a current order or an order id the click does nothing, and the button
                // stays enabled.
                if ((currentOrder != null ? currentOrder.id : null) != null) {
                    ((Button) onOrderActivity.binding.refreshButton).setEnabled(false);
                    ((Button) onOrderActivity.binding.refreshButton).setText("");
                    ((LottieAnimationView) onOrderActivity.binding.loadingAnimation).setVisibility(View.VISIBLE);
                    Order currentOrder2 = OrderManager.currentOrder;
                    String orderId = currentOrder2.id;
                    // Nothing in this method turns the button back on; the result goes to an
                    // ActivityCallback built with the activity and the value 0.
                    OrderManager.cancelOrder(onOrderActivity, orderId, new ActivityCallback(onOrderActivity, 0));
                }
                return;
            }
            default: {
                // Cancel: forget the current order and go back home
                OrderManager.clearCurrentOrder();
                this.orderActivity.openHomeWithStatus(null);
                return;
            }
        }
    }
}
