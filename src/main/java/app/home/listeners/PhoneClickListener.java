/*
 * Click handler for driver dialog buttons. Kind 0 opens the dialer with the phone number of the
 * current order's car; any other kind only reads the activity tag. Failures while reading the
 * order or starting the dialer are caught and reduced to a message string.
 */
package app.home.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import fi.calnebex.optigocustomerapp.activities.main.OnOrderActivity;

import api.OrderManager;
import app.dialogs.ClickListener;
import model.Order;
import vehicle.CarInfo;

import kotlin.jvm.internal.Intrinsics;

public final class PhoneClickListener implements ClickListener {
    public final OnOrderActivity activity;
    public final int kind;

    public PhoneClickListener(OnOrderActivity onOrderActivity, int i) {
        this.kind = i;
        this.activity = onOrderActivity;
    }

    @Override // app.dialogs.ClickListener
    public final void onClick(View view) {
        CarInfo carInfo;
        // The number stays null when there is no order or car. Uri.fromParts rejects a null part,
        // so that case ends in the catch block instead of opening the dialer.
        String phone = null;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "view");
                OnOrderActivity activity = this.activity;
                String TAG = activity.TAG;
                Intrinsics.checkNotNullExpressionValue(TAG, "access$getTAG$p(...)");
                try {
                    activity.orderRepository.getClass();
                    Order order = OrderManager.currentOrder;
                    if (order != null && (carInfo = order.car) != null) {
                        phone = (String) carInfo.phone;
                    }
                    // ACTION_DIAL only prefills the dialer and the user still places the call, so
                    // no call permission is needed here.
                    activity.startActivity(new Intent("android.intent.action.DIAL", Uri.fromParts("tel", phone, null)));
                    return;
                } catch (Exception e) {
                    StringBuilder sb = new StringBuilder();
                    String TAG2 = activity.TAG;
                    Intrinsics.checkNotNullExpressionValue(TAG2, "access$getTAG$p(...)");
                    sb.append(TAG2);
                    sb.append(": ");
                    sb.append("Error calling driver phone number: ");
                    sb.append(e.getMessage());
                    Intrinsics.checkNotNullParameter(sb.toString(), "message");
                    return;
                }
            default:
                Intrinsics.checkNotNullParameter(view, "view");
                OnOrderActivity activity2 = this.activity;
                String TAG3 = activity2.TAG;
                Intrinsics.checkNotNullExpressionValue(TAG3, "access$getTAG$p(...)");
                return;
        }
    }
}
