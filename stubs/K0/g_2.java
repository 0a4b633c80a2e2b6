package K0;

import android.graphics.Path;

/**
 * Stand-in for Lottie's Utils.applyTrimPathIfNeeded (library-internal, not public API), called only
 * by the dead library method applyTrimPaths of app.adapter.TaskDispatcher.
 */
public class g_2 {
    private g_2() {
    }

    public static void a(Path path, float start, float end, float offset) {
        throw new UnsupportedOperationException("library internal stand-in");
    }
}
