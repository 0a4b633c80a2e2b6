package tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Stand-in for an internal of Google's play-services-tasks (library-internal, not public API): the task implementation (zzw),
 * used only by the dead copy of the Tasks helpers (await, whenAll, forResult) in app.maps.MapsHelper.
 */
public class Task {
    public final List listenerQueue = new ArrayList();
    public boolean canceled;
    private boolean complete;
    private Object result;
    private Exception exception;

    public boolean isComplete() {
        return complete;
    }

    public boolean isSuccessful() {
        return complete && !canceled && exception == null;
    }

    public Object getResult() {
        return result;
    }

    public Exception getException() {
        return exception;
    }

    /**
     * Both add methods drop the listener and return this; the real task calls it once complete.
     */
    public Task addOnSuccessListener(Executor executor, Object listener) {
        return this;
    }

    public Task addOnFailureListener(Executor executor, Object listener) {
        return this;
    }

    public void flushIfComplete() {
    }

    public void setResult(Object result) {
        this.result = result;
        this.complete = true;
    }

    public void setException(Exception exception) {
        this.exception = exception;
        this.complete = true;
    }
}
