/*
 * A TimerTask scheduled by LocationManager.requestLocation whose run executes on the Timer's own
 * thread. While LocationManager.locationAttempts is between 1 and 20, each tick posts an
 * ActivityRunnable with the activity and callback to the main looper; otherwise it cancels its
 * Timer, so no more ticks come.
 */
package api;

import android.os.Handler;
import android.os.Looper;

import app.runnables.ActivityRunnable;

import fi.calnebex.optigocustomerapp.activities.main.BaseActivity;

import java.util.Timer;
import java.util.TimerTask;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LocationPollTask extends TimerTask {

    public final BaseActivity activity;
    public final Lambda callback;
    public final Timer timer;

    public LocationPollTask(Timer timer, BaseActivity b, Function1 callback) {
        this.timer = timer;
        this.activity = b;
        // Throws ClassCastException if the callback is not a Kotlin Lambda.
        this.callback = (Lambda) callback;
    }

    @Override
    public void run() {
        Intrinsics.checkNotNullParameter("Timer boom " + LocationManager.locationAttempts, "message");
        int attempts = LocationManager.locationAttempts;
        if (attempts != 0 && attempts <= 20) {
            (new Handler(Looper.getMainLooper())).post(new ActivityRunnable(this.activity, (Function1)this.callback));
        } else {
            this.timer.cancel();
        }
    }
}
