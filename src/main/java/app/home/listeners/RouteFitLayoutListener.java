/*
 * Fits the activity's map to a fixed array of points when a global layout callback arrives, then
 * unregisters itself from the mapContainer view's ViewTreeObserver, so later layout passes on that
 * view don't repeat the fit.
 */
package app.home.listeners;

import android.view.ViewTreeObserver;

import com.google.android.gms.maps.model.LatLng;

import fi.calnebex.optigocustomerapp.activities.main.OrderConfirmationActivity;

import java.util.Arrays;

import app.home.databinding.OrderConfirmationBinding;
import kotlin.jvm.internal.Intrinsics;

/** Fits the map to the route points once the map view has been laid out. */
public final class RouteFitLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final OrderConfirmationActivity activity;
    public final LatLng[] points;

    public RouteFitLayoutListener(OrderConfirmationActivity activity, LatLng[] points) {
        this.activity = activity;
        this.points = points;
    }

    @Override
    public final void onGlobalLayout() {
        OrderConfirmationActivity activity = this.activity;
        Intrinsics.checkNotNullExpressionValue(activity.TAG, "access$getTAG$p(...)");
        LatLng[] points = this.points;
        // Each call hands fitMapToPoints its own copy of the stored array.
        activity.fitMapToPoints(Arrays.copyOf(points, points.length));
        OrderConfirmationBinding binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Removal comes after the fit. An unset binding throws before this point, so the listener
        // then stays registered.
        binding.mapContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
