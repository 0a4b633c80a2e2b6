/*
 * Handles the keyboard action key in address search fields. When the key counts as a submit, the
 * first autocomplete suggestion is chosen as if it had been tapped. Modes 0 and 2 accept Next,
 * Done or a hardware Enter press, and mode 1 accepts only Done or Enter. Modes 0 and 1 act on
 * HomeActivity, and any other mode acts on SelectAddressActivity.
 */
package app.home.listeners;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import fi.calnebex.optigocustomerapp.activities.main.BaseActivity;
import fi.calnebex.optigocustomerapp.activities.main.HomeActivity;
import fi.calnebex.optigocustomerapp.activities.main.SelectAddressActivity;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final int mode;
    public final BaseActivity activity;

    public SearchEditorActionListener(BaseActivity baseActivity, int i) {
        this.mode = i;
        this.activity = baseActivity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Starts as consumed and drops to false only when the action is not a submit, so the
        // keyboard's default handling then runs.
        boolean z = true;
        int mode = this.mode;
        BaseActivity baseActivity = this.activity;
        switch (mode) {
            case 0:
                HomeActivity homeActivity = (HomeActivity) baseActivity;
                // keyEvent is null for soft-keyboard actions, so Enter is matched only on its
                // ACTION_DOWN press; the following key-up returns false and does not pick a second
                // time.
                if (actionId != EditorInfo.IME_ACTION_NEXT && actionId != EditorInfo.IME_ACTION_DONE && (keyEvent == null || keyEvent.getAction() != KeyEvent.ACTION_DOWN || keyEvent.getKeyCode() != KeyEvent.KEYCODE_ENTER)) {
                    z = false;
                } else {
                    // With an empty list the action is still consumed, so the submit does nothing
                    // visible.
                    if (!homeActivity.recentResults.isEmpty()) {
                        homeActivity.onAutocompleteSelected(0);
                    }
                }
                return z;
            case 1:
                HomeActivity homeActivity2 = (HomeActivity) baseActivity;
                // Next is not accepted here: pressing it returns false and the system moves focus
                // as usual.
                if (actionId != EditorInfo.IME_ACTION_DONE && (keyEvent == null || keyEvent.getAction() != KeyEvent.ACTION_DOWN || keyEvent.getKeyCode() != KeyEvent.KEYCODE_ENTER)) {
                    z = false;
                } else {
                    if (!homeActivity2.recentResults.isEmpty()) {
                        homeActivity2.onAutocompleteSelected(0);
                    }
                }
                return z;
            default:
                // Same rule as mode 0, but it reads the activity's autocompleteResults list.
                SelectAddressActivity selectAddressActivity = (SelectAddressActivity) baseActivity;
                if (actionId != EditorInfo.IME_ACTION_NEXT && actionId != EditorInfo.IME_ACTION_DONE && (keyEvent == null || keyEvent.getAction() != KeyEvent.ACTION_DOWN || keyEvent.getKeyCode() != KeyEvent.KEYCODE_ENTER)) {
                    z = false;
                } else {
                    if (!selectAddressActivity.autocompleteResults.isEmpty()) {
                        selectAddressActivity.onAutocompleteSelected(0);
                    }
                }
                return z;
        }
    }
}
