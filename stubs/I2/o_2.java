package I2;

/**
 * Stand-in for Firebase Crashlytics' breadcrumb handler (library-internal, not public API), used only by the
 * dead library methods k and f of app.home.listeners.MultiTypeHandler.
 */
public class o_2 {
    public Core a;

    /** Stand-in for CrashlyticsCore: its start time and background worker. */
    public static class Core {
        public long d;
        public Queue o;
    }

    /** Stand-in for the core's worker holder. */
    public static class Queue {
        public Submitter a;
    }

    /** Stand-in for CrashlyticsBackgroundWorker.submit. */
    public interface Submitter {
        void a(Runnable task);
    }
}
