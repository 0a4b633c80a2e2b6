package G1;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for play-services-measurement (Firebase Analytics)'s network-callback interface (library-internal, not public API),
 * implemented only by the dead library methods m of app.adapter.ObjectAdapter and
 * app.home.listeners.MultiTypeHandler.
 */
public interface V {
    void m(String url, int responseCode, IOException error, byte[] body, Map<String, List<String>> headers);
}
