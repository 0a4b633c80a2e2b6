package T0;

/**
 * Stand-in for a firebase-components-style Provider that the release build renamed, implemented only
 * by the dead library methods get of app.adapter.ObjectAdapter and app.delegates.MultiHandler.
 */
public interface b_2 {
    Object get();
}
