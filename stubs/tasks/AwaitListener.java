package tasks;

import java.util.concurrent.CountDownLatch;

/**
 * Stand-in for an internal of Google's play-services-tasks (library-internal, not public API): the latch listener of Tasks.await (zzad); target holds its CountDownLatch,
 * used only by the dead copy of the Tasks helpers (await, whenAll, forResult) in app.maps.MapsHelper.
 */
public final class AwaitListener implements TaskCompletionListener {
    public final Object target = new CountDownLatch(1);

    @Override
    public void onComplete(Task task) {
        ((CountDownLatch) target).countDown();
    }
}
