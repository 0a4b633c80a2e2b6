/*
 * Holds only the two references it was given. Each run issues one more requestLocation with the
 * same activity and callback, so the caller's callback stays the same across attempts.
 */
package app.runnables;

import api.LocationManager;

import fi.calnebex.optigocustomerapp.activities.main.BaseActivity;

import kotlin.jvm.functions.Function1;

/**
 * Posted to the main thread by LocationPollTask: asks LocationManager again for the location,
 * which answers the callback once a fix is stored or the attempts run out.
 */
public final class ActivityRunnable implements Runnable {
    public final BaseActivity activity;
    public final Function1 callback;

    public ActivityRunnable(BaseActivity activity, Function1 callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void run() {
        LocationManager.requestLocation(this.activity, this.callback);
    }
}
