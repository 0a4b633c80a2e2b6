/*
 * Completion listener for a String task: a successful, non-null token is saved through
 * SessionStore with the stored context, while a failure only logs a warning with the task's
 * exception.
 */
package listeners;

import android.content.Context;
import android.util.Log;

import api.SessionStore;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Receives the messaging token that StartActivity asks for at start-up (kind 1). A token is stored
 * through SessionStore, as FcmService.onNewToken does, so the next booking carries it. A failed
 * request (for example without a network) is only logged; the token then arrives later through
 * FcmService.onNewToken.
 */
public final class TaskCompleteListener implements OnCompleteListener<String> {
    public final int kind;
    public final Context context;

    public TaskCompleteListener(int kind, Context context) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public void onComplete(Task<String> task) {
        // Checked first, because getResult on a failed task throws instead of returning.
        if (!task.isSuccessful()) {
            Log.w("TaskCompleteListener", "Fetching the messaging token failed", task.getException());
            return;
        }
        String token = task.getResult();
        // A successful task can still yield null; nothing is saved then, so any token stored
        // earlier stays.
        if (token != null) {
            SessionStore.saveFcmToken(this.context, token);
        }
    }
}
