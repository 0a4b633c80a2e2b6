/*
 * Restyles the frame around one of the phone number screen's two inputs when that input gains or
 * loses focus. Mode 0 targets the country code frame and any other mode targets the phone number
 * frame. Each uses one drawable when focused and another when not, the same pair of resource ids
 * the activation digit frames use.
 */
package app.onboarding.listeners;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.content.res.AppCompatResources;

import app.home.databinding.PhoneNumberBinding;

import fi.calnebex.optigocustomerapp.activities.onboarding.PhoneNumberActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PhoneNumberFocusListener implements View.OnFocusChangeListener {
    /**
     * Chooses the frame. There is no range check, so any value other than 0 restyles the phone
     * number frame.
     */
    public final int mode;
    public final PhoneNumberActivity activity;

    public PhoneNumberFocusListener(PhoneNumberActivity phoneNumberActivity, int i) {
        this.mode = i;
        this.activity = phoneNumberActivity;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        PhoneNumberActivity phoneNumberActivity = this.activity;
        switch (this.mode) {
            case 0:
                int i = PhoneNumberActivity.INITIAL_TAP_COUNT;
                Intrinsics.checkNotNullParameter(phoneNumberActivity, "this$0");
                String str = phoneNumberActivity.tag;
                // The focused and unfocused paths each return on their own, so each focus change
                // sets exactly one background.
                if (hasFocus) {
                    Intrinsics.checkNotNullExpressionValue(str, "TAG");
                    PhoneNumberBinding instanceDialog = phoneNumberActivity.binding;
                    // The binding is read again at event time and must be set by then; otherwise
                    // an uninitialized-property exception is thrown.
                    if (instanceDialog == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // AppCompatResources.getDrawable may return null, and setBackground then
                    // clears the frame's background.
                    Drawable drawable = AppCompatResources.getDrawable(phoneNumberActivity, 2131230860);
                    ((FrameLayout) instanceDialog.countryCodeFrame).setBackground(drawable);
                    return;
                }
                Intrinsics.checkNotNullExpressionValue(str, "TAG");
                PhoneNumberBinding instanceDialog2 = phoneNumberActivity.binding;
                if (instanceDialog2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Drawable drawable2 = AppCompatResources.getDrawable(phoneNumberActivity, 2131230861);
                ((FrameLayout) instanceDialog2.countryCodeFrame).setBackground(drawable2);
                return;
            default:
                int i2 = PhoneNumberActivity.INITIAL_TAP_COUNT;
                Intrinsics.checkNotNullParameter(phoneNumberActivity, "this$0");
                String str2 = phoneNumberActivity.tag;
                // The phone number frame follows the same rules as the country code frame above,
                // so a style change must be made in both branches.
                if (hasFocus) {
                    Intrinsics.checkNotNullExpressionValue(str2, "TAG");
                    PhoneNumberBinding instanceDialog3 = phoneNumberActivity.binding;
                    if (instanceDialog3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Drawable drawable3 = AppCompatResources.getDrawable(phoneNumberActivity, 2131230860);
                    ((FrameLayout) instanceDialog3.phoneNumberFrame).setBackground(drawable3);
                    return;
                }
                Intrinsics.checkNotNullExpressionValue(str2, "TAG");
                PhoneNumberBinding instanceDialog4 = phoneNumberActivity.binding;
                if (instanceDialog4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Drawable drawable4 = AppCompatResources.getDrawable(phoneNumberActivity, 2131230861);
                ((FrameLayout) instanceDialog4.phoneNumberFrame).setBackground(drawable4);
                return;
        }
    }
}
