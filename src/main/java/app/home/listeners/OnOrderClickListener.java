/*
 * View click handler for the order screen, with behaviour chosen by kind. Kind 0 opens the menu.
 * Kind 1 disables the submit button and asks for cancel confirmation in a MessageDialog. Any other
 * kind shows a driver contact dialog built from the current order's car. The last two branches
 * read the activity's state and the static OrderManager.currentOrder, and both check isFinishing
 * so no dialog is shown on a closing activity. Dialog buttons delegate to
 * OrderActionClickListener, MultiHandler, PhoneClickListener and CancelClickListener, each given
 * the same activity.
 */
package app.home.listeners;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import fi.calnebex.optigocustomerapp.R;
import fi.calnebex.optigocustomerapp.activities.main.OnOrderActivity;
import fi.calnebex.optigocustomerapp.activities.menu.MenuActivity;

import api.OrderManager;
import app.delegates.MultiHandler;
import app.injection.MessageDialog;
import app.trips.ClickHandler;
import bindings.AdditionalInfoBinding;
import databinding.ActivityOrderBinding;
import model.Order;
import vehicle.CarInfo;

import kotlin.jvm.internal.Intrinsics;


public final class OnOrderClickListener implements View.OnClickListener {
    public final OnOrderActivity activity;
    /**
     * 0 opens the menu, 1 starts cancel confirmation, and any other value opens the driver contact
     * dialog.
     */
    public final int kind;

    public OnOrderClickListener(OnOrderActivity onOrderActivity, int i) {
        this.kind = i;
        this.activity = onOrderActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CarInfo carInfo;
        OnOrderActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                int i = OnOrderActivity.$stable;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                String TAG2 = activity.TAG;
                Intrinsics.checkNotNullExpressionValue(TAG2, "TAG");
                activity.startActivity(new Intent(activity, (Class<?>) MenuActivity.class));
                // The transition override applies to the startActivity just made, so it must come
                // right after that call.
                activity.overridePendingTransition(R.anim.none, R.anim.slide_out_right);
                return;
            case 1:
                int i2 = OnOrderActivity.$stable;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                String TAG4 = activity.TAG;
                Intrinsics.checkNotNullExpressionValue(TAG4, "TAG");
                ActivityOrderBinding binding = activity.binding;
                // binding is assigned after the activity is created; reading it earlier throws
                // instead of returning null.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((Button) binding.submitButton).setEnabled(false);
                MessageDialog messageDialog = new MessageDialog(activity);
                String string = activity.getString(R.string.order_cancel_message);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                ((TextView) messageDialog.titleView).setText(string);
                String string2 = activity.getString(R.string.order_cancel_message_details);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                messageDialog.setMessage(string2);
                // The confirm button reuses the same order_cancel_message text as the title.
                String string3 = activity.getString(R.string.order_cancel_message);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                ((Button) messageDialog.positiveButton).setText(string3);
                // All text is set before build, and the listeners are attached after it.
                messageDialog.build();
                // Confirming hands off to OrderActionClickListener kind 0, and declining hands off
                // to MultiHandler kind 1, both with this activity.
                messageDialog.setPositiveListener(new OrderActionClickListener(activity, 0));
                messageDialog.setNegativeListener(new MultiHandler(1, activity));
                if (!activity.isFinishing()) {
                    messageDialog.show();
                    return;
                }
                return;
            default:
                int i3 = OnOrderActivity.$stable;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                String TAG6 = activity.TAG;
                Intrinsics.checkNotNullExpressionValue(TAG6, "TAG");
                activity.orderRepository.getClass();
                Order order = OrderManager.currentOrder;
                // A missing order, car or phone number means no dialog at all, so the button then
                // does nothing.
                String str = (order == null || (carInfo = order.car) == null) ? null : carInfo.phone;
                if (str != null) {
                    Intrinsics.checkNotNullParameter(activity, "context");
                    AdditionalInfoBinding additionalInfoBinding = new AdditionalInfoBinding();
                    View layout = LayoutInflater.from(activity).inflate(R.layout.dialog_additional_info, null);
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setView(layout);
                    View findViewById = layout.findViewById(R.id.call_button);
                    Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
                    additionalInfoBinding.callButton = (ImageView) findViewById;
                    View findViewById2 = layout.findViewById(R.id.cancel_button);
                    Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
                    additionalInfoBinding.closeButton = (ImageView) findViewById2;
                    View findViewById3 = layout.findViewById(R.id.car_details_text);
                    Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
                    additionalInfoBinding.detailsText = (TextView) findViewById3;
                    AlertDialog create = builder.create();
                    Intrinsics.checkNotNullExpressionValue(create, "create(...)");
                    additionalInfoBinding.dialog = create;
                    create.setCancelable(false);
                    create.setCanceledOnTouchOutside(true);
                    Window window = create.getWindow();
                    if (window != null) {
                        window.setBackgroundDrawableResource(android.R.color.transparent);
                    }
                    // The order is read again here; if the car is gone, the details text keeps its
                    // layout default. Example: make X, model Y and plate Z1 give "X - Y - Z1".
                    Order currentOrder = OrderManager.currentOrder;
                    CarInfo carInfo2 = currentOrder != null ? currentOrder.car : null;
                    if (carInfo2 != null) {
                        StringBuilder sb = new StringBuilder();
                        sb.append((String) carInfo2.make);
                        sb.append(" - ");
                        sb.append((String) carInfo2.model);
                        sb.append(" - ");
                        String format = sb.toString() + carInfo2.licensePlate;
                        ((TextView) additionalInfoBinding.detailsText).setText(format);
                    }
                    // phoneIcon and cancelIcon point at the same ImageViews as callButton and
                    // closeButton.
                    additionalInfoBinding.phoneIcon = additionalInfoBinding.callButton;
                    additionalInfoBinding.cancelIcon = additionalInfoBinding.closeButton;
                    // Each icon gets a ClickHandler wrapping a dialog listener and the binding:
                    // PhoneClickListener kind 0 opens the dialer, while CancelClickListener kind 0
                    // only reads the tag.
                    ClickHandler view2 = new ClickHandler(new PhoneClickListener(activity, 0), 9, additionalInfoBinding);
                    ((ImageView) additionalInfoBinding.callButton).setOnClickListener(view2);
                    ClickHandler view3 = new ClickHandler(new CancelClickListener(activity, 0), 10, additionalInfoBinding);
                    ((ImageView) additionalInfoBinding.closeButton).setOnClickListener(view3);
                    // On a finishing activity, the dialog is built but never shown.
                    if (activity.isFinishing()) {
                        return;
                    }
                    ((AlertDialog) additionalInfoBinding.dialog).show();
                    return;
                }
                return;
        }
    }
}
