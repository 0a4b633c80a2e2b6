package L;

import android.view.View;
import android.view.WindowInsets;

/**
 * Stand-in for androidx.core's ViewCompat dispatch helper (b = onApplyWindowInsets), called only by
 * the dead library method n of app.home.listeners.MultiTypeHandler.
 */
public class A_2 {
    private A_2() {
    }

    public static WindowInsets b(View view, WindowInsets insets) {
        return view.onApplyWindowInsets(insets);
    }
}
