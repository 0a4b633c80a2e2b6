package Q2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for Firebase Crashlytics' SettingsJsonTransform (library-internal, not public API), used only by
 * the dead library method parseSettings of app.home.listeners.MultiTypeHandler.
 */
public interface d_2 {
    c_2 l(G1.A_2 currentTimeProvider, JSONObject settingsJson) throws JSONException;
}
