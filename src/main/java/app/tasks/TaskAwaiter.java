/*
 * Blocks the calling thread until a q_2 task settles or a timeout passes, then returns or throws
 * according to the task's state. A latch handed to LatchCallback is registered on the task through
 * e together with a single-thread executor shared by every call. After waiting 3 s on the main
 * thread or 4 s elsewhere, the task's flags choose between returning and throwing a
 * CancellationException, IllegalStateException or TimeoutException.
 */
package app.tasks;

import app.home.listeners.LatchCallback;

import android.os.Looper;

import K1.q_2;

import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicLong;

public abstract class TaskAwaiter {
    /**
     * Created once in the static block and shared by every await call.
     */
    public static final ExecutorService executor;

    static {
        AtomicLong atomicLong = new AtomicLong(1);
        ThreadNameFactory threadNameFactory = new ThreadNameFactory(atomicLong);
        // With an unbounded queue, rejection happens only after shutdown, and DiscardPolicy then
        // drops the work without throwing.
        ThreadPoolExecutor.DiscardPolicy discardPolicy = new ThreadPoolExecutor.DiscardPolicy();
        // One core and one maximum thread; the unconfigurable wrapper hides the ThreadPoolExecutor
        // setters from holders of this reference.
        ExecutorService executorService = Executors.unconfigurableExecutorService(
                new ThreadPoolExecutor(1, 1, 0,
                        TimeUnit.MILLISECONDS,
                        new LinkedBlockingQueue<>(),
                        threadNameFactory,
                        discardPolicy));
        TimeUnit timeUnit = TimeUnit.SECONDS;
        Runtime.getRuntime().addShutdownHook(new Thread(new ExecutorShutdownHook(executorService, timeUnit),
                "Crashlytics Shutdown Hook for awaitEvenIfOnMainThread task continuation executor"));
        executor = executorService;
    }

    public static void await(q_2 task)
            throws InterruptedException, TimeoutException {
        CountDownLatch taskCompletedLatch = new CountDownLatch(1);

        task.e(executor, new LatchCallback(8, taskCompletedLatch));

        // Block until the task completes or the wait times out; the main thread waits less.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            // The boolean from await is ignored; a timeout is detected below through the task
            // state.
            taskCompletedLatch.await(3000, TimeUnit.MILLISECONDS);
        } else {
            taskCompletedLatch.await(4000, TimeUnit.MILLISECONDS);
        }

        // The latch may also have timed out, so the task state decides the outcome.
        if (task.j()) {
            // Returns normally after calling h(), whose result is discarded.
            task.h();
        } else if (task.d) {
            throw new CancellationException("Task is already canceled");
        } else if (task.i()) {
            throw new IllegalStateException(task.g());
        } else {
            // Reached when none of the checks above match.
            throw new TimeoutException();
        }
    }
}
