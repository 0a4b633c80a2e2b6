package G1;

/**
 * Stand-in for play-services-measurement (Firebase Analytics)'s log level writer (library-internal, not public API), used only by
 * dead library methods of app.delegates.MultiHandler and app.adapter.TaskDispatcher.
 */
public abstract class S_2 {
    public abstract void a(Object arg, String message);

    public abstract void b(String message);

    public abstract void c(String message, Object arg1, Object arg2);

    public abstract void d(String message, Object arg1, Object arg2, Object arg3);
}
