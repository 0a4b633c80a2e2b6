/*
 * When the map camera stops moving on the order screen, adds a green pickup marker at the current
 * order's pickup location. The marker gets the formatted pickup address as its snippet and the tag
 * "pickup". A message with the camera target is built first. The order and its pickup location are
 * both read from the static OrderManager.currentOrder, so that order must be set before the map
 * becomes idle.
 */
package app.home.listeners;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import fi.calnebex.optigocustomerapp.R;
import fi.calnebex.optigocustomerapp.activities.main.OnOrderActivity;

import api.OrderManager;
import app.support.ErrorParser;
import app.support.FormatHelper;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import model.Address;
import model.Order;


import kotlin.jvm.internal.Intrinsics;

public final class MapIdleListener implements GoogleMap.OnCameraIdleListener {
    public final OnOrderActivity activity;

    public MapIdleListener(OnOrderActivity onOrderActivity) {
        this.activity = onOrderActivity;
    }

    @Override // GoogleMap.OnCameraIdleListener
    public final void onCameraIdle() {
        int i = OnOrderActivity.$stable;
        OnOrderActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        OrderManager orderRepository = activity.orderRepository;
        String TAG = activity.TAG;
        Intrinsics.checkNotNullExpressionValue(TAG, "TAG");
        StringBuilder sb = new StringBuilder();
        sb.append("Map idle at ");
        GoogleMap googleMap = activity.map;
        // map is assigned after construction; reading it before then throws
        // UninitializedPropertyAccessException. This check sits outside the try, so that exception
        // propagates out of the listener.
        if (googleMap == null) {
            Intrinsics.throwUninitializedPropertyAccessException("map");
            throw null;
        }
        sb.append(googleMap.getCameraPosition().target);
        String message = sb.toString();
        Intrinsics.checkNotNullParameter(message, "message");
        try {
            GoogleMap googleMap2 = activity.map;
            if (googleMap2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("map");
                throw null;
            }
            MarkerOptions markerOptions = new MarkerOptions();
            orderRepository.getClass();
            Order order = OrderManager.currentOrder;
            // A missing order or pickup location throws from these null checks and is caught
            // below, so no marker is added and the map stays as it was.
            Intrinsics.checkNotNull(order);
            Address pickupAddress = order.pickup;
            LatLng position = pickupAddress != null ? pickupAddress.location : null;
            Intrinsics.checkNotNull(position);
            markerOptions.position(position);
            Order currentOrder = OrderManager.currentOrder;
            Intrinsics.checkNotNull(currentOrder);
            markerOptions.snippet(ErrorParser.formatAddress(currentOrder.pickup));
            new FormatHelper();
            markerOptions.icon(FormatHelper.createBitmapDescriptor(activity, R.drawable.pin_green));
            Marker addMarker = googleMap2.addMarker(markerOptions);
            if (addMarker != null) {
                // addMarker can return null, in which case nothing is tagged; otherwise the tag
                // marks this marker as the pickup one.
                addMarker.setTag("pickup");
            }
        } catch (Exception e) {
            Intrinsics.checkNotNullParameter("Error adding map marker: " + e.getMessage(), "message");
        }
    }
}
