/*
 * Handles two buttons of the phone number screen. Mode 0 submits: it joins the country code and
 * number without spaces and locks the submit button behind a loading animation. It then calls
 * ApiClient.startPhoneVerification, passing an ActivityResumeLambda that carries the number as the
 * callback. Any other mode clears the number field and refreshes the submit button.
 */
package app.onboarding.listeners;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.airbnb.lottie.LottieAnimationView;

import api.ApiClient;

import app.home.databinding.PhoneNumberBinding;
import app.home.listeners.ActivityResumeLambda;

import fi.calnebex.optigocustomerapp.activities.onboarding.PhoneNumberActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PhoneNumberButtonListener implements View.OnClickListener {
    /**
     * 0 selects submit; every other value selects clear.
     */
    public final int mode;
    public final PhoneNumberActivity activity;

    public PhoneNumberButtonListener(PhoneNumberActivity phoneNumberActivity, int i) {
        this.mode = i;
        this.activity = phoneNumberActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PhoneNumberActivity phoneNumberActivity = this.activity;
        switch (this.mode) {
            case 0:
                int i = PhoneNumberActivity.INITIAL_TAP_COUNT;
                Intrinsics.checkNotNullParameter(phoneNumberActivity, "this$0");
                Intrinsics.checkNotNullExpressionValue(phoneNumberActivity.tag, "TAG");
                StringBuilder builder = new StringBuilder();
                PhoneNumberBinding instanceDialog = phoneNumberActivity.binding;
                if (instanceDialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                StringBuilder builder1 = builder.append((Object) ((EditText) instanceDialog.countryCodeInput).getText());
                PhoneNumberBinding instanceDialog2 = phoneNumberActivity.binding;
                if (instanceDialog2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The country code and number are joined and every plain space is removed, so +1
                // and 555 0100 become +15550100. No other characters or format are checked here.
                String phoneNumber = builder1.append((Object) ((EditText) instanceDialog2.phoneNumberInput).getText()).toString().replace(" ", "");
                Intrinsics.checkNotNullParameter("User entered phone number ".concat(phoneNumber), "message");
                // The button is disabled and its label blanked, so the loading animation takes its
                // place and a second tap cannot send another request. Nothing in this listener
                // enables it again.
                PhoneNumberBinding instanceDialog3 = phoneNumberActivity.binding;
                if (instanceDialog3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((Button) instanceDialog3.submitButton).setEnabled(false);
                PhoneNumberBinding instanceDialog4 = phoneNumberActivity.binding;
                if (instanceDialog4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((Button) instanceDialog4.submitButton).setText("");
                // setVisibility(0) is View.VISIBLE.
                PhoneNumberBinding instanceDialog5 = phoneNumberActivity.binding;
                if (instanceDialog5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((LottieAnimationView) instanceDialog5.loadingAnimation).setVisibility(0);
                // The same normalized number goes to both the callback and the request, so the
                // callback works with exactly what was sent.
                ActivityResumeLambda callback = new ActivityResumeLambda(phoneNumberActivity, 5, phoneNumber);
                phoneNumberActivity.helper.getClass();
                ApiClient.startPhoneVerification(phoneNumberActivity, phoneNumber, callback);
                return;
            default:
                int i2 = PhoneNumberActivity.INITIAL_TAP_COUNT;
                Intrinsics.checkNotNullParameter(phoneNumberActivity, "this$0");
                Intrinsics.checkNotNullExpressionValue(phoneNumberActivity.tag, "TAG");
                // Only the number field is cleared; the country code stays as typed.
                PhoneNumberBinding instanceDialog6 = phoneNumberActivity.binding;
                if (instanceDialog6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((EditText) instanceDialog6.phoneNumberInput).getText().clear();
                // Called right after clearing, so the submit button reflects the empty field at
                // once.
                phoneNumberActivity.updateButtonState();
                return;
        }
    }
}
