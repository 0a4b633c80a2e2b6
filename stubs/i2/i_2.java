package i2;

/**
 * Stand-in for Material's DropdownMenuEndIconDelegate (package-private in
 * com.google.android.material.textfield): l = editTextHasFocus, m = dropdownPopupDirty,
 * q = refreshIconState, t = setEndIconChecked. Used only by the dead Material default case of
 * app.home.listeners.FocusHighlightListener.
 */
public class i_2 {
    public boolean l;
    public boolean m;

    public void q() {
    }

    public void t(boolean checked) {
    }
}
