package androidx.lifecycle;

/**
 * Stand-in for the release build's renamed copy of androidx.lifecycle.ProcessLifecycleOwner, whose
 * counters and registry are private in the library. Only the members read by the dead library
 * case 9 of app.home.listeners.TaskRunnable.
 */
public class A_2 {
    public int i;
    public int j;
    public boolean k;
    public boolean l;
    public Registry n;

    /** Stand-in for the owner's LifecycleRegistry. */
    public interface Registry {
        void d(Lifecycle.Event event);
    }
}
