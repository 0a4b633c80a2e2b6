package I2;

/**
 * Stand-in for Firebase Crashlytics' Utils.awaitEvenIfOnMainThread (library-internal, not public API), called
 * only by the dead library method uncaughtException of app.adapter.TaskDispatcher.
 */
public class z_2 {
    private z_2() {
    }

    public static Object a(m_2.ChainTask task) throws Exception {
        throw new UnsupportedOperationException("library internal stand-in");
    }
}
