package c0;

/**
 * Stand-in for an androidx.fragment internal holder (p = its fragment manager host), read only by
 * the dead library method u of app.adapter.ObjectAdapter.
 */
public class s_2 {
    public Host p;

    /** Stand-in for the host whose K() the method calls. */
    public interface Host {
        void K();
    }
}
