package L;

import android.view.View;
import android.view.WindowInsets;

/**
 * Stand-in for androidx.core's ViewCompat.getRootWindowInsets (a), called only by the dead library method n of app.home.listeners.MultiTypeHandler.
 */
public class D_2 {
    private D_2() {
    }

    public static WindowInsetsCompat a(View view) {
        WindowInsets insets = view.getRootWindowInsets();
        // This only wraps the insets. androidx also copies the root insets and the view bounds
        // into the result.
        return insets == null ? null : new WindowInsetsCompat(insets);
    }
}
