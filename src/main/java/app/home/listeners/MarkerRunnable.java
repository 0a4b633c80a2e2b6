/*
 * Packages a Marker call as a Runnable so it can be queued and executed later. The kind only
 * decides which activity class's $stable field is read before the call.
 */
package app.home.listeners;

import fi.calnebex.optigocustomerapp.activities.main.OnOrderActivity;
import fi.calnebex.optigocustomerapp.activities.main.OrderConfirmationActivity;

import com.google.android.gms.maps.model.Marker;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shows one map marker's info window when run. Kind 0 and the default branch run the same code.
 */
public final class MarkerRunnable implements Runnable {
    public final int kind;
    /**
     * Must be non-null, since run throws on null before showInfoWindow. Google Maps marker calls
     * belong on the main thread, so run should execute there.
     */
    public final Marker marker;

    public MarkerRunnable(Marker marker, int i) {
        this.kind = i;
        this.marker = marker;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Marker marker = this.marker;
        switch (this.kind) {
            case 0:
                int i = OnOrderActivity.$stable;
                Intrinsics.checkNotNullParameter(marker, "$marker");
                marker.showInfoWindow();
                return;
            default:
                int i2 = OrderConfirmationActivity.$stable;
                Intrinsics.checkNotNullParameter(marker, "$marker");
                marker.showInfoWindow();
                return;
        }
    }
}
