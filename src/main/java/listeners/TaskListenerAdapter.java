/*
 * Adapts one callback to both sides of a task: success passes the task's result through, and
 * failure logs the exception and passes null, so the callback must accept null.
 */
package listeners;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

/**
 * Listeners on the App Check token task of ApiClient.startPhoneVerification. Kind 4 hands the
 * token to its callback (ScreenActionLambda kind 7, which passes it on to the registration). Kind
 * 5 is the failure side: the registration is sent without a validation token and the backend
 * answers it.
 */
public final class TaskListenerAdapter implements OnSuccessListener, OnFailureListener {
    public final int kind;
    public final Function1 callback;

    public TaskListenerAdapter(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object result) {
        // The raw result goes to the untyped Function1 as it is; the callback does any cast
        // itself.
        this.callback.invoke(result);
    }

    @Override
    public void onFailure(Exception exception) {
        Log.w("TaskListenerAdapter", "App Check token request failed", exception);
        // The callback still runs with null, so the flow continues without a token.
        this.callback.invoke(null);
    }
}
