package k;

import android.graphics.Rect;
import android.view.View;

/**
 * Stand-in for androidx.appcompat's ViewUtils.computeFitSystemWindows (library-internal, not public API),
 * called only by the dead library method n of app.home.listeners.MultiTypeHandler.
 */
public class c1_2 {
    private c1_2() {
    }

    /**
     * This always throws, unlike appcompat's ViewUtils.computeFitSystemWindows, which computes the
     * view's fitted insets into the two rectangles.
     */
    public static void a(View view, Rect inoutInsets, Rect outLocalInsets) {
        throw new UnsupportedOperationException("library internal stand-in");
    }
}
