package tasks;

import java.util.concurrent.Executor;

/**
 * Stand-in for an internal of Google's play-services-tasks (library-internal, not public API): the executor that runs on the calling thread,
 * used only by the dead copy of the Tasks helpers (await, whenAll, forResult) in app.maps.MapsHelper.
 */
public final class ImmediateExecutor implements Executor {
    @Override
    public void execute(Runnable runnable) {
        runnable.run();
    }
}
