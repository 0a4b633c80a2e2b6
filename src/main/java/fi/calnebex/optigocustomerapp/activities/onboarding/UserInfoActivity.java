/*
 * Collects the user's name and e-mail address during onboarding. onCreate checks each required
 * view and stores them in a MessageDialog instance used as the view holder. It then attaches a
 * back-press handler, a submit ClickHandler and a focus listener for each input. Last, it starts
 * an access-token refresh through SessionStore, passing a callback that wraps a
 * ProfileUpdateListener together with this activity. The helper and settingsManager fields point
 * to the same SettingsManager instance.
 */
package fi.calnebex.optigocustomerapp.activities.onboarding;

import app.home.listeners.ClickHandler;
import app.home.listeners.CallbackRegistry;
import app.home.listeners.ActivityResumeLambda;

import app.injection.MessageDialog;

import app.onboarding.listeners.UserInfoFocusListener;
import app.onboarding.listeners.ProfileUpdateListener;

import api.SettingsManager;
import api.SessionStore;

import androidx.viewbinding.ViewBindings;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import fi.calnebex.optigocustomerapp.activities.main.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

public final class UserInfoActivity extends BaseActivity {
    public static final int INITIAL_VALUE = 0;
    /**
     * Holds the screen's views: the name input is primaryView, the e-mail input is secondaryView
     * and the submit button is actionButton.
     */
    public MessageDialog binding;
    public final String tag = "UserInfoActivity";
    /**
     * Read from SettingsManager.instance when the activity object is constructed.
     */
    public final SettingsManager helper = SettingsManager.instance;
    // Second names of tag and helper, read by ClickHandler (submit).
    public final String TAG = "UserInfoActivity";
    /**
     * Java runs field initializers in declaration order, so helper is already set here. Moving
     * this line above helper would copy null instead.
     */
    public final SettingsManager settingsManager = helper;

    @Override
    public final void onCreate(Bundle bundle) {
        Intrinsics.checkNotNullExpressionValue(this.tag, "TAG");
        super.onCreate(bundle);
        // i tracks the ID currently being looked up, so the exception at the end names whichever
        // view is missing.
        View inflate = getLayoutInflater().inflate(2131558452, null, false);
        int i = 2131362078;
        LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(inflate, 2131362078);
        if (lottieAnimationView != null) {
            i = 2131362107;
            EditText editText = (EditText) ViewBindings.findChildViewById(inflate, 2131362107);
            if (editText != null) {
                i = 2131362108;
                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, 2131362108);
                if (frameLayout != null) {
                    i = 2131362109;
                    // This TextView and the two below are only checked for presence; they are not
                    // kept in the binding.
                    if (((TextView) ViewBindings.findChildViewById(inflate, 2131362109)) != null) {
                        i = 2131362290;
                        EditText editText2 = (EditText) ViewBindings.findChildViewById(inflate, 2131362290);
                        if (editText2 != null) {
                            i = 2131362291;
                            FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(inflate, 2131362291);
                            if (frameLayout2 != null) {
                                i = 2131362292;
                                if (((TextView) ViewBindings.findChildViewById(inflate, 2131362292)) != null) {
                                    i = 2131362333;
                                    if (((TextView) ViewBindings.findChildViewById(inflate, 2131362333)) != null) {
                                        i = 2131362470;
                                        Button button = (Button) ViewBindings.findChildViewById(inflate, 2131362470);
                                        if (button != null) {
                                            ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                            // The name field (2131362290) and its frame fill the first input slots, which the
                                            // submit handler and the listeners read as the name; the e-mail field the second.
                                            this.binding = new MessageDialog(constraintLayout, lottieAnimationView, editText2, frameLayout2, editText, frameLayout, button);
                                            setContentView(constraintLayout);
                                            // Back presses go to a CallbackRegistry with code 24
                                            // bound to this activity.
                                            getOnBackPressedDispatcher().addCallback(this, new CallbackRegistry(this, 24));
                                            MessageDialog binding = this.binding;
                                            if (binding != null) {
                                                ((Button) binding.actionButton).setOnClickListener(new ClickHandler(2, this));
                                                MessageDialog binding2 = this.binding;
                                                if (binding2 != null) {
                                                    ((EditText) binding2.primaryView).setOnFocusChangeListener(new UserInfoFocusListener(this, 0));
                                                    MessageDialog binding3 = this.binding;
                                                    if (binding3 != null) {
                                                        ((EditText) binding3.secondaryView).setOnFocusChangeListener(new UserInfoFocusListener(this, 1));
                                                        // Loading starts last, after the click and focus
                                                        // listeners are attached. The listener is wrapped
                                                        // together with this activity before being passed to
                                                        // SessionStore.refreshAccessToken.
                                                        ProfileUpdateListener profileUpdateListener = new ProfileUpdateListener(this, 0);
                                                        SettingsManager settingsManager = this.helper;
                                                        // Calling getClass() here, and on prefs below,
                                                        // throws NullPointerException at once if either
                                                        // reference is null, before the refresh starts.
                                                        settingsManager.getClass();
                                                        ActivityResumeLambda activityResumeLambda = new ActivityResumeLambda(profileUpdateListener, this);
                                                        SettingsManager.prefs.getClass();
                                                        // This activity is passed as the refresh context.
                                                        // What happens after the refresh, and when the
                                                        // wrapped listener runs, is decided inside
                                                        // SessionStore.
                                                        SessionStore.refreshAccessToken(this, activityResumeLambda);
                                                        return;
                                                    }
                                                    // Reached only if a read of binding returns null
                                                    // after the assignment above; the two guards below
                                                    // serve the earlier reads the same way.
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName converts the numeric ID left in i into its resource name for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
