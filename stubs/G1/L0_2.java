package G1;

import android.os.Bundle;

/**
 * Stand-in for play-services-measurement (Firebase Analytics)'s event logger (library-internal, not public API), called only by
 * the dead library method i of app.home.listeners.MultiTypeHandler.
 */
public abstract class L0_2 {
    public abstract void G(String origin, String name, Bundle params, boolean a, boolean b, long timestamp);
}
