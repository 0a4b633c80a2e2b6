package G1;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for play-services-measurement (Firebase Analytics)'s scion (library-internal, not public API), used only by dead
 * library methods of app.adapter.ObjectAdapter, app.delegates.MultiHandler and
 * app.home.listeners.MultiTypeHandler.
 */
public abstract class E1_2 {
    public p0_2 t;

    public abstract void O(String url, int responseCode, IOException error, byte[] body, Map<String, List<String>> headers);

    public abstract Scheduler g();

    /** Stand-in for the measurement worker thread. */
    public interface Scheduler {
        void x(Runnable task);
    }
}
