package internals;

/**
 * Stand-in for androidx.appcompat's Toolbar menu-item click listener as the release build kept it
 * (j = the Toolbar it belongs to), read only by the dead library method f of
 * app.delegates.MultiHandler.
 */
public class ToolbarMenuItemClickListener {
    public Object j;
}
