package G2;

import android.os.Bundle;

/**
 * Stand-in for Firebase Crashlytics' analytics event receiver interface (library-internal, not public API),
 * implemented only by the dead library method k of app.home.listeners.MultiTypeHandler.
 */
public interface AnalyticsEventReceiver {
    void k(Bundle params, String name);
}
