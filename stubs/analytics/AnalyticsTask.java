package analytics;

/**
 * Stand-in for an internal of Google's play-services-measurement (Firebase Analytics; library-internal, not public API): 
 * a task posted to the measurement worker, used only by the dead measurement case 1 of app.home.listeners.ActionReceiver.
 */
public class AnalyticsTask implements Runnable {
    public final int kind;
    public Object target;

    public AnalyticsTask(int kind) {
        this.kind = kind;
    }

    /**
     * This does nothing, whatever the kind. The measurement task does the work of its kind.
     */
    @Override
    public void run() {
    }
}
