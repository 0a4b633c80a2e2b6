/*
 * Logs the outcome of the notification permission request under the terms screen's tag, whether
 * the outcome is the system's answer or a tap on the dialog's decline button. One instance can
 * serve as both the ActivityResultCallback and the ClickListener. Neither method changes any
 * state: each one only writes a log line.
 */
package app.onboarding.listeners;

import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;

import app.dialogs.ClickListener;

import fi.calnebex.optigocustomerapp.activities.onboarding.TermsOfServiceActivity;

/**
 * The two ends of the notification permission request on the terms screen: the system's answer to
 * the request (granted or not), and the negative button of the explanatory dialog, where the user
 * declines before the system is asked. Either way the terms screen carries on; notifications are
 * only shown when the permission was granted.
 */
public final class PermissionResultCallback implements ActivityResultCallback<Boolean>, ClickListener {
    /**
     * Only its tag field is read here, as the tag of every log line.
     */
    public final TermsOfServiceActivity activity;

    public PermissionResultCallback(TermsOfServiceActivity termsOfServiceActivity) {
        this.activity = termsOfServiceActivity;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public void onActivityResult(Boolean granted) {
        // Boolean.TRUE.equals treats a null result the same as false, so a missing answer is
        // logged as denied.
        if (Boolean.TRUE.equals(granted)) {
            Log.i(this.activity.tag, "Notification permission granted");
        } else {
            Log.i(this.activity.tag, "Notification permission denied");
        }
    }

    @Override // app.dialogs.ClickListener
    public void onClick(View clickedView) {
        Log.i(this.activity.tag, "Notification permission declined in the explanatory dialog");
    }
}
