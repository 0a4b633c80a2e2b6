package M;

/**
 * Stand-in for androidx.core's AccessibilityNodeInfoCompat, the return type of the dead library
 * methods g and h of app.delegates.MultiHandler.
 */
public class i_2 {
}
