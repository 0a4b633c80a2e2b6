/*
 * Debounces camera movement on the home map. A camera move start cancels the activity's pending
 * timer and sets autoFocusPending from the move reason. Camera idle schedules a fresh
 * ActivityTimerTask to run once after refreshIntervalMs. Both callbacks share the activity's timer
 * field, so a move that begins before that delay ends cancels the task, and only the last idle
 * period's task runs.
 */
package app.home.listeners;

import com.google.android.gms.maps.GoogleMap;

import fi.calnebex.optigocustomerapp.activities.main.HomeActivity;

import java.util.Timer;

import kotlin.jvm.internal.Intrinsics;
import logging.DebugLog;

public final class HomeMapListener implements GoogleMap.OnCameraMoveStartedListener, GoogleMap.OnCameraIdleListener {
    public final HomeActivity activity;

    public HomeMapListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public void onCameraMoveStarted(int state) {
        int defaultIndex = HomeActivity.defaultIndex;
        HomeActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullExpressionValue(activity.tag, "TAG");
        Timer timer = activity.timer;
        if (timer != null) {
            timer.cancel();
            activity.timer = null;
        }
        // Reason 1 is a user gesture and 2 an API animation started by user interaction, and both
        // set autoFocusPending. Reason 3, a developer animation, clears it, and any other value
        // leaves it unchanged.
        if (state == 1) {
            activity.autoFocusPending = true;
            return;
        }
        if (state == 2) {
            activity.autoFocusPending = true;
        } else {
            if (state != 3) {
                return;
            }
            activity.autoFocusPending = false;
        }
    }

    @Override
    public final void onCameraIdle() {
        int defaultIndex = HomeActivity.defaultIndex;
        HomeActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        StringBuilder builder = DebugLog.startMessage(activity.tag, "TAG", "Map idle at ");
        GoogleMap map = activity.map;
        if (map != null) {
            Intrinsics.checkNotNullParameter(builder.append(map.getCameraPosition().target).toString(), "message");
            // replace any pending timer with a fresh one
            Timer timer = activity.timer;
            if (timer != null) {
                timer.cancel();
            }
            // A cancelled java.util.Timer cannot schedule again, so a new one is made each time,
            // and its task runs on that timer's own background thread.
            Timer timer2 = new Timer();
            activity.timer = timer2;
            timer2.schedule(new ActivityTimerTask(activity, 0), activity.refreshIntervalMs);
            return;
        }
        // Reached only when the map property was never assigned: it throws an
        // UninitializedPropertyAccessException naming map, so no timer is scheduled.
        Intrinsics.throwUninitializedPropertyAccessException("map");
        throw null;
    }
}
