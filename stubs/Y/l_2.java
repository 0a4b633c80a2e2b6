package Y;

import android.content.Context;

/**
 * Stand-in for Lottie's network cache provider (library-internal, not public API), read only by the
 * dead library method ensureCacheDir of app.adapter.TaskDispatcher.
 */
public class l_2 {
    public Context a;
}
