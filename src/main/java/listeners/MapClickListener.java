/*
 * Camera-idle listener that only writes the map's resting target to the debug log under the
 * activity's tag; nothing on the map changes.
 */
package listeners;

import com.google.android.gms.maps.GoogleMap;

import fi.calnebex.optigocustomerapp.activities.main.OrderConfirmationActivity;
import fi.calnebex.optigocustomerapp.core.FileLog;

/**
 * Camera listener of the order confirmation map (kind 0: the camera came to rest). The route, its
 * markers and the duration bubble stay as drawn; the resting camera target is logged.
 */
public final class MapClickListener implements GoogleMap.OnCameraIdleListener {
    public final int kind;
    public final OrderConfirmationActivity activity;

    public MapClickListener(int kind, OrderConfirmationActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onCameraIdle() {
        // Reads activity.map when the camera rests, so the listener must be registered only after
        // the activity's map field is set.
        FileLog.d(activity.TAG, "Map idle at " + activity.map.getCameraPosition().target);
    }
}
