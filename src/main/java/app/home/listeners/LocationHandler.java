/*
 * Receives map-screen results for SelectAddressMapActivity, with one class serving two sorts of
 * callback picked by kind. Kinds 0 to 3 pass an Address straight to the activity's
 * applyAddressResult. Any other kind takes the device Location, moves the camera there and starts
 * a reverse geocode, whose Address comes back through a new kind-3 instance.
 */
package app.home.listeners;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;

import fi.calnebex.optigocustomerapp.activities.main.SelectAddressMapActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import logging.DebugLog;

import model.Address;

public final class LocationHandler extends Lambda implements Function1 {

    public final int kind;
    public final SelectAddressMapActivity activity;

    public LocationHandler(SelectAddressMapActivity activity, int kind) {
        super(1);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object r) {
        // Kinds 0 to 3 run identical code.
        switch (this.kind) {
            case 0: {
                Address addressA = (Address) r;
                SelectAddressMapActivity.applyAddressResult(this.activity, addressA);
                return Unit.INSTANCE;
            }
            case 1: {
                Address addressA2 = (Address) r;
                SelectAddressMapActivity.applyAddressResult(this.activity, addressA2);
                return Unit.INSTANCE;
            }
            case 2: {
                Address addressA3 = (Address) r;
                SelectAddressMapActivity.applyAddressResult(this.activity, addressA3);
                return Unit.INSTANCE;
            }
            case 3: {
                Address addr = (Address) r;
                SelectAddressMapActivity.applyAddressResult(this.activity, addr);
                return Unit.INSTANCE;
            }
            default: {
                // The location may be null; the log then shows null for both coordinates and
                // nothing else happens.
                Location position = (Location) r;
                SelectAddressMapActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(DebugLog.startMessage(activity.TAG, "access$getTAG$p(...)", "My current location is ")
                        .append(position != null ? Double.valueOf(position.getLatitude()) : null).append(", ")
                        .append(position != null ? Double.valueOf(position.getLongitude()) : null).toString(),
                        "message");
                if (position != null) {
                    // Both calls use the same coordinates; the camera moves first, and the
                    // geocoded address arrives later through the kind-3 handler.
                    activity.moveCameraTo(new LatLng(position.getLatitude(), position.getLongitude()));
                    activity.reverseGeocode(new LatLng(position.getLatitude(), position.getLongitude()), new LocationHandler(activity, 3));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
