/*
 * Debounces map movement on SelectAddressMapActivity. Each time the camera comes to rest, a new
 * Timer is scheduled to run ActivityTimerTask kind 2 after locationUpdateIntervalMs, and any new
 * movement cancels the pending timer first. The task therefore runs only if the camera stays idle
 * for the whole interval. Both callbacks read and write the activity's idleTimer and cameraIdle
 * fields.
 */
package app.home.listeners;

import com.google.android.gms.maps.GoogleMap;

import fi.calnebex.optigocustomerapp.activities.main.SelectAddressMapActivity;

import java.util.Timer;

import kotlin.jvm.internal.Intrinsics;

import logging.DebugLog;

public final class MapCameraListener implements GoogleMap.OnCameraMoveStartedListener, GoogleMap.OnCameraIdleListener {

    public final SelectAddressMapActivity activity;

    public MapCameraListener(SelectAddressMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCameraMoveStarted(int reason) {
        int i = SelectAddressMapActivity.INITIAL_VALUE;
        SelectAddressMapActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullExpressionValue(activity.TAG, "TAG");
        Timer timer = activity.idleTimer;
        if (timer != null) {
            timer.cancel();
            activity.idleTimer = null;
        }
        // In GoogleMap's constants, 1 is a user gesture, 2 an API animation and 3 a developer
        // animation; any other value leaves cameraIdle unchanged.
        if (reason == 1) {
            activity.cameraIdle = true;
        } else if (reason == 2) {
            activity.cameraIdle = true;
        } else if (reason == 3) {
            activity.cameraIdle = false;
        }
    }

    @Override
    public void onCameraIdle() {
        int i = SelectAddressMapActivity.INITIAL_VALUE;
        SelectAddressMapActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        StringBuilder builder = DebugLog.startMessage(activity.TAG, "TAG", "Map idle at ");
        GoogleMap map = activity.googleMap;
        // The map must be ready before the camera can report idle; a null map throws Kotlin's
        // uninitialized-property exception.
        if (map == null) {
            Intrinsics.throwUninitializedPropertyAccessException("map");
            throw null;
        }
        Intrinsics.checkNotNullParameter(builder.append(map.getCameraPosition().target).toString(), "message");
        // The old timer is cancelled before a new one replaces it, so two idle events close
        // together schedule only one task.
        Timer timer = activity.idleTimer;
        if (timer != null) {
            timer.cancel();
        }
        (activity.idleTimer = new Timer()).schedule(new ActivityTimerTask(activity, 2), activity.locationUpdateIntervalMs);
    }
}
