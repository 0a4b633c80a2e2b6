/*
 * A timer task whose body depends on the kind given at construction, with each kind expecting a
 * different activity subtype in the activity field. Kinds 0 and 2 just hop onto the UI thread with
 * a TaskRunnable. Kind 1 polls the current order through the API after refreshing the access
 * token. Any other kind counts down the activation code timer. TimerTask.run executes on the
 * timer's own thread, so view work is posted back with runOnUiThread.
 */
package app.home.listeners;

import fi.calnebex.optigocustomerapp.activities.main.BaseActivity;
import fi.calnebex.optigocustomerapp.activities.main.HomeActivity;
import fi.calnebex.optigocustomerapp.activities.main.OnOrderActivity;
import fi.calnebex.optigocustomerapp.activities.main.SelectAddressMapActivity;
import fi.calnebex.optigocustomerapp.activities.onboarding.ActivationCodeActivity;

import app.onboarding.listeners.ActivationCodeTask;
import api.ApiClient;
import api.BookingOrRegisterTask;
import api.OrderManager;
import api.SessionStore;
import model.Order;

import kotlin.jvm.internal.Intrinsics;

import java.util.TimerTask;

public final class ActivityTimerTask extends TimerTask {
    public final BaseActivity activity;
    /**
     * 0 means HomeActivity, 1 OnOrderActivity, 2 SelectAddressMapActivity, and anything else
     * ActivationCodeActivity; the cast in run fails if the stored activity does not match.
     */
    public final int kind;

    public ActivityTimerTask(BaseActivity baseActivity, int i) {
        this.kind = i;
        this.activity = baseActivity;
    }

    @Override // java.util.TimerTask, java.lang.Runnable
    public final void run() {
        CharSequence charSequence;
        switch (this.kind) {
            case 0:
                HomeActivity activity = (HomeActivity) this.activity;
                activity.runOnUiThread(new TaskRunnable(0, activity));
                return;
            case 1:
                OnOrderActivity activity2 = (OnOrderActivity) this.activity;
                String TAG = activity2.TAG;
                Intrinsics.checkNotNullExpressionValue(TAG, "access$getTAG$p(...)");
                activity2.orderRepository.getClass();
                Order order = OrderManager.currentOrder;
                // With an order id, the status request is built and sent only after the session
                // token refresh. Without a current order or id, the screen falls back to home with
                // a null status.
                if (order != null && order.id != null) {
                    Intrinsics.checkNotNull(order);
                    String id = order.id;
                    Intrinsics.checkNotNull(id);
                    ActivityCallback responseHandler = new ActivityCallback(activity2, 1);
                    // The response path wraps ActivityCallback kind 1 together with the order id
                    // being polled.
                    ActivityResumeLambda responseCallback = new ActivityResumeLambda(responseHandler, 14, id);
                    OrderManager.api.getClass();
                    BookingOrRegisterTask bookingOrRegisterTask = new BookingOrRegisterTask(id, activity2, responseCallback, 0);
                    ApiClient.settings.getClass();
                    SessionStore.refreshAccessToken(activity2, bookingOrRegisterTask);
                    return;
                }
                String TAG2 = activity2.TAG;
                Intrinsics.checkNotNullExpressionValue(TAG2, "TAG");
                activity2.openHomeWithStatus(null);
                return;
            case 2:
                SelectAddressMapActivity activity3 = (SelectAddressMapActivity) this.activity;
                activity3.runOnUiThread(new TaskRunnable(3, activity3));
                return;
            default:
                ActivationCodeActivity activity4 = (ActivationCodeActivity) this.activity;
                StringBuilder sb = new StringBuilder();
                String TAG3 = activity4.TAG;
                Intrinsics.checkNotNullExpressionValue(TAG3, "access$getTAG$p(...)");
                sb.append(TAG3);
                sb.append(": ");
                sb.append("Timer value: ");
                sb.append(activity4.remainingSeconds);
                charSequence = sb.toString();
                Intrinsics.checkNotNullParameter(charSequence, "message");
                int i = activity4.remainingSeconds;
                // Decrements once per tick but stops at zero, so remainingSeconds never goes
                // negative. For example, 1 becomes 0, and later ticks leave it at 0 while still
                // posting the UI refresh below.
                if (i > 0) {
                    activity4.remainingSeconds = i - 1;
                }
                activity4.runOnUiThread(new ActivationCodeTask(activity4, 1));
                return;
        }
    }
}
