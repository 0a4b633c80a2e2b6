package prefs;

import android.content.SharedPreferences;
import java.util.ArrayDeque;

/**
 * Stand-in for firebase-messaging's SharedPreferencesQueue (library-internal, not public API),
 * synced only by the dead library case 16 of app.home.listeners.TaskRunnable.
 */
public class SharedPreferencesQueue {
    public final ArrayDeque<String> queue = new ArrayDeque<>();
    public SharedPreferences preferences;
    public String separator;
    public String queueKey;
}
