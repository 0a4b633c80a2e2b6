package internals;

/**
 * Stand-in for the private callbacks of androidx.appcompat's ActionMenuView (C = menu builder
 * callback, H = item click listener), read only by the dead library methods a and f of
 * app.delegates.MultiHandler.
 */
public class ActionMenuViewInternals {
    public j.j_2 C;
    public Object H;
}
