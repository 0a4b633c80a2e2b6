package internals;

/**
 * Stand-in for the private size fields of Material's SideSheetBehavior, read only by the dead library
 * method n of app.delegates.MultiHandler.
 */
public class SideSheetBehaviorInternals {
    public int l;
    public int m;
    public int n;
}
