/*
 * Robolectric tests of the home screen at a fixed screen size. Before each test a user is signed
 * in, settings are loaded, location permissions are granted, and a fused fix at the Helsinki
 * centre is put into LocationManager.lastLocation, all before any activity launches. open()
 * launches HomeActivity through ActivityScenario and keeps the instance in home, which tests read
 * through its binding and fields inside await polls. Backend state such as bookings and favourites
 * is created beforehand with call(), token() and book(). The device location is moved through the
 * Play services host.
 */
package fi.calnebex.optigocustomerapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;

import androidx.test.core.app.ActivityScenario;

import api.LocationManager;
import api.OrderManager;
import app.home.databinding.HomeBinding;
import fi.calnebex.optigocustomerapp.activities.main.HomeActivity;
import fi.calnebex.optigocustomerapp.activities.main.OrderConfirmationActivity;
import fi.calnebex.optigocustomerapp.activities.menu.MenuActivity;
import host.maps.GoogleMapDelegate;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;

/** The home screen as the app opens it after start. */
@Config(qualifiers = "w411dp-h914dp")
public class HomeTest extends AppTest {
    /**
     * Set in the scenario's onActivity callback and read later by lambdas passed to await.
     */
    HomeActivity home;

    @Before
    public void signedInWithSettings() throws Exception {
        signIn("+358401100010", "Hanna");
        OrderOptionsTest.loadSettings();
        // Permissions are granted and the fix is stored before launch, so the screen has a
        // location from its first frame.
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // the fused provider's fix at the Helsinki centre, as the home screen's callback stores it
        android.location.Location fix = new android.location.Location("fused");
        fix.setLatitude(60.1699);
        fix.setLongitude(24.9384);
        // A static shared across tests; it is reset here before each one.
        LocationManager.lastLocation = fix;
    }

    ActivityScenario<HomeActivity> open() {
        ActivityScenario<HomeActivity> scenario = ActivityScenario.launch(HomeActivity.class);
        // Captures the activity so tests can use it outside onActivity while the scenario stays
        // open.
        scenario.onActivity(a -> home = a);
        return scenario;
    }

    GoogleMapDelegate map() {
        // Looks the map fragment up afresh on each call.
        return GoogleMapDelegate.of(home.getSupportFragmentManager().findFragmentById(R.id.fragmentMap));
    }

    @Test
    public void mapCentresOnTheDeviceAndItsAddressBecomesThePickup() {
        try (ActivityScenario<HomeActivity> scenario = open()) {
            HomeBinding b = home.binding;
            // Waits until an address for the fix has arrived. The camera is expected at 60.1719,
            // the located address, not at the fix's 60.1699: the two differ by 0.002, which is
            // more than the 1e-3 tolerance.
            await("the located address", () -> b.addressText.getText().length() > 0);
            // the camera on the located address (Kaivokatu 1, next to the fix), the pickup its address
            assertEquals(60.1719, map().getCameraPosition().target.latitude, 1e-3);
            assertTrue(map().isMyLocationEnabled());
            assertEquals(app().getString(2131886477), b.addressLabel.getText().toString());
            assertTrue(b.addressText.getText().toString().contains("Kaivokatu 1"));
            assertEquals("Kaivokatu", home.pickupAddress.street);
            // An area with service shows a positive minute estimate and hides the no-estimate
            // image.
            await("the taxi estimate", () -> b.estimateLayout.getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, b.noEstimateImage.getVisibility());
            assertTrue(Integer.parseInt(b.estimateMinutesText.getText().toString()) > 0);
            // the user pans away, the device moves on; the location button brings the camera back to it
            map().dragTo(new com.google.android.gms.maps.model.LatLng(60.3172, 24.9633));
            host.PlayServicesHost.setLocation(60.1989, 24.9340);
            await("the new fix", () -> Math.abs(LocationManager.lastLocation.getLatitude() - 60.1989) < 1e-4);
            b.locationButton.performClick();
            await("the camera on the device", () -> Math.abs(map().getCameraPosition().target.latitude - 60.1989) < 1e-3);
        }
    }

