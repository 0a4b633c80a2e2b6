package L;

import android.view.View;
import android.view.WindowInsets;

/**
 * Stand-in for the release build's renamed copy of androidx.core's WindowInsetsCompat (a..d =
 * bottom/left/right/top system-window insets, f = toWindowInsets, g = toWindowInsetsCompat), used
 * only by the dead library method n of app.home.listeners.MultiTypeHandler.
 */
public class WindowInsetsCompat {
    private final WindowInsets insets;

    public WindowInsetsCompat(WindowInsets insets) {
        this.insets = insets;
    }

    public int a() {
        return insets.getSystemWindowInsetBottom();
    }

    public int b() {
        return insets.getSystemWindowInsetLeft();
    }

    public int c() {
        return insets.getSystemWindowInsetRight();
    }

    public int d() {
        return insets.getSystemWindowInsetTop();
    }

    public WindowInsets f() {
        return insets;
    }

    public static WindowInsetsCompat g(View view, WindowInsets insets) {
        // The view is ignored here. androidx checks the insets for null and copies the root insets
        // of an attached view.
        return new WindowInsetsCompat(insets);
    }
}
