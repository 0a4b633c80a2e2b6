/*
 * Passing the same flag as value and as mask turns on light status bars and leaves every other
 * appearance bit unchanged. The caller must be on API 30 or later, where WindowInsetsController
 * exists.
 */
package compat;

import android.view.WindowInsetsController;

/**
 * API 30 side of AppUtils.applyEdgeToEdge: dark status bar icons on the app's light background,
 * as SYSTEM_UI_FLAG_LIGHT_STATUS_BAR does on older versions.
 */
public final class InsetsControllerHelper {
    private InsetsControllerHelper() {
    }

    public static void applyAppearance(WindowInsetsController insetsController) {
        insetsController.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    }
}
