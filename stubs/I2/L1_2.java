package I2;

/**
 * Stand-in for a Firebase Crashlytics holder of the controller (library-internal, not public API; the release
 * build named it L1_2), read only by the dead library method then of
 * app.home.listeners.MultiTypeHandler.
 */
public class L1_2 {
    public Object k;
}
