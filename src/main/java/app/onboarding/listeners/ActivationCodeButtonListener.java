/*
 * Handles the three buttons of the activation code screen, and the mode picks which one. Mode 0
 * leaves the screen, mode 1 submits the four typed digits, and any other value asks for a new
 * code. A submit stops the countdown, locks the button behind a progress bar and posts a JSON body
 * to the auth/code endpoint; ActivationCodeResponseHandler in mode 0 receives both the success and
 * the error result. The resend path uses startPhoneVerification with handler mode 1. Checked
 * exceptions from building the JSON leave onClick through sneakyThrow.
 */
package app.onboarding.listeners;

import android.view.View;

import api.ApiClient;
import api.JsonResponseCallback;
import api.PayloadRequest;
import api.SessionStore;

import app.home.databinding.ActivationBinding;

import fi.calnebex.optigocustomerapp.activities.onboarding.ActivationCodeActivity;

import java.util.Timer;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class ActivationCodeButtonListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Only 0 and 1 are matched exactly; every other value takes the
     * resend path.
     */
    public final int mode;
    public final ActivationCodeActivity activity;

    public ActivationCodeButtonListener(ActivationCodeActivity activationCodeActivity, int i) {
        this.mode = i;
        this.activity = activationCodeActivity;
    }

    /**
     * The binding must already be set, because each access throws if it is still uninitialized. A
     * null countdown timer is simply skipped.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        try {
            ActivationCodeActivity activationCodeActivity = this.activity;
            switch (this.mode) {
                case 0:
                    int i = ActivationCodeActivity.DEFAULT_INDEX;
                    Intrinsics.checkNotNullParameter(activationCodeActivity, "this$0");
                    Timer timer = activationCodeActivity.countdownTimer;
                    // The timer is cancelled before the screen closes, so no further timer tasks
                    // run after finish.
                    if (timer != null) {
                        timer.cancel();
                    }
                    activationCodeActivity.finish();
                    // Android's enter and exit animation resources for this close. The call comes
                    // after finish so that it applies to that transition.
                    activationCodeActivity.overridePendingTransition(2130772011, 2130772016);
                    return;
                case 1:
                    int i2 = ActivationCodeActivity.DEFAULT_INDEX;
                    ActivationCodeActivity activationCodeActivity2 = this.activity;
                    Intrinsics.checkNotNullParameter(activationCodeActivity2, "this$0");
                    Intrinsics.checkNotNullExpressionValue(activationCodeActivity2.TAG, "TAG");
                    Timer timer2 = activationCodeActivity2.countdownTimer;
                    if (timer2 != null) {
                        timer2.cancel();
                    }
                    // A cancelled java.util.Timer cannot take new tasks, so the field is nulled
                    // rather than kept. startCountdown is called again from the resend path and
                    // from the handler's error branch.
                    activationCodeActivity2.countdownTimer = null;
                    StringBuilder builder = new StringBuilder();
                    ActivationBinding activationBinding = activationCodeActivity2.binding;
                    if (activationBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The code is the four digit fields joined in order, with no length check. For
                    // example, 1, 2, 3 and 4 give 1234, while an empty second field gives 134.
                    StringBuilder builder1 = builder.append((Object) activationBinding.digit1.getText());
                    ActivationBinding activationBinding2 = activationCodeActivity2.binding;
                    if (activationBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    StringBuilder builder2 = builder1.append((Object) activationBinding2.digit2.getText());
                    ActivationBinding activationBinding3 = activationCodeActivity2.binding;
                    if (activationBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    StringBuilder builder3 = builder2.append((Object) activationBinding3.digit3.getText());
                    ActivationBinding activationBinding4 = activationCodeActivity2.binding;
                    if (activationBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    String code = builder3.append((Object) activationBinding4.digit4.getText()).toString();
                    Intrinsics.checkNotNullParameter("Activation code user set: " + code, "message");
                    ActivationBinding activationBinding5 = activationCodeActivity2.binding;
                    if (activationBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Disabling the button and swapping its label for the progress bar stops a
                    // second submit while the request is pending. The response handler's mode 0
                    // undoes all three.
                    activationBinding5.submitButton.setEnabled(false);
                    ActivationBinding activationBinding6 = activationCodeActivity2.binding;
                    if (activationBinding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activationBinding6.submitButton.setText("");
                    ActivationBinding activationBinding7 = activationCodeActivity2.binding;
                    if (activationBinding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activationBinding7.progressBar.setVisibility(View.VISIBLE);
                    String phoneNumber = activationCodeActivity2.phoneNumber;
                    String tosAcceptedAt = activationCodeActivity2.acceptedAt;
                    ActivationCodeResponseHandler handler = new ActivationCodeResponseHandler(activationCodeActivity2, 0);
                    activationCodeActivity2.helper.getClass();
                    Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
                    Intrinsics.checkNotNullParameter(code, "activationCode");
                    // The body has four keys: phoneNumber, code, tosAcceptedAt taken from the
                    // activity's acceptedAt, and appId from SessionStore. JSONObject.put can throw
                    // the checked JSONException, which is why onClick wraps everything in try.
                    JSONObject object = new JSONObject();
                    object.put("phoneNumber", phoneNumber);
                    object.put("code", code);
                    object.put("tosAcceptedAt", tosAcceptedAt);
                    ApiClient.instance.getClass();
                    object.put("appId", SessionStore.appId);
                    String body = object.toString();
                    Intrinsics.checkNotNullExpressionValue(body, "toString(...)");
                    // The path is appended directly, so this relies on baseUrl ending with a
                    // separator.
                    String url = SessionStore.baseUrl + "auth/code";
                    // Two callback objects wrap the same handler, so success and error both reach
                    // its mode 0 branch. That branch tells them apart by whether the result's data
                    // is present.
                    JsonResponseCallback listener = new JsonResponseCallback(handler);
                    JsonResponseCallback errorListener = new JsonResponseCallback(handler);
                    PayloadRequest request = new PayloadRequest(body, activationCodeActivity2, url, listener, errorListener, 8);
                    Intrinsics.checkNotNullParameter("Sending activation code. Message body: ".concat(body), "message");
                    ApiClient.send(activationCodeActivity2, request);
                    return;
                default:
                    int i3 = ActivationCodeActivity.DEFAULT_INDEX;
                    Intrinsics.checkNotNullParameter(activationCodeActivity, "this$0");
                    Intrinsics.checkNotNullExpressionValue(activationCodeActivity.TAG, "TAG");
                    // Resetting remainingSeconds before startCountdown makes a resend restart from
                    // the full COUNTDOWN_SECONDS instead of going on from the current value.
                    activationCodeActivity.remainingSeconds = activationCodeActivity.COUNTDOWN_SECONDS;
                    activationCodeActivity.startCountdown();
                    String phoneNumber2 = activationCodeActivity.phoneNumber;
                    ActivationCodeResponseHandler handler2 = new ActivationCodeResponseHandler(activationCodeActivity, 1);
                    activationCodeActivity.helper.getClass();
                    // The outcome goes to the handler's mode 1 branch, which shows a dialog only
                    // when there is no data.
                    ApiClient.startPhoneVerification(activationCodeActivity, phoneNumber2, handler2);
                    return;
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions (e.g. JSONException) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is to an erased type, so the original throwable is thrown unchanged. The method
        // never returns; its RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
