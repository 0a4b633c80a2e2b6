/*
 * One View.OnClickListener per profile row, built with the ProfileActivity and a kind. onClick
 * switches on kind to close the screen, open another screen through open, or build and show the
 * log-out question.
 */
package app.clicks;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import app.adapter.TaskDispatcher;
import app.injection.MessageDialog;

import fi.calnebex.optigocustomerapp.R;
import fi.calnebex.optigocustomerapp.activities.main.VehicleTypeActivity;
import fi.calnebex.optigocustomerapp.activities.menu.EditEmailActivity;
import fi.calnebex.optigocustomerapp.activities.menu.EditNameActivity;
import fi.calnebex.optigocustomerapp.activities.menu.LanguageSelectionActivity;
import fi.calnebex.optigocustomerapp.activities.menu.ProfileActivity;

// One listener class serves the rows of the profile screen; kind selects the action.
public final class ClickListener implements View.OnClickListener {

    /**
     * Fixed at construction: 0 closes the screen, 1 edits the name, 2 the e-mail, 3 the language,
     * 4 (the phone number, which is the account) asks whether to log out, 5 and 6 open the vehicle
     * type and requirements screen.
     */
    public final int kind;
    public final ProfileActivity activity;

    public ClickListener(ProfileActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ProfileActivity activity = this.activity;
        // Any kind not listed, not just 5 and 6, reaches the default branch and opens the vehicle
        // type screen.
        switch (this.kind) {
            case 0: {
                activity.finish();
                // The transition override comes straight after finish, because Android applies it
                // to the transition just requested.
                activity.overridePendingTransition(2130772011, 2130772016);
                break;
            }
            case 1: {
                // The edit screens are all opened through open, so they share one transition pair.
                open(new Intent(activity, EditNameActivity.class));
                break;
            }
            case 2: {
                open(new Intent(activity, EditEmailActivity.class));
                break;
            }
            case 3: {
                open(new Intent(activity, LanguageSelectionActivity.class));
                break;
            }
            case 4: {
                // Yes runs TaskDispatcher kind 8: the user is removed at the backend, the stored
                // session is cleared and the app closes, to start again from the phone number.
                MessageDialog dialog = new MessageDialog(activity);
                dialog.title.setText(activity.getString(R.string.logout_title));
                dialog.setMessage(activity.getString(R.string.logout_question));
                ((Button) dialog.positiveButton).setText(activity.getString(R.string.logout));
                ((Button) dialog.negativeButton).setText(activity.getString(R.string.not_now));
                dialog.setPositiveListener(new TaskDispatcher(8, activity));
                // So no dialog is opened over a screen that is already closing.
                if (!activity.isFinishing()) {
                    dialog.show();
                }
                break;
            }
            default: {
                // The vehicle type screen shows both the vehicle types and the requirements; "SRC"
                // tells it to save the choice as the user's setting.
                Intent intent = new Intent(activity, VehicleTypeActivity.class);
                intent.putExtra("SRC", "ProfileActivity");
                open(intent);
                break;
            }
        }
    }

    /**
     * Used by kinds 1, 2 and 3 and by the default branch: start first, then override, since the
     * override applies to the start just made.
     */
    private void open(Intent intent) {
        this.activity.startActivity(intent);
        this.activity.overridePendingTransition(2130772012, 2130772015);
    }
}
