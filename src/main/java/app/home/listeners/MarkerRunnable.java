package app.home.listeners;

import fi.calnebex.optigocustomerapp.activities.main.OnOrderActivity;
import fi.calnebex.optigocustomerapp.activities.main.OrderConfirmationActivity;

import mapmodel.MapMarker;

import kotlin.jvm.internal.Intrinsics;

/**
 * Removes one map marker when run. Kind 0 and the default branch run the same removal code.
 */
public final class MarkerRunnable implements Runnable {
    public final int kind;
    public final MapMarker marker;

    public MarkerRunnable(MapMarker marker, int i) {
        this.kind = i;
        this.marker = marker;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MapMarker marker = this.marker;
        switch (this.kind) {
            case 0:
                int i = OnOrderActivity.$stable;
                Intrinsics.checkNotNullParameter(marker, "$marker");
                marker.remove();
                return;
            default:
                int i2 = OrderConfirmationActivity.$stable;
                Intrinsics.checkNotNullParameter(marker, "$marker");
                marker.remove();
                return;
        }
    }
}
