package t2;

import android.os.Bundle;

/**
 * Stand-in for the analytics connector behind Firebase Crashlytics' event logger (library-internal, not public
 * API), called only by the dead library method c of app.delegates.MultiHandler.
 */
public interface b_2 {
    void a(String origin, String name, Bundle params);
}
