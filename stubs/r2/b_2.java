package r2;

import java.lang.reflect.Method;

/**
 * Stand-in for androidx.appcompat's ViewUtils reflection cache (library-internal, not public API), used only
 * by the dead library method n of app.home.listeners.MultiTypeHandler.
 */
public class b_2 {
    public static boolean a;
    public static Method b;
}
