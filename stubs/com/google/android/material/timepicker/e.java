package com.google.android.material.timepicker;

/**
 * Stand-in for the release build's renamed copy of a Material time-picker class (library-internal,
 * not public API), run only by the dead library case 12 of app.home.listeners.TaskRunnable.
 */
public abstract class e {
    public abstract void m();
}
