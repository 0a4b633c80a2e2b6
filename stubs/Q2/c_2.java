package Q2;

/**
 * Stand-in for Firebase Crashlytics' Settings (library-internal, not public API), used only by dead library
 * code of app.adapter.ObjectAdapter and app.home.listeners.MultiTypeHandler.
 */
public class c_2 {
}
