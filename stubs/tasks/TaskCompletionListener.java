package tasks;

/**
 * Stand-in for an internal of Google's play-services-tasks (library-internal, not public API): the completion listener interface,
 * used only by the dead copy of the Tasks helpers (await, whenAll, forResult) in app.maps.MapsHelper.
 */
public interface TaskCompletionListener {
    void onComplete(Task task);
}
