package tasks;

/**
 * Stand-in for an internal of Google's play-services-tasks (library-internal, not public API): the whenAll counter (zzaf),
 * used only by the dead copy of the Tasks helpers (await, whenAll, forResult) in app.maps.MapsHelper.
 */
public final class TaskCounter implements TaskCompletionListener {
    public final int count;
    public final Task result;

    public TaskCounter(int count, Task result) {
        this.count = count;
        this.result = result;
    }

    /**
     * Does nothing, unlike the real counter, which finishes result.
     */
    @Override
    public void onComplete(Task task) {
    }
}
