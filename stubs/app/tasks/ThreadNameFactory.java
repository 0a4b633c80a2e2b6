package app.tasks;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for Firebase Crashlytics' ExecutorUtils thread factory (library-internal),
 * used only by the dead library class app.tasks.TaskAwaiter.
 */
public final class ThreadNameFactory implements ThreadFactory {
    public final AtomicLong count;

    public ThreadNameFactory(AtomicLong count) {
        this.count = count;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        // The task runs as given. Crashlytics' factory wraps it to run at background thread
        // priority.
        Thread thread = new Thread(runnable, "awaitEvenIfOnMainThread task continuation executor" + count.getAndIncrement());
        thread.setDaemon(true);
        return thread;
    }
}
