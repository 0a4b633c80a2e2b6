/*
 * Handles the name editing screen's buttons: index 0 closes the screen, index 1 saves the trimmed
 * name, and any other index empties the input. Saving resends the stored profile's email and phone
 * values unchanged next to the new name. A callback built from the activity receives the result.
 */
package app.clicks;

import app.home.listeners.ScreenActionLambda;

import api.SettingsManager;

import android.view.View;

import session.OrderSession;

import kotlin.text.StringsKt;

import fi.calnebex.optigocustomerapp.activities.menu.EditNameActivity;

// One listener class serves several buttons of the screen; index selects the action.
public final class EditNameClickListener implements View.OnClickListener {

    public final int index;
    public final EditNameActivity activity;


    public EditNameClickListener(EditNameActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }
    @Override
    public void onClick(View it) {
        EditNameActivity activity = this.activity;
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
                // Only the outer spaces are trimmed, so " My Name " becomes "My Name" and inner
                // spacing stays.
                String name = StringsKt.trim(activity.binding.inputEditText.getText().toString()).toString();
                OrderSession profile = SettingsManager.userProfile;
                // With no profile, both values become null and the name is still sent.
                String email = profile != null ? (String) profile.secondary : null;
                String phoneNumber = profile != null ? (String) profile.tertiary : null;
                // The callback is built with index 3 and the activity, which tells it this screen
                // is the one saving.
                ScreenActionLambda callback = new ScreenActionLambda(3, activity);
                SettingsManager.updateUserInfo(activity, name, email, phoneNumber, callback);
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
