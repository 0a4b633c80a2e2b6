package app.home.listeners;

/**
 * Stand-in for a release-build latch callback (library-internal) that R8 left in the app's package,
 * built only by the dead library case 7 of app.home.listeners.TaskRunnable.
 */
public class LatchCallback implements Runnable {
    private final Object owner;

    public LatchCallback(int kind, Object owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        throw new UnsupportedOperationException("library internal stand-in");
    }
}
