package A3;

/**
 * Stand-in for a Firebase Crashlytics worker continuation (library-internal, not public API), built only by
 * the dead library method uncaughtException of app.adapter.TaskDispatcher.
 */
public class C_2 {
    public final Object job;

    public C_2(int kind, Object job) {
        this.job = job;
    }
}
