/*
 * Static wrappers that forward to platform calls added in API level 30, so callers check the SDK
 * level first, as AppUtils.applyEdgeToEdge does before calling disableFitsSystemWindows.
 */
package api;

import android.app.ActivityManager;
import android.graphics.Insets;
import android.os.ext.SdkExtensions;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;
import android.view.animation.Interpolator;

import java.util.List;

public abstract class WindowInsetsHelper {

    public static void disableFitsSystemWindows(Window window) {
        // false lets the window's content draw behind the system bars, leaving inset handling to
        // listeners such as SystemBarsPaddingListener.
        window.setDecorFitsSystemWindows(false);
    }

    public static void setInsets(WindowInsets.Builder builder, int type, Insets insets) {
        builder.setInsets(type, insets);
    }

    public static List getExitReasons(ActivityManager manager) {
        // A null package, pid 0 and a maximum of 0 ask for the calling app's recorded exit reasons
        // for any process, with no limit on the count.
        List list = manager.getHistoricalProcessExitReasons(null, 0, 0);
        return list;
    }

    public static void doNothing() {
    }

    public static int getSdkExtensionVersion() {
        // Reports the SDK extension version for the API level 30 extension.
        return SdkExtensions.getExtensionVersion(30);
    }

    public static WindowInsetsAnimation.Bounds createBounds(Insets lowerBound, Insets upperBound) {
        return new WindowInsetsAnimation.Bounds(lowerBound, upperBound);
    }

    public static WindowInsetsAnimation createInsetsAnimation(int typeMask, Interpolator interpolator, long durationMillis) {
        return new WindowInsetsAnimation(typeMask, interpolator, durationMillis);
    }
}
