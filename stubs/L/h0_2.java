package L;

import androidx.core.graphics.Insets;

/**
 * Stand-in for androidx.core's WindowInsetsCompat.BuilderImpl29, built only by the dead library method n of app.home.listeners.MultiTypeHandler.
 */
public class h0_2 extends j0_2 {
    /**
     * The insets are ignored and both methods throw. androidx's builder copies the insets and
     * builds new ones.
     */
    public h0_2(WindowInsetsCompat insets) {
    }

    @Override
    public void g(Insets insets) {
        throw new UnsupportedOperationException("library internal stand-in");
    }

    @Override
    public WindowInsetsCompat b() {
        throw new UnsupportedOperationException("library internal stand-in");
    }
}
