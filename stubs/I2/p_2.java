package I2;

/**
 * Stand-in for Firebase Crashlytics' log-breadcrumb task (library-internal, not public API), built only by the
 * dead library method k of app.home.listeners.MultiTypeHandler.
 */
public class p_2 implements Runnable {
    private final Object core;
    private final long timestamp;
    private final String message;

    public p_2(Object core, long timestamp, String message, int kind) {
        this.core = core;
        this.timestamp = timestamp;
        this.message = message;
    }

    @Override
    public void run() {
        throw new UnsupportedOperationException("library internal stand-in");
    }
}
