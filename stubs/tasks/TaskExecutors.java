package tasks;

/**
 * Stand-in for an internal of Google's play-services-tasks (library-internal, not public API): the immediate executor of TaskExecutors (not public there),
 * used only by the dead copy of the Tasks helpers (await, whenAll, forResult) in app.maps.MapsHelper. The app itself uses the real com.google.android.gms.tasks.TaskExecutors.
 */
public final class TaskExecutors {
    public static final ImmediateExecutor IMMEDIATE = new ImmediateExecutor();
}
