/*
 * Forwards each marker tap to a MapIdleListener's onCameraIdle, then lets the map's default marker
 * handling go on.
 */
package maps;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import app.home.listeners.MapIdleListener;

/**
 * The order screen's marker-click listener: a tap on a marker runs the map-idle listener, and
 * false is returned so that the map still opens the marker's info window and moves to it.
 */
public final class MapIdleCallback implements GoogleMap.OnMarkerClickListener {
    public final MapIdleListener listener;

    public MapIdleCallback(MapIdleListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        listener.onCameraIdle();
        // Returning true would consume the tap and suppress the default info window and camera
        // move.
        return false;
    }
}
