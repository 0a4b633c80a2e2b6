package analytics;

/**
 * Stand-in for an internal of Google's play-services-measurement (Firebase Analytics; library-internal, not public API): 
 * the measurement log, used only by the dead measurement case 1 of app.home.listeners.ActionReceiver.
 */
public class AnalyticsLogger {
    public final Channel error = new Channel();
    public final Channel verbose = new Channel();

    /** One log level. */
    public static class Channel {
        /**
         * Messages are dropped here. The measurement log prints loggable ones to logcat.
         */
        public void log(String message) {
        }
    }
}
