package tasks;

import java.util.concurrent.Executor;

/**
 * Stand-in for an internal of Google's play-services-tasks (library-internal, not public API): a queued completion listener (zzi),
 * used only by the dead copy of the Tasks helpers (await, whenAll, forResult) in app.maps.MapsHelper.
 */
public final class TaskListenerAdapter {
    public final Executor executor;
    public final TaskCompletionListener listener;

    public TaskListenerAdapter(Executor executor, TaskCompletionListener listener) {
        this.executor = executor;
        this.listener = listener;
    }
}
