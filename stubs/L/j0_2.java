package L;

import androidx.core.graphics.Insets;

/**
 * Stand-in for androidx.core's WindowInsetsCompat.BuilderImpl (g = setSystemWindowInsets, b = build),
 * used only by the dead library method n of app.home.listeners.MultiTypeHandler.
 */
public abstract class j0_2 {
    public abstract void g(Insets insets);

    public abstract WindowInsetsCompat b();
}
