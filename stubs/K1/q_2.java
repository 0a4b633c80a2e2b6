package K1;

import java.util.concurrent.Executor;

/**
 * Stand-in for play-services-tasks' Task implementation as R8 renamed it (e = addOnCompleteListener,
 * j = isSuccessful, h = getResult, d = canceled, i = isComplete, g = getException), used only by the
 * dead library class app.tasks.TaskAwaiter (Crashlytics' awaitEvenIfOnMainThread). The app's own
 * code uses the real com.google.android.gms.tasks.Task.
 */
public class q_2 {
    public boolean d;

    public q_2 e(Executor executor, Object listener) {
        return this;
    }

    public boolean i() {
        return false;
    }

    public boolean j() {
        return false;
    }

    public Object h() {
        return null;
    }

    public Exception g() {
        return null;
    }
}
