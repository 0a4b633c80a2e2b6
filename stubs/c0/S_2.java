package c0;

/**
 * Stand-in for an androidx.fragment internal runnable (a = run), called only by the dead library
 * method o of app.adapter.ObjectAdapter.
 */
public abstract class S_2 {
    public abstract void a();
}