    @Test
    public void outsideTheServiceAreaShowsNoEstimate() {
        // Both the host's location and the stored fix are moved to the same far-away point, so the
        // screen sees it whichever it reads.
        host.PlayServicesHost.setLocation(65.0121, 25.4651);
        LocationManager.lastLocation.setLatitude(65.0121);
        LocationManager.lastLocation.setLongitude(25.4651);
        try (ActivityScenario<HomeActivity> scenario = open()) {
            HomeBinding b = home.binding;
            await("the taxi panel", () -> b.taxiPanel.getVisibility() == View.VISIBLE);
            // Outside the area the taxi title switches to the not-in-area string and the estimate
            // stays hidden.
            assertEquals(app().getString(R.string.taxi_button_title_not_in_ta), b.taxiTitle.getText().toString());
            assertEquals(View.VISIBLE, b.noEstimateImage.getVisibility());
            assertEquals(View.GONE, b.estimateLayout.getVisibility());
        }
    }

    static String token() {
        // A one-element array lets the callback hand its result out of the lambda. The result is
        // cast to String and awaited until it is set.
        String[] token = new String[1];
        api.SessionStore.refreshAccessToken(app(), t -> {
            token[0] = (String) t;
            return kotlin.Unit.INSTANCE;
        });
        await("a token", () -> token[0] != null);
        return token[0];
    }

    static String book(String token) throws Exception {
        // A booking with a pickup only and no pickupTime. Its id is returned so a test can follow
        // the trip's status.
        String body = "{\"pickup\":{\"latitude\":60.1719,\"longitude\":24.9414,\"street\":\"Kaivokatu\",\"streetNumber\":\"1\",\"city\":\"Helsinki\"}}";
        return new org.json.JSONObject(call("POST", "bookings", body, token)).getString("id");
    }

