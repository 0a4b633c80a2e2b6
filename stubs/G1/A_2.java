package G1;

import org.json.JSONObject;

/**
 * Stand-in for Firebase Crashlytics' version 3 SettingsJsonTransform (library-internal, not public API; the
 * release build merged it into a G1 class), used only by the dead library method parseSettings of
 * app.home.listeners.MultiTypeHandler.
 */
public class A_2 implements Q2.d_2 {
    public A_2(int kind) {
    }

    @Override
    public Q2.c_2 l(A_2 currentTimeProvider, JSONObject settingsJson) {
        throw new UnsupportedOperationException("library internal stand-in");
    }
}
