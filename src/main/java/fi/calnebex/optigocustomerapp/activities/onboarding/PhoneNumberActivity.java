/*
 * Builds the phone-number entry screen. onCreate inflates a layout and checks each required child
 * view in turn. It then wraps the stored views in a PhoneNumberBinding and hands this activity to
 * the back-press, click, text-change and focus handlers. The binding field is set once in
 * onCreate, and updateButtonState reads it and throws if it is still null, so that method must
 * only run after onCreate. updateButtonState enables the continue button only when both inputs are
 * long enough. pageTitleClicked counts taps and opens an instance prompt on the third, and
 * showDialog builds a one-button message dialog for this activity.
 */
package fi.calnebex.optigocustomerapp.activities.onboarding;

import app.home.listeners.CallbackRegistry;
import app.home.listeners.MultiTypeHandler;

import app.injection.MessageDialog;

import app.onboarding.listeners.PhoneNumberButtonListener;
import app.onboarding.listeners.PhoneNumberFocusListener;
import app.onboarding.listeners.PhoneNumberTask;
import app.onboarding.listeners.PhoneNumberTextWatcher;

import api.ApiClient;

import app.adapter.TaskDispatcher;
import app.dialogs.InstanceDialog;

import app.home.databinding.PhoneNumberBinding;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import fi.calnebex.optigocustomerapp.activities.main.BaseActivity;

public final class PhoneNumberActivity extends BaseActivity {
    /**
     * Starting value of tapCount and the value it is reset to after the third tap.
     */
    public static final int INITIAL_TAP_COUNT = 0;
    public PhoneNumberBinding binding;
    /**
     * Stays null unless the launching intent carries an "acceptedAt" extra.
     */
    public String acceptedAt;
    /**
     * Counts title taps since the last reset, so it only ever holds 0, 1 or 2 between calls of
     * pageTitleClicked.
     */
    public int tapCount = PhoneNumberActivity.INITIAL_TAP_COUNT;
    public final String tag = "PhoneNumberActivity";
    public final ApiClient helper = ApiClient.INSTANCE;

