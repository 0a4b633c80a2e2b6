/*
 * Handles the email editing screen's buttons: index 0 closes the screen, index 1 saves the trimmed
 * email, and any other index empties the input. Saving resends the stored profile's name and its
 * tertiary value alongside the new email. A callback built from the activity receives the result.
 */
package app.clicks;

import app.home.listeners.ScreenActionLambda;

import api.SettingsManager;

import android.view.View;

import session.OrderSession;

import kotlin.text.StringsKt;

import fi.calnebex.optigocustomerapp.activities.menu.EditEmailActivity;

// One listener class serves several buttons of the screen; index selects the action.
public final class EditEmailClickListener implements View.OnClickListener {

    public final int index;
    public final EditEmailActivity activity;


    public EditEmailClickListener(EditEmailActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        EditEmailActivity activity = this.activity;
        switch (this.index) {
            case 0: {
                activity.finish();
                activity.overridePendingTransition(2130772011, 2130772016);
                break;
            }
            case 1: {
                // show progress in place of the save button while saving
                activity.binding.saveButton.setEnabled(false);
                activity.binding.saveButton.setText("");
                activity.binding.progressBar.setVisibility(View.VISIBLE);
                OrderSession profile = SettingsManager.userProfile;
                // A missing profile sends null for the name rather than failing.
                String name = profile != null ? (String) profile.primary : null;
                String email = StringsKt.trim(activity.binding.inputEditText.getText().toString()).toString();
                OrderSession currentProfile = SettingsManager.userProfile;
                // The fourth argument is the profile's tertiary value, the same slot the name
                // screen passes as the phone number, so it goes back unchanged.
                SettingsManager.updateUserInfo(activity, name, email,
                        currentProfile != null ? (String) currentProfile.tertiary : null,
                        new ScreenActionLambda(2, activity));
                break;
            }
            default: {
                // updateSaveButton runs after the clear so it sees the empty field.
                activity.binding.inputEditText.getText().clear();
                activity.updateSaveButton();
                break;
            }
        }
    }
}
