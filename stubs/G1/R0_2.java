package G1;

/**
 * Stand-in for a play-services-measurement (Firebase Analytics) task (library-internal, not public API), built only by dead library
 * methods of app.adapter.ObjectAdapter and app.delegates.MultiHandler.
 */
public class R0_2 implements Runnable {
    private final Object[] args;

    public R0_2(Object a, Object b, Object c, Object d) {
        this.args = new Object[] {a, b, c, d};
    }

    public R0_2(Object a, Object b, Object c, Object d, int kind) {
        this.args = new Object[] {a, b, c, d, kind};
    }

    @Override
    public void run() {
        throw new UnsupportedOperationException("library internal stand-in");
    }
}
