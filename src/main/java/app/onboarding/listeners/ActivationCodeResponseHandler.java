/*
 * Receives the outcome of the two activation requests and updates the activation screen. Mode 0
 * follows a code submit: it first restores the submit button and hides the progress bar. With
 * data, it stores any returned tokens and moves on to UserInfoActivity; with an error, it restarts
 * the countdown and shows a dialog. Any other mode follows a resend, where success is silent and
 * failure shows a dialog built from the parsed error or from a fallback text that contains the
 * phone number. Both modes return Unit, as a Kotlin Function1 must.
 */
package app.onboarding.listeners;

import android.content.Intent;
import android.view.View;

import api.SessionStore;

import app.home.databinding.ActivationBinding;
import app.support.ErrorParser;

import fi.calnebex.optigocustomerapp.activities.onboarding.ActivationCodeActivity;
import fi.calnebex.optigocustomerapp.activities.onboarding.UserInfoActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import model.ApiResult;
import model.ErrorInfo;

import org.json.JSONObject;

public final class ActivationCodeResponseHandler extends Lambda implements Function1 {
    /**
     * 0 handles a submit result; every other value is treated as a resend result.
     */
    public final int mode;
    public final ActivationCodeActivity activity;

    public ActivationCodeResponseHandler(ActivationCodeActivity activationCodeActivity, int i) {
        super(1);
        this.mode = i;
        this.activity = activationCodeActivity;
    }

