package fi.calnebex.optigocustomerapp.activities.main;

import listeners.SessionCallback;
import app.home.listeners.StartupFlowHandler;
import listeners.TaskCompleteListener;
import app.home.listeners.TaskRunnable;

import tasks.TaskRunner;

import api.AppUtils;
import api.LocationManager;
import api.SessionStore;
import api.SettingsManager;

import W3.h;

import logging.DebugLog;

import views.ViewFinder;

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

import com.google.android.gms.internal.measurement.L1_2;
import com.google.firebase.messaging.FirebaseMessaging;

import fi.calnebex.optigocustomerapp.core.OptigoCustomerApp;

import g.i_2;

import r2.f_2;

/**
 * Launch screen that shows the logo, then either sets up notifications at once or defers the next
 * step by one second, depending on the launch intent.
 */
public final class StartActivity extends i_2 {
    public static final int DEFAULT_VALUE = 0;
    public L1_2 binding;
    public final String tag = "StartActivity";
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
        String str = this.tag;
        h.e(DebugLog.startMessage(str, "TAG", "App variant is ").append(getString(2131886135)).toString(), "message");
        Log.i(str, "Debug build: false; Build flavor: ride_region_alpha");
        super.onCreate(bundle);
        // The layout root must be a ConstraintLayout, since it is cast and passed twice to the
        // binding constructor.
        View viewInflate = getLayoutInflater().inflate(2131558449, null, false);
        ImageView imageView = (ImageView) ViewFinder.find(viewInflate, 2131362223);
        if (imageView != null) {
            ConstraintLayout constraintLayout = (ConstraintLayout) viewInflate;
            this.binding = new L1_2(constraintLayout, imageView, constraintLayout);
            setContentView(constraintLayout);
            Window window = getWindow();
            h.d(window, "getWindow(...)");
            L1_2 rootBinding = this.binding;
            if (rootBinding == null) {
                h.h("binding");
                throw null;
            }
            ConstraintLayout rootView = (ConstraintLayout) rootBinding.k;
            h.d(rootView, "rootView");
            this.windowHelper.getClass();
            AppUtils.applyEdgeToEdge(window, rootView);
            this.helper.getClass();
            // Session storage is initialised before either branch below, so setupNotifications can
            // load the session on the restart path.
            SessionStore.init(this);
            L1_2 logoBinding = this.binding;
            if (logoBinding == null) {
                h.h("binding");
                throw null;
            }
            ((ImageView) logoBinding.j).setImageResource(2131230896);
            Intent intent = getIntent();
            // An OrderId extra starts HomeActivity but does not end onCreate, so the restart check
            // below still runs afterwards.
            if (intent.hasExtra("OrderId")) {
                openHomeActivity();
            }
            // A restart extra runs setup immediately, while any other launch posts a task to the
            // main thread after 1000 ms.
            if (intent.hasExtra("restart")) {
                setupNotifications();
                return;
            } else {
                new Handler(Looper.getMainLooper()).postDelayed(new TaskRunnable(4, this), 1000L);
                return;
            }
        }
        // This is reached only when the logo view is missing from the layout, and the message
        // names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(2131362223)));
    }

    public final void openHomeActivity() {
        startActivity(new Intent(this, HomeActivity.class));
        overridePendingTransition(2130772012, 2130772015);
    }

    /**
     * Registers the session callback, creates the notification channel, starts the messaging-token
     * fetch and asks for location permission when needed.
     */
    public final void setupNotifications() {
        h.d(this.tag, "TAG");
        SettingsManager settingsManager = this.messagingHelper;
        StartupFlowHandler flowHandler = new StartupFlowHandler(this, 2);
        settingsManager.getClass();
        SessionCallback sessionCallback = new SessionCallback(flowHandler, this);
        SettingsManager.store.getClass();
        SessionStore.load(this, sessionCallback);
        String string = getString(2131886497);
        h.d(string, "getString(...)");
        String string2 = getString(2131886498);
        h.d(string2, "getString(...)");
        String string3 = getString(2131886496);
        h.d(string3, "getString(...)");
        // Importance 4 is NotificationManager.IMPORTANCE_HIGH. Creating a channel whose id already
        // exists keeps the user's importance setting and only updates its name and description.
        NotificationChannel notificationChannel = new NotificationChannel(string, string2, 4);
        notificationChannel.setDescription(string3);
        Object systemService = getSystemService(NotificationManager.class);
        h.d(systemService, "getSystemService(...)");
        ((NotificationManager) systemService).createNotificationChannel(notificationChannel);
        f_2.f(this);
        H0.d_2 messagingStore = FirebaseMessaging.k;
        FirebaseMessaging messaging;
        synchronized (FirebaseMessaging.class) {
            messaging = FirebaseMessaging.getInstance(f_2.c());
        }
        messaging.getClass();
        // Fetch the messaging token on the messaging executor and handle it once the task completes
        K1.i_2 tokenSource = new K1.i_2();
        TaskRunner tokenTask = new TaskRunner(messaging, 11, tokenSource);
        messaging.f.execute(tokenTask);
        tokenSource.a.a(new TaskCompleteListener(1, this));
        this.permissionChecker.getClass();
        // Permission is requested only when shouldRequestPermission reports that it is needed.
        if (LocationManager.shouldRequestPermission(this)) {
            this.permissionChecker.getClass();
            LocationManager.requestPermission(this);
        }
    }
}
