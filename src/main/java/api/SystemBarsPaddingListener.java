/*
 * Applies system-bar insets as padding on the left, right and bottom but always sets the top to 0,
 * so content sits under the status bar yet clear of the side and bottom bars; for example, a 48 px
 * bottom navigation bar gives a bottom padding of 48. Returning the same insets leaves them
 * unconsumed.
 */
package api;

import android.graphics.Insets;
import android.view.View;
import android.view.WindowInsets;

import kotlin.jvm.internal.Intrinsics;

public final class SystemBarsPaddingListener implements View.OnApplyWindowInsetsListener {
    @Override
    public WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(windowInsets, "insets");
        Insets systemBars = windowInsets.getInsets(WindowInsets.Type.systemBars());
        Intrinsics.checkNotNullExpressionValue(systemBars, "getInsets(...)");
        view.setPadding(systemBars.left, 0, systemBars.right, systemBars.bottom);
        return windowInsets;
    }
}
