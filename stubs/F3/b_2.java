package F3;

/**
 * Stand-in for Firebase Crashlytics' SettingsProvider (library-internal, not public API), passed only to the
 * dead library method uncaughtException of app.adapter.TaskDispatcher.
 */
public class b_2 {
}
