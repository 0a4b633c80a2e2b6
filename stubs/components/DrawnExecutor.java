package components;

/**
 * Stand-in for androidx.activity's ComponentActivity.ReportFullyDrawnExecutor (library-internal,
 * not public API), run only by the dead library case 10 of app.home.listeners.TaskRunnable.
 */
public class DrawnExecutor {
    public Runnable pendingRunnable;
}
