package com.google.android.gms.internal.measurement;

/**
 * Stand-in for an internal of Google's play-services-measurement (Firebase Analytics; library-internal, not public API): 
 * the flag-loading hook called before a flag is read, used only by the dead measurement case 1 of app.home.listeners.ActionReceiver.
 */
public final class e4_2 {
    public static void a() {
    }
}
