/*
 * Static helpers shared by activities and lifecycle code. They send the user back to StartActivity
 * when no user info is loaded, read the application context from the Reference kept by
 * OptigoCustomerApp, and set a window up to draw edge to edge depending on the API level.
 */
package api;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

import compat.InsetsControllerHelper;

import fi.calnebex.optigocustomerapp.activities.main.BaseActivity;
import fi.calnebex.optigocustomerapp.activities.main.StartActivity;
import fi.calnebex.optigocustomerapp.core.OptigoCustomerApp;

import java.lang.ref.Reference;

import kotlin.jvm.internal.Intrinsics;

public final class AppUtils {

    /**
     * Launches StartActivity with the "restart" extra only when SettingsManager.userInfo is null;
     * otherwise it does nothing.
     */
    public static void restartIfNeeded(BaseActivity baseActivity) {
        OptigoCustomerApp.settingsManager.getClass();
        if (SettingsManager.userInfo == null) {
            Intent intent = new Intent(baseActivity, StartActivity.class);
            intent.putExtra("restart", true);
            intent.setFlags(268435456);
            baseActivity.startActivity(intent, null);
        }
    }

    /**
     * Returns null once the referent has been cleared, so callers check the result; throws
     * Kotlin's uninitialised-property exception if the reference itself was never set.
     */
    public static Context getApplicationContext() {
        Reference reference = OptigoCustomerApp.applicationContextRef;
        if (reference != null) {
            return (Context) reference.get();
        }
        Intrinsics.throwUninitializedPropertyAccessException("applicationContextRef");
        throw null;
    }

    public static void applyEdgeToEdge(Window window, View rootView) {
        Intrinsics.checkNotNullParameter(rootView, "rootView");
        // On API 30 and later, bar padding comes from SystemBarsPaddingListener and bar appearance
        // from InsetsControllerHelper; older levels use legacy visibility flags and a status bar
        // colour of 0, which is fully transparent.
        if (Build.VERSION.SDK_INT >= 30) {
            AppUtils appUtils = OptigoCustomerApp.appUtils;
            rootView.setOnApplyWindowInsetsListener(new SystemBarsPaddingListener());
            WindowInsetsHelper.disableFitsSystemWindows(window);
            WindowInsetsController insetsController = window.getInsetsController();
            if (insetsController != null) {
                InsetsControllerHelper.applyAppearance(insetsController);
            }
        } else {
            AppUtils appUtils2 = OptigoCustomerApp.appUtils;
            window.getDecorView().setSystemUiVisibility(9472);
            window.setStatusBarColor(0);
        }
    }
}
