package G2;

import android.os.Bundle;

/**
 * Stand-in for Firebase Crashlytics' analytics event receiver interface (library-internal, not public API),
 * implemented only by the dead library method k of app.home.listeners.MultiTypeHandler.
 */
public interface b_2 {
    void k(Bundle params, String name);
}
