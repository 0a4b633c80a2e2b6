package com.google.android.gms.internal.measurement;

/**
 * Stand-in for play-services-measurement (Firebase Analytics)'s event listener wrapper (library-internal, not public API), built only by the
 * dead library method v of app.adapter.ObjectAdapter.
 */
public class g0_2 {
    public final Object listener;

    public g0_2(Object listener) {
        this.listener = listener;
    }
}
