/*
 * Handles the Boolean outcome of the user info screen's two asynchronous steps. It reads the
 * screen's view holder from the activity on every call rather than keeping it. The mode given at
 * construction decides which step an instance answers, so each step needs its own instance. Both
 * branches return Unit.INSTANCE, as a Kotlin function with no result must.
 */
package app.onboarding.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import api.SettingsManager;

import app.injection.MessageDialog;

import fi.calnebex.optigocustomerapp.activities.main.HomeActivity;
import fi.calnebex.optigocustomerapp.activities.onboarding.UserInfoActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import session.OrderSession;

/**
 * Kotlin Function1 that receives a Boolean on the user info screen. Mode 0 is the result of loading
 * the stored session: when the user was fetched, the name and e-mail fields are filled from
 * SettingsManager.userInfo. Any other mode is the result of saving the user (PUT user): success
 * opens the home screen, failure shows an error dialog and leaves the form as it was.
 */
public final class ProfileUpdateListener extends Lambda implements Function1 {
    /**
     * 0 selects the session-loading branch, and every other value selects the save branch.
     */
    public final int mode;
    public final UserInfoActivity activity;

    public ProfileUpdateListener(UserInfoActivity userInfoActivity, int i) {
        super(1);
        this.mode = i;
        this.activity = userInfoActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Anything but Boolean.TRUE counts as failure, including null and any object that is not a
        // Boolean.
        boolean success = Boolean.TRUE.equals(obj);
        UserInfoActivity userInfoActivity = this.activity;
        MessageDialog binding = userInfoActivity.binding;
        // A null binding means the activity's view holder is not set up yet, so Kotlin's
        // uninitialized-property exception is thrown; the throw null after it is never reached and
        // only ends the branch.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        switch (this.mode) {
            case 0:
                // The user is read from the static SettingsManager.userInfo, so success here
                // relies on the loader having stored it first.
                OrderSession userInfo = SettingsManager.userInfo;
                // Without a stored session or user the form stays empty.
                if (success && userInfo != null) {
                    ((EditText) binding.primaryView).setText((String) userInfo.primary);
                    ((EditText) binding.secondaryView).setText((String) userInfo.secondary);
                }
                return Unit.INSTANCE;
            default:
                // The button is made usable again whatever the outcome, undoing the submit click.
                ((Button) binding.actionButton).setEnabled(true);
                ((Button) binding.actionButton).setText(userInfoActivity.getString(2131886232));
                ((LottieAnimationView) binding.actionView).setVisibility(View.GONE);
                // On success the home screen is started, and this listener does not finish the
                // user info activity.
                if (success) {
                    userInfoActivity.startActivity(new Intent(userInfoActivity, HomeActivity.class));
                    userInfoActivity.overridePendingTransition(2130772012, 2130772015);
                } else {
                    // A new dialog is built on each failure, and the form fields are left
                    // untouched so the user can try again.
                    MessageDialog messageDialog = new MessageDialog(userInfoActivity);
                    ((TextView) messageDialog.textView).setText(userInfoActivity.getString(2131886273));
                    messageDialog.setMessage(userInfoActivity.getString(2131886244));
                    ((Button) messageDialog.actionView).setText(userInfoActivity.getString(2131886205));
                    messageDialog.prepareButtons();
                    messageDialog.prepareLayout();
                    // The save may answer after the user has left the screen, and a dialog shown
                    // on a finishing activity can fail for lack of a valid window.
                    if (!userInfoActivity.isFinishing()) {
                        messageDialog.show();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
