package fields;

/**
 * Stand-in for Material's DropdownMenuEndIconDelegate (package-private in
 * com.google.android.material.textfield, so not reachable here), used only by the dead Material cases of app.home.listeners.ClickHandler.
 */
public class ClearableField {
    public void toggle() {
    }
}
