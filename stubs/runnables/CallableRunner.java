package runnables;

import java.util.concurrent.Callable;

import tasks.Task;

/**
 * Stand-in for an internal of Google's play-services-tasks (library-internal, not public API): the runnable of Tasks.call that completes a task with a callable's result,
 * used only by the dead copy of the Tasks helpers (await, whenAll, forResult) in app.maps.MapsHelper.
 */
public final class CallableRunner implements Runnable {
    public final Task task;
    public final int kind;
    public final Callable callable;

    public CallableRunner(Task task, int kind, Callable callable) {
        this.task = task;
        this.kind = kind;
        this.callable = callable;
    }

    @Override
    public void run() {
        try {
            task.setResult(callable.call());
        } catch (Exception e) {
            task.setException(e);
        }
    }
}