    /**
     * Static helper that takes the activity explicitly. The title goes into the dialog's primary
     * view, and the positive button text comes from a string resource. The positive listener and
     * the dismiss listener both get a MultiTypeHandler with code 8 bound to the activity, so
     * pressing the button and dismissing the dialog reach the same kind of handler.
     */
    public static final void showDialog(PhoneNumberActivity phoneNumberActivity, String title, String message) {
        // Calling getClass() on a null activity throws NullPointerException at once, before any
        // dialog is built.
        phoneNumberActivity.getClass();
        MessageDialog dialog = new MessageDialog(phoneNumberActivity);
        ((TextView) dialog.primaryView).setText(title);
        dialog.setMessage(message);
        String string = phoneNumberActivity.getString(2131886499);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        ((Button) dialog.positiveButton).setText(string);
        dialog.hideNegativeButton();
        dialog.setPositiveListener(new MultiTypeHandler(8, phoneNumberActivity));
        dialog.setDismissListener(new MultiTypeHandler(8, phoneNumberActivity));
        // Skips showing when the activity is finishing, so no dialog window is attached to an
        // activity that is going away.
        if (!phoneNumberActivity.isFinishing()) {
            dialog.show();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Only checks that the tag constant is non-null; it has no other effect.
        Intrinsics.checkNotNullExpressionValue(this.tag, "TAG");
        super.onCreate(bundle);
        // Inflates with no parent and without attaching, so the root is only attached by
        // setContentView further down.
        View inflate = getLayoutInflater().inflate(2131558445, null, false);
        // i always holds the ID of the view currently being looked up. If any lookup returns null,
        // the nesting falls through to the exception at the end, which names exactly that ID. For
        // example, a missing 2131362027 input leaves i at 2131362027.
        int i = 2131362003;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, 2131362003);
        if (imageView != null) {
            i = 2131362027;
            EditText editText = (EditText) ViewBindings.findChildViewById(inflate, 2131362027);
            if (editText != null) {
                i = 2131362028;
                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, 2131362028);
                if (frameLayout != null) {
                    i = 2131362078;
                    LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(inflate, 2131362078);
                    if (lottieAnimationView != null) {
                        i = 2131362200;
                        // These two TextViews and the LinearLayout below are only checked for
                        // presence; they are not stored in the binding.
                        if (((TextView) ViewBindings.findChildViewById(inflate, 2131362200)) != null) {
                            i = 2131362333;
                            if (((TextView) ViewBindings.findChildViewById(inflate, 2131362333)) != null) {
                                i = 2131362352;
                                EditText editText2 = (EditText) ViewBindings.findChildViewById(inflate, 2131362352);
                                if (editText2 != null) {
                                    i = 2131362353;
                                    FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(inflate, 2131362353);
                                    if (frameLayout2 != null) {
                                        i = 2131362354;
                                        if (((LinearLayout) ViewBindings.findChildViewById(inflate, 2131362354)) != null) {
                                            i = 2131362469;
                                            Button button = (Button) ViewBindings.findChildViewById(inflate, 2131362469);
                                            if (button != null) {
                                                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                                // The binding keeps the root and seven views in this
                                                // constructor order; the listeners below reach them
                                                // through its named fields.
                                                this.binding = new PhoneNumberBinding(constraintLayout, imageView, editText, frameLayout, lottieAnimationView, editText2, frameLayout2, button);
                                                setContentView(constraintLayout);
                                                Intent intent = getIntent();
                                                if (intent.hasExtra("acceptedAt")) {
                                                    // String.valueOf turns a null extra value into the
                                                    // text "null", so acceptedAt is non-null whenever
                                                    // the key is present.
                                                    this.acceptedAt = String.valueOf(intent.getStringExtra("acceptedAt"));
                                                }
                                                // Back presses go to a CallbackRegistry with code 22
                                                // bound to this activity, which replaces the default
                                                // back handling while the activity is alive.
                                                getOnBackPressedDispatcher().addCallback(this, new CallbackRegistry(this, 22));
                                                PhoneNumberBinding binding = this.binding;
                                                if (binding != null) {
                                                    ((Button) binding.continueButton).setOnClickListener(new PhoneNumberButtonListener(this, 0));
                                                    PhoneNumberBinding binding2 = this.binding;
                                                    if (binding2 != null) {
                                                        ((ImageView) binding2.iconView).setOnClickListener(new PhoneNumberButtonListener(this, 1));
                                                        PhoneNumberBinding binding3 = this.binding;
                                                        if (binding3 != null) {
                                                            ((EditText) binding3.phoneNumberInput).requestFocus();
                                                            new Handler(Looper.getMainLooper()).postDelayed(new PhoneNumberTask(this, 1), 300L);
                                                            PhoneNumberBinding binding4 = this.binding;
                                                            if (binding4 != null) {
                                                                ((EditText) binding4.phoneNumberInput).addTextChangedListener(new PhoneNumberTextWatcher(this, 0));
                                                                PhoneNumberBinding binding5 = this.binding;
                                                                if (binding5 != null) {
                                                                    ((EditText) binding5.phoneCodeInput).addTextChangedListener(new PhoneNumberTextWatcher(this, 1));
                                                                    PhoneNumberBinding binding6 = this.binding;
                                                                    if (binding6 != null) {
                                                                        ((EditText) binding6.phoneNumberInput).setOnFocusChangeListener(new PhoneNumberFocusListener(this, 1));
                                                                        PhoneNumberBinding binding7 = this.binding;
                                                                        if (binding7 != null) {
                                                                            ((EditText) binding7.phoneCodeInput).setOnFocusChangeListener(new PhoneNumberFocusListener(this, 0));
                                                                            return;
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                                // Reached only if a read of binding returns null
                                                // after the assignment above.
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
        }
        // getResourceName turns the numeric ID left in i into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Taps one and two store the new count and post PhoneNumberTask(this, 0) to run 1000 ms later.
     * Tap three resets the count and shows an InstanceDialog whose instance clicks go to a
     * TaskDispatcher with code 9.
     */
    public final void pageTitleClicked(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullExpressionValue(this.tag, "TAG");
        int newCount = this.tapCount + 1;
        this.tapCount = newCount;
        // The third tap resets the counter and opens the prompt
        if (newCount == 3) {
            this.tapCount = PhoneNumberActivity.INITIAL_TAP_COUNT;
            InstanceDialog prompt = new InstanceDialog(this);
            prompt.bindInstanceClicks(new TaskDispatcher(9, this));
            prompt.show(this);
            return;
        }
        // Builds a message string and only checks it for null; nothing is shown or stored.
        Intrinsics.checkNotNullParameter("Tap count: " + this.tapCount, "message");
        new Handler(Looper.getMainLooper()).postDelayed(new PhoneNumberTask(this, 0), 1000L);
    }

    /**
     * Thresholds are counted in characters of the current text. For example, number "1234" with
     * code "35" enables the button, while number "123" disables it whatever the code holds. Every
     * other case, including empty fields, falls through to disable.
     */
    public final void updateButtonState() {
        PhoneNumberBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        if (((EditText) binding.phoneNumberInput).getText().length() >= 4) {
            PhoneNumberBinding binding2 = this.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            if (((EditText) binding2.phoneCodeInput).getText().length() >= 2) {
                PhoneNumberBinding binding3 = this.binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((Button) binding3.continueButton).setEnabled(true);
                return;
            }
        }
        PhoneNumberBinding binding4 = this.binding;
        if (binding4 != null) {
            ((Button) binding4.continueButton).setEnabled(false);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
