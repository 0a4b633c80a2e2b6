package fields;

import android.widget.EditText;

/**
 * Stand-in for Material's ClearTextEndIconDelegate (package-private in
 * com.google.android.material.textfield, so not reachable here), used only by the dead Material cases of app.home.listeners.ClickHandler.
 */
public class SearchField {
    public EditText editText;

    public void notifyCleared() {
    }
}
