/*
 * Tests the address search screen and the map picker. Each test signs in, loads settings, launches
 * a screen for a result and reads the AddressResult returned under the "addressResult" extra.
 * launchActivityForResult makes the result code and data readable after the screen finishes.
 * Geocoding and search answers arrive asynchronously, so every check on shown text or selection
 * goes through await. The Config qualifier fixes the screen size for every test here.
 */
package fi.calnebex.optigocustomerapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ActivityScenario;

import api.LocationManager;
import fi.calnebex.optigocustomerapp.activities.main.SelectAddressActivity;
import fi.calnebex.optigocustomerapp.activities.main.SelectAddressMapActivity;
import host.maps.GoogleMapDelegate;
import model.AddressResult;

import com.google.android.gms.maps.model.LatLng;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;

/** The address search screen and the address-on-the-map screen. */
@Config(qualifiers = "w411dp-h914dp")
public class SelectAddressTest extends AppTest {
    @Before
    public void signedInWithSettings() throws Exception {
        signIn("+358401100011", "Sami");
        OrderOptionsTest.loadSettings();
        // Location permissions are granted by default. The map tests deny them again, so only
        // their given start point is geocoded.
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * onActivity hands over the live activity; the array carries it out of the lambda. The cast is
     * unchecked because the scenario's type parameter is erased.
     */
    static <A extends Activity> A activity(ActivityScenario<A> scenario) {
        Object[] a = new Object[1];
        scenario.onActivity(x -> a[0] = x);
        @SuppressWarnings("unchecked") A result = (A) a[0];
        return result;
    }

    @Test
    public void searchListsAutocompleteAndPickingReturnsTheAddress() {
        // the fix the home screen's location callback stored
        Location fix = new Location("fused");
        fix.setLatitude(60.1699);
        fix.setLongitude(24.9384);
        // The static last location is set before launch so the screen can fill its cached-location
        // row from it.
        LocationManager.lastLocation = fix;
        ActivityScenario<SelectAddressActivity> scenario = ActivityScenario.launchActivityForResult(new Intent(app(), SelectAddressActivity.class));
        SelectAddressActivity screen = activity(scenario);
        // the cached-location row, with the fix's address
        assertEquals(View.VISIBLE, ((View) screen.binding.cachedLocationLayout).getVisibility());
        await("the cached location's address", () -> ((TextView) screen.binding.cachedLocationText).getText().toString().contains("Kaivokatu"));
        // a space and a Finnish letter reach the backend as typed
        ((EditText) screen.binding.searchInput).setText("Hämeenkatu 10");
        // Setting the text starts the search; the test waits until results are listed before
        // tapping the first row.
        await("autocomplete results", () -> screen.autocompleteResults.size() > 0);
        OrderOptionsTest.row((RecyclerView) screen.binding.resultsList, 0).performClick();
        await("the screen to close", screen::isFinishing);
        assertEquals(Activity.RESULT_OK, scenario.getResult().getResultCode());
        AddressResult result = (AddressResult) scenario.getResult().getResultData().getSerializableExtra("addressResult");
        // The picked suggestion comes back split: the "10" of the typed text is in streetNumber,
        // apart from the street.
        assertEquals("Hämeenkatu", result.street);
        assertEquals("10", result.streetNumber);
    }

    @Test
    public void movingTheMapShowsTheCentresAddressAndConfirmReturnsIt() {
        // as the home screen opens it for the pickup, at its focus location; without location
        // permission, so only that start point is geocoded (no later move of the app's own)
        shadowOf(app()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Intent intent = new Intent(app(), SelectAddressMapActivity.class);
        intent.putExtra("latitude", 60.1719);
        intent.putExtra("longitude", 24.9414);
        ActivityScenario<SelectAddressMapActivity> scenario = ActivityScenario.launchActivityForResult(intent);
        SelectAddressMapActivity screen = activity(scenario);
        TextView address = (TextView) screen.binding.addressText;
        await("the start address", () -> address.getText().toString().contains("Kaivokatu"));
        // The map fragment is found by that id and wrapped in GoogleMapDelegate. dragTo moves the
        // map's centre to the given point, and the screen then shows the address of the new
        // centre.
        GoogleMapDelegate map = GoogleMapDelegate.of(screen.getSupportFragmentManager().findFragmentById(2131362228));
        map.dragTo(new LatLng(60.1675, 24.9525));
        await("the centre's address", () -> address.getText().toString().contains("Pohjoisesplanadi"));
        ((View) screen.binding.confirmButton).performClick();
        await("the screen to close", screen::isFinishing);
        assertEquals(Activity.RESULT_OK, scenario.getResult().getResultCode());
        AddressResult result = (AddressResult) scenario.getResult().getResultData().getSerializableExtra("addressResult");
        assertEquals("Pohjoisesplanadi", result.street);
        // Only the latitude is compared, with a tolerance of 1e-3.
        assertEquals(60.1675, result.latitude, 1e-3);
    }

    @Test
    public void aPointOutsideTheServiceAreasIsReturnedWithoutOne() {
        shadowOf(app()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Intent intent = new Intent(app(), SelectAddressMapActivity.class).putExtra("latitude", 60.1719).putExtra("longitude", 24.9414);
        ActivityScenario<SelectAddressMapActivity> scenario = ActivityScenario.launchActivityForResult(intent);
        SelectAddressMapActivity screen = activity(scenario);
        await("the start address", () -> ((TextView) screen.binding.addressText).getText().toString().contains("Kaivokatu"));
        // Drags far from the start point, to a spot the test treats as outside every service area.
        GoogleMapDelegate.of(screen.getSupportFragmentManager().findFragmentById(2131362228)).dragTo(new LatLng(65.0121, 25.4651));
        // The test waits on selectedAddress rather than on shown text, until its latitude is
        // within 1e-3 of the target, so confirm returns this point and not the start point.
        await("the point's place", () -> screen.selectedAddress != null && Math.abs(screen.selectedAddress.location.latitude - 65.0121) < 1e-3);
        ((View) screen.binding.confirmButton).performClick();
        AddressResult result = (AddressResult) scenario.getResult().getResultData().getSerializableExtra("addressResult");
        // A point outside the service areas comes back with movitInstanceId left null.
        assertNull(result.movitInstanceId);
    }
}