    @Test
    public void openOrdersForLaterShowWithTheirCountAndTheirDialogAndDoNotOpenTheTrip() throws Exception {
        String token = token();
        // A pickup two days ahead, truncated to whole seconds so the ISO text has no fraction. The
        // same body is posted twice, giving two open orders.
        String later = java.time.Instant.now().plus(java.time.Duration.ofDays(2)).truncatedTo(java.time.temporal.ChronoUnit.SECONDS).toString();
        String body = "{\"pickupTime\":\"" + later + "\",\"pickup\":" + TripsTest.STATION + ",\"destination\":" + TripsTest.AIRPORT + "}";
        call("POST", "bookings", body, token);
        call("POST", "bookings", body, token);
        // the device in another time zone than the service area
        java.util.TimeZone deviceZone = java.util.TimeZone.getDefault();
        // The device zone is set to UTC so it differs from the area's zone. The finally block
        // restores it so later tests are not affected.
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("UTC"));
        try (ActivityScenario<HomeActivity> scenario = open()) {
            await("the open orders", () -> home.binding.orderPanel.getVisibility() == View.VISIBLE);
            assertEquals("2", home.binding.orderCountBadge.getText().toString());
            // orders for later wait in the panel; the trip screen is not opened for them
            android.content.Intent started;
            // Drains every start the screen recorded. None may be an OnOrderActivity, and starts
            // without a component are allowed.
            while ((started = shadowOf(home).getNextStartedActivity()) != null) {
                assertTrue(started.getComponent() == null || !started.getComponent().getClassName().endsWith("OnOrderActivity"));
            }
            // a tap on the panel opens the order's dialog, with the time in the area's zone and a note of it
            home.binding.workFavoriteLayout.performClick();
            // The dialog must name Europe/Helsinki, the area's zone, while the device runs on UTC.
            await("the time zone note", () -> OrderOptionsTest.dialogText().contains("Europe/Helsinki"));
            String text = OrderOptionsTest.dialogText();
            assertTrue(text, text.contains("Central Railway Station") && text.contains("Helsinki Airport"));
            android.widget.TextView time = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(2131362378);
            assertTrue(time.getText().length() > 0);
        } finally {
            java.util.TimeZone.setDefault(deviceZone);
        }
    }

    @Test
    public void tappingThePickupDropsItAndOpensTheSearchForANewOne() {
        try (ActivityScenario<HomeActivity> scenario = open()) {
            HomeBinding b = home.binding;
            await("the located address", () -> home.pickupAddress != null);
            b.homeFavoriteButton.performClick();
            // Tapping homeFavoriteButton clears the pickup and opens the search with focus on the
            // pickup field. The confirm button stays disabled until a pickup is chosen.
            assertEquals(null, home.pickupAddress);
            assertEquals(View.VISIBLE, b.searchContainer.getVisibility());
            assertTrue(b.searchPanel.pickupInput.hasFocus());
            assertTrue(!b.searchPanel.confirmButton.isEnabled());
        }
    }

    @Test
    public void aPickupInAnotherAreaSwitchesTheAppToThatAreaAndBack() {
        // startApp runs the start flow and returns the intent toward home. The area is helsinki
        // before any pick.
        android.content.Intent toHome = startApp();
        assertEquals("helsinki", api.SettingsManager.currentMovitInstance.instanceId);
        try (ActivityScenario<HomeActivity> scenario = ActivityScenario.launch(toHome)) {
            scenario.onActivity(a -> home = a);
            HomeBinding b = home.binding;
            await("the located address", () -> home.pickupAddress != null);
            // Each row holds the typed text, the expected instance id, the taxi centre number and
            // the vehicle type count. For example, "rautatienk" must switch to tampere with 2
            // vehicle types, and the second row switches back to helsinki with 4.
            String[][] picks = {{"rautatienk", "tampere", "+358100200200", "2"}, {"mann", "helsinki", "+358100100100", "4"}};
            for (String[] pick : picks) {
                b.homeFavoriteButton.performClick();
                b.searchPanel.pickupInput.setText(pick[0]);
                await("autocomplete results", () -> home.recentResults.size() > 0);
                // Picks the first autocomplete row. The area switch happens asynchronously, hence
                // the wait on instanceId.
                OrderOptionsTest.row(home.findViewById(R.id.rvLastFour), 0).performClick();
                await("the " + pick[1] + " area", () -> pick[1].equals(api.SettingsManager.currentMovitInstance.instanceId));
                assertEquals(pick[2], api.SettingsManager.currentMovitInstance.taxiCenterPhoneNumber);
                assertEquals(Integer.parseInt(pick[3]), api.SettingsManager.currentMovitInstance.vehicleTypes.size());
            }
        }
    }

    @Test
    public void finishedOrderNotYetRatedOffersTheRatingDialog() throws Exception {
        String token = token();
        String done = book(token);
        // Polls the backend until the booking's text contains "Done". An IOException counts as not
        // yet done.
        await("the trip to end", () -> {
            try {
                return call("GET", "bookings/" + done, null, token).contains("\"Done\"");
            } catch (java.io.IOException e) {
                return false;
            }
        });
        try (ActivityScenario<HomeActivity> scenario = open()) {
            // Waits until the order is known to OrderManager and a pickup is located. A finished
            // trip must not appear as an open order.
            await("the order page", () -> api.OrderManager.findOrderById(done) != null && home.pickupAddress != null);
            // a finished trip is no open order
            assertEquals(View.GONE, home.binding.orderPanel.getVisibility());
        }
        // the order screen hands the finished trip back to home
        android.content.Intent intent = new android.content.Intent(app(), HomeActivity.class);
        intent.putExtra("status", "Done");
        intent.putExtra("orderId", done);
        // A fresh launch with status Done and the order id must show a dialog right away.
        try (ActivityScenario<HomeActivity> scenario = ActivityScenario.launch(intent)) {
            android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            assertTrue(dialog != null && dialog.isShowing());
        }
    }

    @Test
    public void homeFavouriteFillsTheAddressAndMovesOnToTheDestination() throws Exception {
        // A Home favourite is posted straight to the backend before launch so the screen loads it.
        call("POST", "bookmarklocations", "{\"bookmarkLocationType\":\"Home\",\"latitude\":60.1841,\"longitude\":24.9277,"
                + "\"street\":\"Mannerheimintie\",\"streetNumber\":\"56\",\"city\":\"Helsinki\"}", token());
        try (ActivityScenario<HomeActivity> scenario = open()) {
            HomeBinding b = home.binding;
            await("the favourites", () -> b.homeFavoriteText.getText().toString().contains("Mannerheimintie 56"));
            await("the located address", () -> home.pickupAddress != null);
            // After the click on optionsLayout, the pickup is the home favourite and focus moves
            // on to the destination field.
            b.optionsLayout.performClick();
            assertEquals("Mannerheimintie", home.pickupAddress.street);
            assertTrue(b.searchPanel.pickupInput.getText().toString().contains("Mannerheimintie 56"));
            assertTrue(b.searchPanel.destinationInput.hasFocus());
        }
    }

    @Test
    public void typingListsAutocompleteAndPickingFillsTheField() {
        try (ActivityScenario<HomeActivity> scenario = open()) {
            HomeBinding b = home.binding;
            await("the located address", () -> home.pickupAddress != null);
            b.searchLayout.performClick();
            assertEquals(View.VISIBLE, b.searchContainer.getVisibility());
            b.searchPanel.pickupInput.requestFocus();
            // two letters ask nothing of the backend
            b.searchPanel.pickupInput.setText("ma");
            // After the main looper is idle, a two-letter text has still produced no results.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            assertEquals(0, home.recentResults.size());
            // the whole text is searched, space and all
            b.searchPanel.pickupInput.setText("Helsinki Airport");
            await("autocomplete results", () -> home.recentResults.size() > 0);
            // The first result's place id must be "p5".
            assertEquals("p5", home.recentResults.get(0).placeId);
            OrderOptionsTest.row(home.findViewById(R.id.rvLastFour), 0).performClick();
            await("the picked pickup", () -> "Lentoasemantie".equals(home.pickupAddress.street));
            assertTrue(b.searchPanel.pickupInput.getText().toString().contains("Lentoasemantie 1"));
            assertTrue(b.searchPanel.confirmButton.isEnabled());
            // The picked address has a house number, so the number hint stays hidden.
            assertEquals(View.GONE, b.searchPanel.houseNumberHint.getVisibility());
        }
    }

    @Test
    public void streetWithoutNumberShowsTheHintAndTheNumberTypedAtTheCursorCompletesTheDestination() {
        android.content.Intent toHome = startApp();
        try (ActivityScenario<HomeActivity> scenario = ActivityScenario.launch(toHome)) {
            scenario.onActivity(a -> home = a);
            HomeBinding b = home.binding;
            await("the located address", () -> home.pickupAddress != null);
            b.searchLayout.performClick();
            b.searchPanel.destinationInput.requestFocus();
            b.searchPanel.destinationInput.setText("bulevar");
            await("autocomplete results", () -> home.recentResults.size() > 0);
            Object street = home.recentResults.get(0);
            OrderOptionsTest.row(home.findViewById(R.id.rvLastFour), 0).performClick();
            // the field's new text "Bulevardi , Helsinki" is searched too; its answer comes before the number is typed
            await("the hint and the street searched again", () -> b.searchPanel.houseNumberHint.getVisibility() == View.VISIBLE
                    && home.recentResults.size() == 1 && home.recentResults.get(0) != street);
            assertEquals("Bulevardi , Helsinki", b.searchPanel.destinationInput.getText().toString());
            // "Bulevardi " is 10 characters, so the cursor sits just before the comma. Inserting
            // "5" there yields "Bulevardi 5, Helsinki".
            assertEquals(10, b.searchPanel.destinationInput.getSelectionStart());
            // A street without a number is not taken as the destination.
            assertEquals(null, home.destinationAddress);
            b.searchPanel.destinationInput.getText().insert(b.searchPanel.destinationInput.getSelectionStart(), "5");
            assertEquals("Bulevardi 5, Helsinki", b.searchPanel.destinationInput.getText().toString());
            await("the street at that number", () -> home.recentResults.size() == 1 && "p7-5".equals(home.recentResults.get(0).placeId));
            OrderOptionsTest.row(home.findViewById(R.id.rvLastFour), 0).performClick();
            // Picking the numbered result fills currentOrder's destination with number 5 and opens
            // the confirmation screen.
            await("the order with that destination", () -> OrderManager.currentOrder != null && OrderManager.currentOrder.destination != null
                    && "5".equals(OrderManager.currentOrder.destination.streetNumber));
            assertEquals(60.1620, OrderManager.currentOrder.destination.location.latitude, 1e-6);
            assertEquals(OrderConfirmationActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void menuButtonOpensTheMenu() {
        try (ActivityScenario<HomeActivity> scenario = open()) {
            await("the located address", () -> home.pickupAddress != null);
            home.binding.menuButton.performClick();
            assertEquals(MenuActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
