package services;

import android.content.Intent;

/**
 * Stand-in for firebase-messaging's EnhancedIntentService work item (library-internal, not public
 * API), timed out only by the dead library default case of app.home.listeners.TaskRunnable.
 */
public class IntentTask {
    public Intent intent;
    public Completion completion;

    /** Stand-in for the task completion source the work item finishes. */
    public interface Completion {
        void complete(Object result);
    }
}
