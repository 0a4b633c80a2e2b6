/*
 * Each field gets its own instance as its focus listener, with the mode matching that field. Every
 * focus change loads the drawable for the new state and sets it on the frame, so the frame follows
 * the field's focus. The binding is read from the activity at each call, so the listener can be
 * created before the binding is assigned.
 */
package app.onboarding.listeners;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.content.res.AppCompatResources;

import app.injection.MessageDialog;

import fi.calnebex.optigocustomerapp.activities.onboarding.UserInfoActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Swaps a frame background on focus change on the user info screen. Mode 0 targets the name frame
 * and any other mode the e-mail frame. It uses the same focused/unfocused drawable pair as the
 * phone number and activation code frames.
 */
public final class UserInfoFocusListener implements View.OnFocusChangeListener {
    /**
     * 0 picks the name frame, and any other value, not just 1, picks the e-mail frame.
     */
    public final int mode;
    public final UserInfoActivity activity;

    public UserInfoFocusListener(UserInfoActivity userInfoActivity, int i) {
        this.mode = i;
        this.activity = userInfoActivity;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        UserInfoActivity userInfoActivity = this.activity;
        MessageDialog binding = userInfoActivity.binding;
        // A focus change that arrives before the binding is set throws Kotlin's
        // uninitialized-property exception.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Drawable drawable = AppCompatResources.getDrawable(userInfoActivity, hasFocus ? 2131230860 : 2131230861);
        // The screen's holder keeps the name frame in its third slot (backButton) and the e-mail
        // frame in its fifth (closeButton).
        if (this.mode == 0) {
            ((FrameLayout) binding.backButton).setBackground(drawable);
        } else {
            ((FrameLayout) binding.closeButton).setBackground(drawable);
        }
    }
}
