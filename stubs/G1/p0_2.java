package G1;

import android.content.Context;

/**
 * Stand-in for play-services-measurement (Firebase Analytics)'s service holder (library-internal, not public API), used only by
 * dead library methods of app.delegates.MultiHandler and app.adapter.TaskDispatcher.
 */
public abstract class p0_2 {
    public P_2 q;

    public static p0_2 b(Context context, Object options, Long initTime) {
        throw new UnsupportedOperationException("library internal stand-in");
    }

    public static void i(Object component) {
    }

    public abstract Session o();

    public abstract boolean j();

    /** Stand-in for the session manager whose x() starts a new session. */
    public interface Session {
        void x();
    }
}
