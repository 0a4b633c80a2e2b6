/*
 * One broadcast receiver class serves three roles, chosen by the int kind given at construction.
 * Kind 0 routes a navigation request to a HomeActivity. Kind 1 checks a measurement trigger
 * broadcast for an AnalyticsService and queues work on its worker. Any other kind fires a
 * ReceiverCallback. The target passed in must match the kind, because onReceive casts it without
 * checking, so a mismatch throws ClassCastException on the first broadcast.
 */
package app.home.listeners;

import analytics.AnalyticsFlags;
import analytics.AnalyticsLogger;
import analytics.AnalyticsService;
import analytics.AnalyticsTask;
import analytics.AnalyticsWorker;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import callbacks.ReceiverCallback;

import com.google.android.gms.internal.measurement.e4_2;

import fi.calnebex.optigocustomerapp.activities.main.HomeActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ActionReceiver extends BroadcastReceiver {
    /**
     * Selects the onReceive branch: 0 and 1 have their own branches, and every other value falls
     * through to the callback branch.
     */
    public final int kind;

    /**
     * Cast to HomeActivity for kind 0, AnalyticsService for kind 1, and ReceiverCallback for any
     * other kind.
     */
    public final Object target;

    public ActionReceiver(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Shortcut that fixes kind to 1, so an AnalyticsService can be registered without passing the
     * kind number.
     */
    public ActionReceiver(AnalyticsService service) {
        this.kind = 1;
        this.target = service;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        HomeActivity activity;
        String stringExtra;
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                activity = (HomeActivity) obj;
                String TAG = activity.TAG;
                Intrinsics.checkNotNullExpressionValue(TAG, "access$getTAG$p(...)");
                // A null intent or a missing extra yields null, which fails the comparison below
                // and turns the broadcast into a no-op.
                stringExtra = intent != null ? intent.getStringExtra("destination") : null;
                if (Intrinsics.areEqual(stringExtra, "OnOrderActivity")) {
                    HomeActivity.openOnOrder(activity);
                    return;
                }
                return;
            case 1:
                AnalyticsService service = (AnalyticsService) obj;
                // Each rejected case (null intent, null action, or any action other than the
                // trigger action) logs an error and returns without posting work.
                if (intent == null) {
                    AnalyticsLogger logger = service.logger;
                    AnalyticsService.checkInitialized(logger);
                    logger.error.log("App receiver called with null intent");
                    return;
                }
                String action = intent.getAction();
                if (action == null) {
                    AnalyticsLogger logger2 = service.logger;
                    AnalyticsService.checkInitialized(logger2);
                    logger2.error.log("App receiver called with null action");
                    return;
                }
                if (!action.equals("com.google.android.gms.measurement.TRIGGERS_AVAILABLE")) {
                    AnalyticsLogger logger3 = service.logger;
                    AnalyticsService.checkInitialized(logger3);
                    logger3.error.log("App receiver called with unknown action");
                    return;
                }
                e4_2.a();
                // Only with the triggers flag on does the broadcast lead to work; otherwise it is
                // dropped quietly after passing the action check.
                if (service.config.isEnabled(null, AnalyticsFlags.TRIGGERS_FLAG)) {
                    AnalyticsLogger logger4 = service.logger;
                    AnalyticsService.checkInitialized(logger4);
                    logger4.verbose.log("App receiver notified triggers are available");
                    AnalyticsWorker worker = service.worker;
                    AnalyticsService.checkInitialized(worker);
                    // Task type 3 carries the service as its target and is handed to the service's
                    // worker instead of being run inside onReceive.
                    AnalyticsTask task = new AnalyticsTask(3);
                    task.target = service;
                    worker.post(task);
                    return;
                }
                return;
            default:
                ((ReceiverCallback) obj).fire();
                return;
        }
    }
}
