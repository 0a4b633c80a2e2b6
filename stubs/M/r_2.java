package M;

import android.view.View;

/**
 * Stand-in for androidx.core's AccessibilityViewCommand as the release build merged it (g = perform),
 * implemented only by the dead library method g of app.adapter.ObjectAdapter.
 */
public interface r_2 {
    boolean g(View view);
}
