package fields;

import android.widget.EditText;

/**
 * Stand-in for Material's PasswordToggleEndIconDelegate (package-private in
 * com.google.android.material.textfield, so not reachable here), used only by the dead Material cases of app.home.listeners.ClickHandler.
 */
public class PasswordField {
    public EditText editText;

    public void notifyToggled() {
    }
}
