package textinput;

import android.widget.AutoCompleteTextView;

/**
 * Stand-in for Material's DropdownMenuEndIconDelegate (library-internal, not public API), used only
 * by the dead library case 15 of app.home.listeners.TaskRunnable.
 */
public abstract class SearchField {
    public AutoCompleteTextView autoCompleteView;
    public boolean popupShowing;

    public abstract void setIconChecked(boolean checked);
}
