package components;

/**
 * Stand-in for an androidx.activity internal task (library-internal, not public API), run only by
 * the dead library case 11 of app.home.listeners.TaskRunnable.
 */
public abstract class ActivityTask {
    public abstract void run();

    public static void runTask(ActivityTask task) {
        task.run();
    }
}
