/*
 * Detects when the app as a whole moves between foreground and background by counting activity
 * starts and stops. The moment it goes to the background is kept in SessionStore's shared
 * preferences under SessionStore.instanceName + "BACKGROUND_TIME". When the first activity starts
 * again, that stored time is compared with now, and if the gap is over the limit StartActivity is
 * launched as a new task with the "restart" extra. Stops and starts caused by a configuration
 * change are ignored in both directions.
 */
package api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import app.support.FormatHelper;

import fi.calnebex.optigocustomerapp.activities.main.StartActivity;
import fi.calnebex.optigocustomerapp.core.OptigoCustomerApp;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * SessionStore.instance as read at construction; the callbacks only call getClass on it, which
     * throws if it was null, and then work through SessionStore's static prefs, editor and
     * instanceName.
     */
    public final SessionStore store;

    /**
     * Activities started but not yet stopped: going from 0 to 1 means the app came to the
     * foreground, and going from 1 to 0 means it left it.
     */
    public int startedCount = 0;
    /**
     * Set only when an activity stops, from that activity, and read by the next start, so the stop
     * and restart of a rotation skip both the save and the check; it keeps its value until the
     * next stop.
     */
    public boolean changingConfigurations = false;

    public ActivityLifecycleTracker() {
        this.store = SessionStore.instance;
    }

    /**
     * The remaining callbacks only check their non-null parameters and touch no state.
     */
    public void onActivityCreated(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    public void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    public void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    public void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(bundle, "outState");
    }

    public void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        ++this.startedCount;
        // Only the start that brings the count to 1 after a real trip to the background runs the
        // check; a second activity starting on top makes the count 2 and skips it.
        if (this.startedCount == 1 && !this.changingConfigurations) {
            Date date = new Date();
            AppUtils appUtils = OptigoCustomerApp.appUtils;
            Intrinsics.checkNotNullParameter("App is in the foreground at " + date, "message");
            appUtils = OptigoCustomerApp.appUtils;
            Context context = AppUtils.getApplicationContext();
            // A cleared context reference yields null, and then nothing is checked or launched.
            if (context != null) {
                SessionStore sessionStore = this.store;
                sessionStore.getClass();
                if (SessionStore.prefs == null) {
                    SessionStore.init(context);
                }

                String lastBackgroundTimeString = null;

                SharedPreferences preferences = SessionStore.prefs;
                if (preferences != null) {
                    lastBackgroundTimeString = preferences.getString(SessionStore.instanceName + "BACKGROUND_TIME", null);
                }

                Date backgroundTime = null;

                // With nothing stored under the key yet, the gap stays 0 and no restart happens.
                if (lastBackgroundTimeString != null) {
                    FormatHelper formatHelper = new FormatHelper();
                    backgroundTime = FormatHelper.parseIsoDate(lastBackgroundTimeString);
                }

                int secondsInBackground = 0;

                if (backgroundTime != null) {
                    long currentTime = date.getTime();
                    long backgroundTimeMillis = backgroundTime.getTime();
                    long differenceMillis = currentTime - backgroundTimeMillis;
                    // Whole seconds, truncated: saved at 10:00:00.000 and resumed at 14:00:00.999
                    // gives 14400, which is not over the limit, while one more second gives 14401
                    // and a restart.
                    secondsInBackground = (int) (differenceMillis / 1000);
                    Intrinsics.checkNotNullParameter("App was in the background for " + secondsInBackground + " seconds", "message");
                }

                // restart the app after four hours in the background
                if (secondsInBackground > 14400) {
                    Intent intent = new Intent(context, StartActivity.class);
                    intent.putExtra("restart", true);
                    // Starting an activity from the application context rather than from an
                    // activity needs the new-task flag.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent, null);
                }
            }
        }
    }

    public void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.changingConfigurations = activity.isChangingConfigurations();
        --this.startedCount;
        if (this.startedCount == 0 && !this.changingConfigurations) {
            AppUtils appUtils = OptigoCustomerApp.appUtils;
            Context context = AppUtils.getApplicationContext();
            if (context != null) {
                this.store.getClass();
                // Both prefs and editor are needed here, so a missing editor also triggers
                // initialisation; if the editor is still null afterwards, Kotlin's
                // uninitialised-property exception is thrown.
                if (SessionStore.prefs == null || SessionStore.editor == null) {
                    SessionStore.init(context);
                }
                FormatHelper format = new FormatHelper();
                // Stored as an ISO UTC string so that parseIsoDate in onActivityStarted can read
                // it back.
                String backgroundTimeString = FormatHelper.formatIsoUtc(new Date());

                SharedPreferences.Editor editor = SessionStore.editor;
                if (editor != null) {
                    editor.putString(SessionStore.instanceName + "BACKGROUND_TIME", backgroundTimeString);
                    editor = SessionStore.editor;
                    if (editor != null) {
                        editor.apply();
                        editor = SessionStore.editor;
                        if (editor != null) {
                            editor.commit();
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("editor");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("editor");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("editor");
                    throw null;
                }

                Intrinsics.checkNotNullParameter("Background timestamp saved: " + backgroundTimeString, "message");
            }
        }
    }
}
