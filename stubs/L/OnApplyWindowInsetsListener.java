package L;

import android.view.View;

/**
 * Stand-in for androidx.core's OnApplyWindowInsetsListener with the method name the release build gave it
 * (n = onApplyWindowInsets), implemented only by the dead library method n of app.home.listeners.MultiTypeHandler.
 */
public interface OnApplyWindowInsetsListener {
    WindowInsetsCompat n(View view, WindowInsetsCompat insets);
}
