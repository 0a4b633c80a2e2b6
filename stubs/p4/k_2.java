package p4;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.Collection;

/**
 * Stand-in for play-services-tasks' Tasks helpers as the release build renamed them (h = forResult,
 * z = whenAll), called only by dead library code of app.adapter.ObjectAdapter and
 * app.home.listeners.MultiTypeHandler.
 */
public class k_2 {
    private k_2() {
    }

    public static Task<Object> h(Object result) {
        return Tasks.forResult(result);
    }

    public static Task<Object> z(Collection<? extends Task<?>> tasks) {
        return Tasks.whenAll(tasks).continueWith(task -> null);
    }
}
