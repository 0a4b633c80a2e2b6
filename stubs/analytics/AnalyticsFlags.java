package analytics;

/**
 * Stand-in for an internal of Google's play-services-measurement (Firebase Analytics; library-internal, not public API): 
 * the measurement feature flags, used only by the dead measurement case 1 of app.home.listeners.ActionReceiver.
 */
public class AnalyticsFlags {
    public static final Object TRIGGERS_FLAG = new Object();
}
