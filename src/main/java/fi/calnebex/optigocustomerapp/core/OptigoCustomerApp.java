/*
 * Application subclass whose onCreate sets up process-wide state before any activity runs: the
 * context reference, Firebase, and the activity lifecycle tracker. Its static fields are shared by
 * the whole app through the class.
 */
package fi.calnebex.optigocustomerapp.core;

import android.app.Application;
import android.content.Context;

import api.ActivityLifecycleTracker;
import api.AppUtils;
import api.SettingsManager;

import com.google.firebase.FirebaseApp;

import java.lang.ref.WeakReference;

/**
 * The application. It keeps a weak reference to the application context for code that runs
 * outside an activity (AppUtils.getApplicationContext) and registers the tracker that relaunches
 * StartActivity after a long time in the background.
 */
public final class OptigoCustomerApp extends Application {
    /**
     * Single shared instances, reachable from any code through the application class.
     */
    public static final AppUtils appUtils = new AppUtils();
    public static final SettingsManager settingsManager = SettingsManager.INSTANCE;
    /**
     * Weak so this static field never keeps the context alive; it stays null until onCreate has
     * run.
     */
    public static WeakReference<Context> applicationContextRef;
    /** Built once by ApiClient.buildHeaders, e.g. "AppName/10.12.1 (Android 14)". */
    public static String userAgent;

    @Override
    public void onCreate() {
        super.onCreate();
        applicationContextRef = new WeakReference<>(getApplicationContext());
        // What the Firebase library's init provider does at process start (no manifest merger here).
        FirebaseApp.initializeApp(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleTracker());
    }
}
