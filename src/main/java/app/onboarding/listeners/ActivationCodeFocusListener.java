/*
 * Swaps the background of one activation digit frame as its field gains or loses focus, so the
 * focused box is drawn differently. The mode picks the frame: 0 to 2 map to the first three
 * digits, and any other value maps to the fourth. Each branch loads one drawable when focused and
 * another when not. It reads the binding fresh and throws if the activity has not set it yet.
 */
package app.onboarding.listeners;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;

import app.home.databinding.ActivationBinding;

import fi.calnebex.optigocustomerapp.activities.onboarding.ActivationCodeActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ActivationCodeFocusListener implements View.OnFocusChangeListener {
    /**
     * Index of the digit frame to restyle. There is no range check, so any value above 2 restyles
     * digit4Frame.
     */
    public final int mode;
    public final ActivationCodeActivity activity;

    public ActivationCodeFocusListener(ActivationCodeActivity activationCodeActivity, int i) {
        this.mode = i;
        this.activity = activationCodeActivity;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        Drawable background;
        View frame;
        ActivationBinding activationBinding;
        // The switch repeats one block per frame instead of looking the frame up. Adding a digit
        // field therefore needs a new case and a matching mode value.
        switch (this.mode) {
            case 0:
                ActivationCodeActivity activationCodeActivity = this.activity;
                int i = ActivationCodeActivity.DEFAULT_INDEX;
                // A null activity fails here, before the binding is touched.
                Intrinsics.checkNotNullParameter(activationCodeActivity, "this$0");
                // The focused and unfocused drawables differ only in resource id. The same pair is
                // used for all four frames, so changing a style means changing it in every case.
                if (hasFocus) {
                    ActivationBinding activationBinding2 = activationCodeActivity.binding;
                    if (activationBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // AppCompatResources.getDrawable may return null. In that case setBackground
                    // removes the frame's background instead of failing.
                    background = AppCompatResources.getDrawable(activationCodeActivity, 2131230860);
                    frame = activationBinding2.digit1Frame;
                } else {
                    activationBinding = activationCodeActivity.binding;
                    if (activationBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    background = AppCompatResources.getDrawable(activationCodeActivity, 2131230861);
                    frame = activationBinding.digit1Frame;
                }
                // Both focus states end in this one call; only the frame from the binding is
                // restyled.
                frame.setBackground(background);
                return;
            // Second field: same drawable pair, target digit2Frame.
            case 1:
                ActivationCodeActivity activationCodeActivity2 = this.activity;
                int i2 = ActivationCodeActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activationCodeActivity2, "this$0");
                if (hasFocus) {
                    ActivationBinding activationBinding3 = activationCodeActivity2.binding;
                    if (activationBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    background = AppCompatResources.getDrawable(activationCodeActivity2, 2131230860);
                    frame = activationBinding3.digit2Frame;
                } else {
                    activationBinding = activationCodeActivity2.binding;
                    if (activationBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    background = AppCompatResources.getDrawable(activationCodeActivity2, 2131230861);
                    frame = activationBinding.digit2Frame;
                }
                frame.setBackground(background);
                return;
            // Third field: same drawable pair, target digit3Frame.
            case 2:
                ActivationCodeActivity activationCodeActivity3 = this.activity;
                int i3 = ActivationCodeActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activationCodeActivity3, "this$0");
                if (hasFocus) {
                    ActivationBinding activationBinding4 = activationCodeActivity3.binding;
                    if (activationBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    background = AppCompatResources.getDrawable(activationCodeActivity3, 2131230860);
                    frame = activationBinding4.digit3Frame;
                } else {
                    activationBinding = activationCodeActivity3.binding;
                    if (activationBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    background = AppCompatResources.getDrawable(activationCodeActivity3, 2131230861);
                    frame = activationBinding.digit3Frame;
                }
                frame.setBackground(background);
                return;
            // Mode 3 and any unexpected value land here and restyle the last frame.
            default:
                ActivationCodeActivity activationCodeActivity4 = this.activity;
                int i4 = ActivationCodeActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activationCodeActivity4, "this$0");
                // When the last field loses focus, the unfocused drawable is applied.
                // ActivationCodeTextWatcher's last mode clears that field's focus, so this branch
                // is what returns the last box to its resting style.
                if (hasFocus) {
                    ActivationBinding activationBinding5 = activationCodeActivity4.binding;
                    if (activationBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    background = AppCompatResources.getDrawable(activationCodeActivity4, 2131230860);
                    frame = activationBinding5.digit4Frame;
                } else {
                    activationBinding = activationCodeActivity4.binding;
                    if (activationBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    background = AppCompatResources.getDrawable(activationCodeActivity4, 2131230861);
                    frame = activationBinding.digit4Frame;
                }
                frame.setBackground(background);
                return;
        }
    }
}
