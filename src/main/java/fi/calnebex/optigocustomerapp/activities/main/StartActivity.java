/*
 * Shows a start screen with a logo, then starts the rest of app startup. onCreate inflates and
 * binds the layout, applies edge-to-edge window handling, initializes SessionStore and then reads
 * the launch intent. An OrderId extra opens HomeActivity. A restart extra runs setupNotifications
 * at once; otherwise a TaskRunnable is posted to the main looper with a one-second delay.
 * setupNotifications refreshes the access token, registers a notification channel, starts Firebase
 * and requests the messaging token, and asks for location permission when LocationManager reports
 * it is needed.
 */
package fi.calnebex.optigocustomerapp.activities.main;

import app.home.listeners.ActivityResumeLambda;
import app.home.listeners.StartupFlowHandler;
import listeners.TaskCompleteListener;
import app.home.listeners.TaskRunnable;

import api.AppUtils;
import api.LocationManager;
import api.SessionStore;
import api.SettingsManager;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.home.databinding.StartBinding;

import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;

import fi.calnebex.optigocustomerapp.core.OptigoCustomerApp;

import androidx.appcompat.app.AppCompatActivity;

public final class StartActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    public StartBinding binding;
    public final String TAG = "StartActivity";
    /**
     * Shared singleton instances captured once at construction. The methods below call static
     * members directly, and the getClass() calls on these fields only act as null checks that
     * throw NullPointerException if a singleton was not set.
     */
    public final SessionStore helper;
    public final SettingsManager messagingHelper;
    public final LocationManager permissionChecker;
    public final AppUtils windowHelper;

    public StartActivity() {
        this.helper = SessionStore.instance;
        this.messagingHelper = SettingsManager.instance;
        this.permissionChecker = LocationManager.INSTANCE;
        this.windowHelper = OptigoCustomerApp.appUtils;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        String str = this.TAG;
        // Logs fixed build information under this activity's tag before anything else runs.
        Log.i(str, "Debug build: false; Build flavor: ride_region_alpha");
        super.onCreate(bundle);
        // The layout is inflated without a parent. Its root is later cast to ConstraintLayout,
        // which throws ClassCastException if the layout root has another type.
        View viewInflate = getLayoutInflater().inflate(2131558449, null, false);
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(viewInflate, 2131362223);
        // The logo is the only child view looked up. If it is absent, control skips the whole
        // block and reaches the NullPointerException at the end, which names the missing resource.
        if (imageView != null) {
            ConstraintLayout constraintLayout = (ConstraintLayout) viewInflate;
            // The same ConstraintLayout fills both layout arguments of the binding: once as its
            // root and once as its container.
            this.binding = new StartBinding(constraintLayout, imageView, constraintLayout);
            setContentView(constraintLayout);
            Window window = getWindow();
            Intrinsics.checkNotNullExpressionValue(window, "getWindow(...)");
            StartBinding rootBinding = this.binding;
            if (rootBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ConstraintLayout rootView = rootBinding.rootView;
            Intrinsics.checkNotNullExpressionValue(rootView, "rootView");
            this.windowHelper.getClass();
            // Edge-to-edge handling needs both the window and the bound root view, so it can only
            // run after setContentView.
            AppUtils.applyEdgeToEdge(window, rootView);
            this.helper.getClass();
            // The session store is initialized before either startup path runs, so the token
            // refresh in setupNotifications finds it ready.
            SessionStore.init(this);
            StartBinding logoBinding = this.binding;
            if (logoBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            logoBinding.logoImage.setImageResource(2131230896);
            Intent intent = getIntent();
            // Opening HomeActivity does not return from onCreate. Control still reaches the
            // restart check below, so a launch carrying both extras runs both steps.
            if (intent.hasExtra("OrderId")) {
                openHomeActivity();
            }
            if (intent.hasExtra("restart")) {
                setupNotifications();
                return;
            } else {
                // Without the restart extra, the TaskRunnable (selector 4) runs on the main thread
                // after 1000 ms instead of running setupNotifications here.
                new Handler(Looper.getMainLooper()).postDelayed(new TaskRunnable(4, this), 1000L);
                return;
            }
        }
        // Reached only when the logo view lookup returned null. The message includes that view's
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(2131362223)));
    }

    /**
     * Starts HomeActivity with a custom enter and exit animation pair. This activity is not
     * finished here.
     */
    public final void openHomeActivity() {
        startActivity(new Intent(this, HomeActivity.class));
        overridePendingTransition(2130772012, 2130772015);
    }

    /**
     * Runs the notification and session setup steps in a fixed order: token refresh, channel
     * creation, Firebase start and token request, then the location permission check.
     */
    public final void setupNotifications() {
        Intrinsics.checkNotNullExpressionValue(this.TAG, "TAG");
        SettingsManager settingsManager = this.messagingHelper;
        StartupFlowHandler flowHandler = new StartupFlowHandler(this, 2);
        settingsManager.getClass();
        // The refresh result is delivered to an ActivityResumeLambda that wraps a
        // StartupFlowHandler (selector 2) bound to this activity.
        ActivityResumeLambda sessionCallback = new ActivityResumeLambda(flowHandler, this);
        SettingsManager.prefs.getClass();
        SessionStore.refreshAccessToken(this, sessionCallback);
        String string = getString(2131886497);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        String string2 = getString(2131886498);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
        String string3 = getString(2131886496);
        Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
        // Importance 4 is NotificationManager.IMPORTANCE_HIGH. The channel ID, name and
        // description all come from string resources, and creating the channel again with the same
        // ID does not add a second one.
        NotificationChannel notificationChannel = new NotificationChannel(string, string2, 4);
        notificationChannel.setDescription(string3);
        Object systemService = getSystemService(NotificationManager.class);
        Intrinsics.checkNotNullExpressionValue(systemService, "getSystemService(...)");
        ((NotificationManager) systemService).createNotificationChannel(notificationChannel);
        // Firebase is initialized before FirebaseMessaging.getInstance() is called on the next
        // line.
        FirebaseApp.initializeApp(this);
        // Fetch the messaging token on the messaging executor and handle it once the task completes
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new TaskCompleteListener(1, this));
        this.permissionChecker.getClass();
        // The permission is requested only when LocationManager reports that a request is needed.
        if (LocationManager.shouldRequestPermission(this)) {
            this.permissionChecker.getClass();
            LocationManager.requestPermission(this);
        }
    }
}
