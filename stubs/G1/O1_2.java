package G1;

import android.os.Bundle;

/**
 * Stand-in for play-services-measurement (Firebase Analytics)'s event-logging interface (library-internal, not public API),
 * implemented only by the dead library methods i of app.delegates.MultiHandler and
 * app.home.listeners.MultiTypeHandler.
 */
public interface O1_2 {
    void i(String origin, String name, Bundle params);
}
