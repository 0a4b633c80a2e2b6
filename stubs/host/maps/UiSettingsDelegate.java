/*
 * Stand-in for the map renderer's UI settings delegate (IUiSettingsDelegate), part of the Play services
 * map renderer stand-in (see com.google.android.gms.maps.internal.CreatorImpl): keeps the flags, with the
 * renderer's defaults (zoom controls off, everything else on).
 */
package host.maps;

import android.os.Binder;
import android.os.IBinder;

import com.google.android.gms.maps.internal.IUiSettingsDelegate;

/**
 * Each setter here only flips its flag: no compass, toolbar or button appears or disappears, and
 * no gesture is allowed or blocked. In the Maps SDK, these settings change the map's visible
 * controls and its touch handling.
 */
public final class UiSettingsDelegate extends Binder implements IUiSettingsDelegate {
    public boolean compassEnabled = true;
    public boolean indoorLevelPickerEnabled = true;
    public boolean mapToolbarEnabled = true;
    public boolean myLocationButtonEnabled = true;
    public boolean rotateGesturesEnabled = true;
    public boolean scrollGesturesEnabled = true;
    public boolean scrollGesturesEnabledDuringRotateOrZoom = true;
    public boolean tiltGesturesEnabled = true;
    public boolean zoomControlsEnabled;
    public boolean zoomGesturesEnabled = true;

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public void setAllGesturesEnabled(boolean enabled) {
        rotateGesturesEnabled = enabled;
        scrollGesturesEnabled = enabled;
        tiltGesturesEnabled = enabled;
        zoomGesturesEnabled = enabled;
    }

    @Override
    public void setCompassEnabled(boolean enabled) {
        compassEnabled = enabled;
    }

    @Override
    public void setIndoorLevelPickerEnabled(boolean enabled) {
        indoorLevelPickerEnabled = enabled;
    }

    @Override
    public void setMapToolbarEnabled(boolean enabled) {
        mapToolbarEnabled = enabled;
    }

    @Override
    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }

    @Override
    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGesturesEnabled = enabled;
    }

    @Override
    public void setScrollGesturesEnabled(boolean enabled) {
        scrollGesturesEnabled = enabled;
    }

    @Override
    public void setScrollGesturesEnabledDuringRotateOrZoom(boolean enabled) {
        scrollGesturesEnabledDuringRotateOrZoom = enabled;
    }

    @Override
    public void setTiltGesturesEnabled(boolean enabled) {
        tiltGesturesEnabled = enabled;
    }

    @Override
    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }

    @Override
    public void setZoomGesturesEnabled(boolean enabled) {
        zoomGesturesEnabled = enabled;
    }

    @Override
    public boolean isCompassEnabled() {
        return compassEnabled;
    }

    @Override
    public boolean isIndoorLevelPickerEnabled() {
        return indoorLevelPickerEnabled;
    }

    @Override
    public boolean isMapToolbarEnabled() {
        return mapToolbarEnabled;
    }

    @Override
    public boolean isMyLocationButtonEnabled() {
        return myLocationButtonEnabled;
    }

    @Override
    public boolean isRotateGesturesEnabled() {
        return rotateGesturesEnabled;
    }

    @Override
    public boolean isScrollGesturesEnabled() {
        return scrollGesturesEnabled;
    }

    @Override
    public boolean isScrollGesturesEnabledDuringRotateOrZoom() {
        return scrollGesturesEnabledDuringRotateOrZoom;
    }

    @Override
    public boolean isTiltGesturesEnabled() {
        return tiltGesturesEnabled;
    }

    @Override
    public boolean isZoomControlsEnabled() {
        return zoomControlsEnabled;
    }

    @Override
    public boolean isZoomGesturesEnabled() {
        return zoomGesturesEnabled;
    }
}
