package com.google.android.gms.internal.measurement;

/**
 * Stand-in for play-services-measurement (Firebase Analytics)'s registration task (library-internal, not public API), built only by the
 * dead library method v of app.adapter.ObjectAdapter.
 */
public class j0_2 implements Runnable {
    private final i0_2 client;
    private final g0_2 wrapper;

    public j0_2(i0_2 client, g0_2 wrapper, int kind) {
        this.client = client;
        this.wrapper = wrapper;
    }

    @Override
    public void run() {
        // Throws, unlike the real task, which registers the wrapper.
        throw new UnsupportedOperationException("library internal stand-in");
    }
}
