package i2;

/**
 * Stand-in for Material's ClearTextEndIconDelegate (package-private in
 * com.google.android.material.textfield): t = animateIcon, u = shouldBeVisible. Used only by the
 * dead Material case 6 of app.home.listeners.FocusHighlightListener.
 */
public class c_2 {
    public void t(boolean show) {
    }

    public boolean u() {
        return false;
    }
}
