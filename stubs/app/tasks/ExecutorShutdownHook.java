package app.tasks;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for Firebase Crashlytics' ExecutorUtils shutdown hook (library-internal),
 * used only by the dead library class app.tasks.TaskAwaiter.
 */
public final class ExecutorShutdownHook implements Runnable {
    public final ExecutorService executor;
    public final TimeUnit timeUnit;

    public ExecutorShutdownHook(ExecutorService executor, TimeUnit timeUnit) {
        this.executor = executor;
        this.timeUnit = timeUnit;
    }

    @Override
    public void run() {
        // This only shuts down. Crashlytics' hook also awaits termination, then calls shutdownNow.
        executor.shutdown();
    }
}
