/*
 * Moves focus along the four activation digit fields as they are filled and keeps the submit
 * button's state in step. Modes 0 to 2 each refresh the button and then focus the next field. Any
 * other mode, used for the last field, clears that field's focus instead. The other two
 * TextWatcher callbacks do nothing in any mode.
 */
package app.onboarding.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import app.home.databinding.ActivationBinding;

import fi.calnebex.optigocustomerapp.activities.onboarding.ActivationCodeActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ActivationCodeTextWatcher implements TextWatcher {
    public final int mode;
    public final ActivationCodeActivity activity;

    public ActivationCodeTextWatcher(ActivationCodeActivity activationCodeActivity, int i) {
        this.mode = i;
        this.activity = activationCodeActivity;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        // afterTextChanged fires on every edit, deletions included, so clearing a digit also moves
        // focus forward. The button is refreshed before focus changes.
        switch (this.mode) {
            case 0:
                ActivationCodeActivity activationCodeActivity = this.activity;
                ActivationCodeActivity.updateSubmitButton(activationCodeActivity);
                ActivationBinding activationBinding = activationCodeActivity.binding;
                if (activationBinding != null) {
                    // Moving focus fires onFocusChange on both fields. Where
                    // ActivationCodeFocusListener is attached, that call swaps the two frames'
                    // backgrounds.
                    activationBinding.digit2.requestFocus();
                    return;
                } else {
                    // Thrown when the binding is not yet set, so the watcher must only start
                    // receiving edits after the activity has created the binding.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 1:
                ActivationCodeActivity activationCodeActivity2 = this.activity;
                ActivationCodeActivity.updateSubmitButton(activationCodeActivity2);
                ActivationBinding activationBinding2 = activationCodeActivity2.binding;
                if (activationBinding2 != null) {
                    activationBinding2.digit3.requestFocus();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 2:
                ActivationCodeActivity activationCodeActivity3 = this.activity;
                ActivationCodeActivity.updateSubmitButton(activationCodeActivity3);
                ActivationBinding activationBinding3 = activationCodeActivity3.binding;
                if (activationBinding3 != null) {
                    activationBinding3.digit4.requestFocus();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            // The last field has nowhere to move on to, so its focus is dropped instead.
            default:
                ActivationCodeActivity activationCodeActivity4 = this.activity;
                ActivationCodeActivity.updateSubmitButton(activationCodeActivity4);
                ActivationBinding activationBinding4 = activationCodeActivity4.binding;
                if (activationBinding4 != null) {
                    activationBinding4.digit4.clearFocus();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
    }

    /**
     * Required by TextWatcher; no mode reacts before or during a change, only after it.
     */
    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        switch (this.mode) {
            default:
                return;
        }
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        switch (this.mode) {
            default:
                return;
        }
    }
}
