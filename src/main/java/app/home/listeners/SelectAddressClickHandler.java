/*
 * Handles the taps on the address-selection screen, one instance per control, with action choosing
 * the branch. It can cancel and close the screen, clear the search text, open the map picker
 * seeded with the activity's start location, or return the activity's selectedAddress to the
 * caller as an AddressResult extra. The confirm path does nothing while no address is selected, so
 * the screen stays open until one exists.
 */
package app.home.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.activity.result.ActivityResultLauncher;

import com.google.android.gms.maps.model.LatLng;

import fi.calnebex.optigocustomerapp.activities.main.SelectAddressActivity;
import fi.calnebex.optigocustomerapp.activities.main.SelectAddressMapActivity;

import app.home.databinding.SelectAddressBinding;
import model.AddressResult;
import model.Address;
import kotlin.jvm.internal.Intrinsics;

public final class SelectAddressClickHandler implements View.OnClickListener {
    /**
     * 0 cancels, 1 clears the search text, 2 opens the map, and any other value confirms the
     * selected address.
     */
    public final int action;
    /**
     * Screen whose binding, launcher, start location and selected address the branches read.
     */
    public final SelectAddressActivity activity;

    public SelectAddressClickHandler(SelectAddressActivity activity, int i1) {
        action = i1;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SelectAddressActivity this$0 = activity;
        switch (action) {
            case 0:
            int clinit = SelectAddressActivity.CLINIT_TRIGGER;
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            Intrinsics.checkNotNullExpressionValue(this$0.TAG, "TAG");
            // setResult(0) is Activity.RESULT_CANCELED, so the caller receives no address.
            this$0.setResult(0);
            this$0.finish();
            this$0.overridePendingTransition(2130772011, 2130772016);
            break;
            case 1:
            int clinit2 = SelectAddressActivity.CLINIT_TRIGGER;
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            Intrinsics.checkNotNullExpressionValue(this$0.TAG, "TAG");
            SelectAddressBinding layoutBinding = this$0.binding;
            if (layoutBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((EditText) layoutBinding.searchInput).getText().clear();
            break;
            case 2:
            int clinit3 = SelectAddressActivity.CLINIT_TRIGGER;
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            Intrinsics.checkNotNullExpressionValue(this$0.TAG, "TAG");
            Intent i1 = new Intent(this$0, SelectAddressMapActivity.class);
            LatLng location = this$0.startLocation;
            // Coordinates are added only when a start location is known, so the map activity
            // receives either both extras or neither.
            if (location != null) {
                i1.putExtra("latitude", location.latitude);
                LatLng location2 = this$0.startLocation;
                Intrinsics.checkNotNull(location2);
                i1.putExtra("longitude", location2.longitude);
            }
            // The launcher must be set on the activity before this tap; if it is null, the check
            // throws and the map is not opened.
            ActivityResultLauncher launcher = this$0.addressResultLauncher;
            if (launcher != null) {
                launcher.launch(i1);
                // The opening transition uses a different animation pair from the closing paths in
                // this class.
                this$0.overridePendingTransition(2130772012, 2130772015);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("addressResultLauncher");
                throw null;
            }
            break;
            default:
            int clinit4 = SelectAddressActivity.CLINIT_TRIGGER;
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            Intrinsics.checkNotNullExpressionValue(this$0.TAG, "TAG");
            Address address = this$0.selectedAddress;
            // With no selected address, the tap is ignored and no result is set.
            if (address != null) {
                LatLng latLng = address.latLng;
                // Latitude and longitude become null when the address has no coordinates, so
                // AddressResult can carry an address without a position.
                Double latitude = latLng != null ? Double.valueOf(latLng.latitude) : null;
                Address address2 = this$0.selectedAddress;
                Intrinsics.checkNotNull(address2);
                LatLng latLng2 = address2.latLng;
                Double longitude = latLng2 != null ? Double.valueOf(latLng2.longitude) : null;
                Address address3 = this$0.selectedAddress;
                Intrinsics.checkNotNull(address3);
                String string = address3.street;
                Address address4 = this$0.selectedAddress;
                Intrinsics.checkNotNull(address4);
                String string2 = address4.streetNumber;
                Address address5 = this$0.selectedAddress;
                Intrinsics.checkNotNull(address5);
                String string3 = address5.postalCode;
                Address address6 = this$0.selectedAddress;
                Intrinsics.checkNotNull(address6);
                String string4 = address6.city;
                Address address7 = this$0.selectedAddress;
                Intrinsics.checkNotNull(address7);
                String string5 = address7.country;
                Address address8 = this$0.selectedAddress;
                Intrinsics.checkNotNull(address8);
                String countryCode = address8.countryCode;
                Address address9 = this$0.selectedAddress;
                Intrinsics.checkNotNull(address9);
                String place = address9.place;
                Address address10 = this$0.selectedAddress;
                Intrinsics.checkNotNull(address10);
                String type = address10.type;
                Address address11 = this$0.selectedAddress;
                Intrinsics.checkNotNull(address11);
                String deliveryInfo = address11.deliveryInfo;
                // Argument order follows the AddressResult constructor: coordinates, street,
                // number, postal code, city, country, country code, place, type, then delivery
                // info.
                AddressResult addressResult = new AddressResult(latitude, longitude, string, string2, string3, string4, string5, countryCode, place, type, deliveryInfo);
                Intent i2 = new Intent();
                i2.putExtra("addressResult", addressResult);
                // -1 is Activity.RESULT_OK; the caller must read the address back under the same
                // extra key, "addressResult".
                this$0.setResult(-1, i2);
                this$0.finish();
                this$0.overridePendingTransition(2130772011, 2130772016);
            }
            break;
        }
    }
}
