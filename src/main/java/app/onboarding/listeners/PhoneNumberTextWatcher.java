/*
 * Refreshes the phone number screen's submit button after any edit to a field it watches. Both
 * modes do the same thing, so instances differ only in their mode value. The before-change and
 * on-change callbacks do nothing.
 */
package app.onboarding.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import fi.calnebex.optigocustomerapp.activities.onboarding.PhoneNumberActivity;

public final class PhoneNumberTextWatcher implements TextWatcher {
    /**
     * Kept to tell instances apart; no callback behaves differently because of it.
     */
    public final int mode;
    public final PhoneNumberActivity activity;

    public PhoneNumberTextWatcher(PhoneNumberActivity phoneNumberActivity, int i) {
        this.mode = i;
        this.activity = phoneNumberActivity;
    }

    /**
     * Runs after every change, deletions included, so the button state always follows the current
     * text.
     */
    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        PhoneNumberActivity phoneNumberActivity = this.activity;
        switch (this.mode) {
            case 0:
                int i = PhoneNumberActivity.INITIAL_TAP_COUNT;
                phoneNumberActivity.updateButtonState();
                return;
            default:
                int i2 = PhoneNumberActivity.INITIAL_TAP_COUNT;
                phoneNumberActivity.updateButtonState();
                return;
        }
    }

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
