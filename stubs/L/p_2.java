package L;

import android.view.View;

/**
 * Stand-in for androidx.core's OnApplyWindowInsetsListener as the release build renamed it
 * (n = onApplyWindowInsets), implemented only by the dead library method n of app.home.listeners.MultiTypeHandler.
 */
public interface p_2 {
    WindowInsetsCompat n(View view, WindowInsetsCompat insets);
}
