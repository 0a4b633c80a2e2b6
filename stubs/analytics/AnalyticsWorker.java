package analytics;

/**
 * Stand-in for an internal of Google's play-services-measurement (Firebase Analytics; library-internal, not public API): 
 * the measurement worker thread, used only by the dead measurement case 1 of app.home.listeners.ActionReceiver.
 */
public class AnalyticsWorker {
    /**
     * The task is dropped here. The measurement worker runs it on its own thread.
     */
    public void post(Runnable task) {
    }
}
