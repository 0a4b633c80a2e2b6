/*
 * Handles three buttons on the map address picker, picked by kind: 0 centres on the current
 * location, 1 cancels, and any other value confirms. Confirming turns the activity's
 * selectedAddress into an AddressResult and ends the activity with it as a RESULT_OK extra; with
 * no address selected, it cancels instead.
 */
package app.home.listeners;

import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.model.LatLng;

import fi.calnebex.optigocustomerapp.activities.main.SelectAddressMapActivity;

import kotlin.jvm.internal.Intrinsics;

import model.Address;
import model.AddressResult;

public final class MapConfirmClickListener implements View.OnClickListener {

    public final int kind;
    public final SelectAddressMapActivity activity;

    public MapConfirmClickListener(SelectAddressMapActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SelectAddressMapActivity activity = this.activity;
        // Each case ends with break, so exactly one action runs per tap.
        switch (this.kind) {
            case 0: {
                int i = SelectAddressMapActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullExpressionValue(activity.TAG, "TAG");
                // 0 is PERMISSION_GRANTED; either fine or coarse access is enough, and with
                // neither granted the tap does nothing and no permission is requested here.
                if (ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_FINE_LOCATION") == 0
                        || ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_COARSE_LOCATION") == 0) {
                    activity.focusOnCurrentLocation();
                }
                break;
            }
            case 1: {
                int j = SelectAddressMapActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullExpressionValue(activity.TAG, "TAG");
                activity.cancelAndFinish();
                break;
            }
            default: {
                int k = SelectAddressMapActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullExpressionValue(activity.TAG, "TAG");
                // selectedAddress is read again for every field, and each check asserts it is
                // still non-null while the result is built.
                Address selectedAddress = activity.selectedAddress;
                if (selectedAddress != null) {
                    Intrinsics.checkNotNull(selectedAddress);
                    LatLng coordinates = selectedAddress.location;
                    // A missing location gives null latitude and longitude rather than zeros.
                    Double lat = coordinates != null ? Double.valueOf(coordinates.latitude) : null;
                    Address selectedAddress2 = activity.selectedAddress;
                    Intrinsics.checkNotNull(selectedAddress2);
                    LatLng coordinates2 = selectedAddress2.location;
                    Double lng = coordinates2 != null ? Double.valueOf(coordinates2.longitude) : null;
                    Address selectedAddress3 = activity.selectedAddress;
                    Intrinsics.checkNotNull(selectedAddress3);
                    Address selectedAddress4 = activity.selectedAddress;
                    Intrinsics.checkNotNull(selectedAddress4);
                    Address selectedAddress5 = activity.selectedAddress;
                    Intrinsics.checkNotNull(selectedAddress5);
                    Address selectedAddress6 = activity.selectedAddress;
                    Intrinsics.checkNotNull(selectedAddress6);
                    Address selectedAddress7 = activity.selectedAddress;
                    Intrinsics.checkNotNull(selectedAddress7);
                    Address selectedAddress8 = activity.selectedAddress;
                    Intrinsics.checkNotNull(selectedAddress8);
                    Address selectedAddress9 = activity.selectedAddress;
                    Intrinsics.checkNotNull(selectedAddress9);
                    Address selectedAddress10 = activity.selectedAddress;
                    Intrinsics.checkNotNull(selectedAddress10);
                    // The last argument is the activity's movitInstanceId, not an Address field.
                    AddressResult result = new AddressResult(lat, lng, selectedAddress3.street, selectedAddress4.streetNumber, selectedAddress5.postalCode, selectedAddress6.city, selectedAddress7.country, selectedAddress8.countryCode, selectedAddress9.name, selectedAddress10.label, activity.movitInstanceId);
                    Intent intent = new Intent();
                    intent.putExtra("addressResult", result);
                    // -1 is RESULT_OK, and the caller finds the result under "addressResult"; the
                    // transition is applied after finish so that it animates this exit.
                    activity.setResult(-1, intent);
                    activity.finish();
                    activity.overridePendingTransition(2130772011, 2130772016);
                } else {
                    // With nothing selected, confirm behaves exactly like the cancel button.
                    activity.cancelAndFinish();
                }
                break;
            }
        }
    }
}