    /**
     * The argument must be an ApiResult. Any other type fails the cast, and null fails the
     * not-null check, before any UI changes.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        try {
            switch (this.mode) {
                case 0:
                    ApiResult result = (ApiResult) obj;
                    Intrinsics.checkNotNullParameter(result, "it");
                    ActivationCodeActivity activationCodeActivity = this.activity;
                    ActivationBinding activationBinding = activationCodeActivity.binding;
                    // Stays null unless a usable access token is found. That alone decides between
                    // moving on and showing the error dialog.
                    String accessToken = null;
                    if (activationBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The button, its label and the progress bar are reset before the result is
                    // examined. This leaves the screen usable again after success and after every
                    // failure path.
                    activationBinding.submitButton.setEnabled(true);
                    ActivationBinding activationBinding2 = activationCodeActivity.binding;
                    if (activationBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    String buttonText = activationCodeActivity.getString(2131886232);
                    activationBinding2.submitButton.setText(buttonText);
                    ActivationBinding activationBinding3 = activationCodeActivity.binding;
                    if (activationBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activationBinding3.progressBar.setVisibility(View.GONE);
                    String tag = activationCodeActivity.TAG;
                    JSONObject data = result.data;
                    if (data != null) {
                        Intrinsics.checkNotNullExpressionValue(tag, "access$getTAG$p(...)");
                        boolean hasAccessToken = data.has("accessToken");
                        SessionStore sessionStore = activationCodeActivity.sessionStore;
                        // Both has and isNull are checked, so a key that holds JSON null counts as
                        // missing instead of being read through getString.
                        if (hasAccessToken && !data.isNull("accessToken")) {
                            accessToken = data.getString("accessToken");
                            sessionStore.getClass();
                            SessionStore.saveAccessToken(activationCodeActivity, accessToken);
                        }
                        // The refresh token is saved independently of the access token. For
                        // example, a body of {"refreshToken": "r"} stores it but still ends in the
                        // error dialog, because accessToken stays null.
                        if (data.has("refreshToken") && !data.isNull("refreshToken")) {
                            String refreshToken = data.getString("refreshToken");
                            sessionStore.getClass();
                            SessionStore.saveRefreshToken(activationCodeActivity, refreshToken);
                        }
                        // Data without an access token is treated as a failure. It uses the same
                        // generic title and message that are shown when an error cannot be parsed.
                        if (accessToken == null) {
                            String string = activationCodeActivity.getString(2131886273);
                            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                            String string2 = activationCodeActivity.getString(2131886111);
                            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                            ActivationCodeActivity.showDialog(activationCodeActivity, string, string2);
                        } else {
                            activationCodeActivity.startActivity(new Intent(activationCodeActivity, UserInfoActivity.class));
                            activationCodeActivity.overridePendingTransition(2130772012, 2130772015);
                        }
                    } else {
                        Intrinsics.checkNotNullExpressionValue(tag, "access$getTAG$p(...)");
                        // parseError may return null, which leads to the generic error dialog.
                        // The countdown stopped for the submit goes on, so a new code can still be asked for.
                        activationCodeActivity.startCountdown();
                        // Null data is taken as failure, and result.error is handed to ErrorParser
                        // without its own null check.
                        ErrorInfo errorInfo = new ErrorParser().parseError(result.error);
                        if (errorInfo == null) {
                            String string3 = activationCodeActivity.getString(2131886273);
                            Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                            String string4 = activationCodeActivity.getString(2131886111);
                            Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                            ActivationCodeActivity.showDialog(activationCodeActivity, string3, string4);
                        } else {
                            // The parsed title and message go to the dialog as they are; only the
                            // resend branch below checks each one for null.
                            String str = errorInfo.title;
                            String str2 = errorInfo.message;
                            Intrinsics.checkNotNullParameter("Error: " + str + " - " + str2, "message");
                            ActivationCodeActivity.showDialog(activationCodeActivity, str, str2);
                        }
                    }
                    return Unit.INSTANCE;
                default:
                    ApiResult result2 = (ApiResult) obj;
                    Intrinsics.checkNotNullParameter(result2, "it");
                    // For a resend, data being present is the whole success case. The button
                    // listener already restarted the countdown, so nothing more is shown.
                    JSONObject data2 = result2.data;
                    ActivationCodeActivity activationCodeActivity2 = this.activity;
                    if (data2 != null) {
                        Intrinsics.checkNotNullExpressionValue(activationCodeActivity2.TAG, "access$getTAG$p(...)");
                    } else {
                        Intrinsics.checkNotNullExpressionValue(activationCodeActivity2.TAG, "access$getTAG$p(...)");
                        ErrorInfo errorInfo2 = new ErrorParser().parseError(result2.error);
                        String tag2 = activationCodeActivity2.TAG;
                        // If the error cannot be parsed, or has no title or no message, the dialog
                        // uses the generic title and a text with the phone number formatted into
                        // it.
                        if (errorInfo2 == null) {
                            Intrinsics.checkNotNullExpressionValue(tag2, "access$getTAG$p(...)");
                            String string5 = activationCodeActivity2.getString(2131886273);
                            Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
                            String string6 = activationCodeActivity2.getString(2131886514);
                            Intrinsics.checkNotNullExpressionValue(string6, "getString(...)");
                            // String.format fills the text's format specifier with phoneNumber, so
                            // the resource needs a placeholder. Without one, the number is
                            // silently left out.
                            ActivationCodeActivity.showDialog(activationCodeActivity2, string5,
                                    String.format(string6, activationCodeActivity2.phoneNumber));
                        } else {
                            String title = errorInfo2.title;
                            String message;
                            if (title != null && (message = errorInfo2.message) != null) {
                                Intrinsics.checkNotNullExpressionValue(tag2, "access$getTAG$p(...)");
                                Intrinsics.checkNotNullParameter("Error: " + title + " - " + message, "message");
                                ActivationCodeActivity.showDialog(activationCodeActivity2, title, message);
                            } else {
                                Intrinsics.checkNotNullExpressionValue(tag2, "access$getTAG$p(...)");
                                String string7 = activationCodeActivity2.getString(2131886273);
                                Intrinsics.checkNotNullExpressionValue(string7, "getString(...)");
                                String string8 = activationCodeActivity2.getString(2131886514);
                                Intrinsics.checkNotNullExpressionValue(string8, "getString(...)");
                                ActivationCodeActivity.showDialog(activationCodeActivity2, string7,
                                        String.format(string8, activationCodeActivity2.phoneNumber));
                            }
                        }
                    }
                    return Unit.INSTANCE;
            }
        } catch (Throwable th) {
            // Every throwable leaves invoke as its original type. The catch exists only to satisfy
            // Java's checked-exception rules.
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions (e.g. JSONException) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and to an erased type, so nothing is converted. The return type
        // only serves the throw expression at the call site.
        throw (T) thrown;
    }
}
