package G2;

import android.os.Bundle;

/**
 * Stand-in for Firebase Crashlytics' analytics event logger interface (library-internal, not public API),
 * implemented only by the dead library method c of app.delegates.MultiHandler.
 */
public interface a_2 {
    void c(Bundle params);
}
