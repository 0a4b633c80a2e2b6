package analytics;

/**
 * Stand-in for an internal of Google's play-services-measurement (Firebase Analytics; library-internal, not public API): 
 * the measurement service object, used only by the dead measurement case 1 of app.home.listeners.ActionReceiver.
 */
public class AnalyticsService {
    public AnalyticsLogger logger;
    public Config config;
    public AnalyticsWorker worker;

    public static void checkInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    /** The measurement flag store. */
    public static class Config {
        public boolean isEnabled(String appId, Object flag) {
            // This always gives false. The measurement config looks up the flag's value for the
            // app.
            return false;
        }
    }
}
