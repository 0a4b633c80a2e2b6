/*
 * Handles the taps on the order pickup-time screen, one instance per control, with the integer
 * action choosing the branch in onClick. Actions 2 and 3 switch between the two options by setting
 * the activity's customTimeSelected flag and showing or hiding the date and time layout. Action 1
 * reads that flag. It either clears the order's pickup time and closes the screen, or combines the
 * picked date and time and hands them to ResultHandler in mode 0 through
 * TimeZoneHelper.fetchPickupTimeOffset. Action 4 opens the date picker and any other value opens
 * the time picker.
 */
package app.home.listeners;

import android.view.View;
import android.widget.LinearLayout;

import fi.calnebex.optigocustomerapp.activities.main.OrderDateActivity;

import java.util.Calendar;
import java.util.Date;

import api.OrderManager;
import api.TimeZoneHelper;
import app.home.databinding.ProgressAlertDialog;
import dialogs.DatePickerFragment;
import dialogs.TimePickerFragment;
import model.Order;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class OrderDateClickHandler implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Values 0 to 4 each have their own case, and every other
     * value, negatives included, falls through to the time picker.
     */
    public final int action;
    /**
     * Screen whose fields and binding every branch reads or writes; the handler keeps no state
     * beyond this and action.
     */
    public final OrderDateActivity activity;

    public OrderDateClickHandler(OrderDateActivity activity, int i1) {
        action = i1;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        OrderDateActivity this$0 = activity;
        switch (action) {
            case 0:
            int i = OrderDateActivity.CLINIT_TRIGGER;
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            // Closes the screen without touching the current order, using the same pair of
            // transition animations as the other closing paths.
            this$0.finish();
            this$0.overridePendingTransition(2130772011, 2130772016);
            break;
            case 1:
            int i2 = OrderDateActivity.CLINIT_TRIGGER;
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            // Actions 2 and 3 of this handler set customTimeSelected, so the outcome of confirming
            // depends on which option was tapped last.
            if (this$0.customTimeSelected) {
                // Combine the chosen date and time, then resolve the server time zone offset
                Calendar calendar = this$0.dateCalendar;
                int i3 = calendar.get(Calendar.YEAR);
                int i4 = calendar.get(Calendar.MONTH);
                int i5 = calendar.get(Calendar.DAY_OF_MONTH);
                Calendar calendar2 = this$0.timeCalendar;
                int i6 = calendar2.get(Calendar.HOUR_OF_DAY);
                int i7 = calendar2.get(Calendar.MINUTE);
                Calendar calendar3 = Calendar.getInstance();
                // Year, month and day come from dateCalendar, and hour and minute from
                // timeCalendar, with seconds forced to 0. For example, a picked day with 14:05
                // gives 14:05:00 on that day. Calendar.set leaves the millisecond field at the
                // value getInstance captured.
                calendar3.set(i3, i4, i5, i6, i7, 0);
                // Starts at 0, so if no server offset arrives, ResultHandler shifts the pickup
                // time by nothing.
                Ref.IntRef offsetMinutes = new Ref.IntRef();
                Date time = calendar3.getTime();
                Intrinsics.checkNotNullExpressionValue(time, "getTime(...)");
                // Mode 0 mutates calendar3 in place, checks the 30-minute lead and decides whether
                // the screen closes, so this branch itself never calls finish.
                ResultHandler resultHandler = new ResultHandler(offsetMinutes, this$0, calendar3, 0);
                TimeZoneHelper timeZoneHelper = this$0.timeZoneHelper;
                timeZoneHelper.getClass();
                // The outcome is reported through resultHandler, not through a return value, so
                // nothing here follows up on the lookup.
                TimeZoneHelper.fetchPickupTimeOffset(this$0, time, resultHandler);
            } else {
                this$0.orderManager.getClass();
                Order order = OrderManager.currentOrder;
                if (order != null) {
                    // Without a custom time, the pickup time is cleared instead of keeping an
                    // earlier choice. With no current order there is nothing to clear, and the
                    // screen still closes.
                    order.pickupTime = null;
                }
                this$0.finish();
                this$0.overridePendingTransition(2130772011, 2130772016);
            }
            break;
            case 2:
            int i8 = OrderDateActivity.CLINIT_TRIGGER;
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            Intrinsics.checkNotNullExpressionValue(this$0.TAG, "TAG");
            // Selects the non-custom option: the next confirm will take the clearing branch, and
            // the date and time layout is set to View.GONE (8).
            this$0.customTimeSelected = false;
            ProgressAlertDialog _orderDateBinding = this$0.binding;
            if (_orderDateBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((LinearLayout) _orderDateBinding.dateTimeLayout).setVisibility(8);
            ProgressAlertDialog _orderDateBinding2 = this$0.binding;
            if (_orderDateBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The two trailing drawables here are the reverse of those set in action 3, so after
            // either tap each trailing icon sits on exactly one option.
            _orderDateBinding2.asapOption.setCompoundDrawablesWithIntrinsicBounds(2131230933, 0, 2131230981, 0);
            ProgressAlertDialog _orderDateBinding3 = this$0.binding;
            if (_orderDateBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            _orderDateBinding3.scheduledOption.setCompoundDrawablesWithIntrinsicBounds(2131230914, 0, 2131230982, 0);
            break;
            case 3:
            int i9 = OrderDateActivity.CLINIT_TRIGGER;
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            Intrinsics.checkNotNullExpressionValue(this$0.TAG, "TAG");
            // Selects the custom option; the layout becomes View.VISIBLE (0), so the date and time
            // controls can be used.
            this$0.customTimeSelected = true;
            ProgressAlertDialog _orderDateBinding4 = this$0.binding;
            if (_orderDateBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((LinearLayout) _orderDateBinding4.dateTimeLayout).setVisibility(0);
            ProgressAlertDialog _orderDateBinding5 = this$0.binding;
            if (_orderDateBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            _orderDateBinding5.asapOption.setCompoundDrawablesWithIntrinsicBounds(2131230933, 0, 2131230982, 0);
            ProgressAlertDialog _orderDateBinding6 = this$0.binding;
            if (_orderDateBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            _orderDateBinding6.scheduledOption.setCompoundDrawablesWithIntrinsicBounds(2131230914, 0, 2131230981, 0);
            break;
            case 4:
            int i10 = OrderDateActivity.CLINIT_TRIGGER;
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            Intrinsics.checkNotNullExpressionValue(this$0.TAG, "TAG");
            // Shown through the activity's fragment manager under the tag "datePicker"; the
            // default branch does the same for the time picker with "timePicker".
            new DatePickerFragment().show(this$0.getSupportFragmentManager(), "datePicker");
            break;
            default:
            int i11 = OrderDateActivity.CLINIT_TRIGGER;
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            Intrinsics.checkNotNullExpressionValue(this$0.TAG, "TAG");
            new TimePickerFragment().show(this$0.getSupportFragmentManager(), "timePicker");
            break;
        }
    }
}
