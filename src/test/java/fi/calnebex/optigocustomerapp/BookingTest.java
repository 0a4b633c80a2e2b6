/*
 * Opens the order confirmation screen the way the home screen does and checks what the screen
 * shows and sends. Addresses come from the backend's reverse lookup and are parsed by MapsHelper;
 * the current order is set in OrderManager, and the screen is launched with a plain Intent. The
 * binding and map helpers pull the view binding and the map delegate out of the running activity.
 * Each test waits for the asynchronous price or estimate, then checks labels, route and camera.
 * Tests that book read the result back from the backend with the token fetched in setup, which
 * must therefore run first.
 */
package fi.calnebex.optigocustomerapp;

import static fi.calnebex.optigocustomerapp.TripsTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.test.core.app.ActivityScenario;

import api.OrderManager;
import app.home.databinding.OrderConfirmationBinding;
import app.maps.MapsHelper;
import fi.calnebex.optigocustomerapp.activities.main.OnOrderActivity;
import fi.calnebex.optigocustomerapp.activities.main.OrderConfirmationActivity;
import host.maps.GoogleMapDelegate;
import model.Address;
import model.Order;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;

/** The order confirmation screen as the home screen opens it. */
@Config(qualifiers = "w411dp-h914dp")
public class BookingTest extends AppTest {
    /**
     * Static so that the static reverse helper and the tests share the token that setup fetches.
     */
    static String token;

    @Before
    public void signedInWithSettings() throws Exception {
        signIn("+358401120012", "Bea");
        OrderOptionsTest.loadSettings();
        // Reset so the await below waits for this test's token rather than one left over from a
        // previous test.
        token = null;
        // The token arrives through the callback; the await below polls until the callback has set
        // it.
        api.SessionStore.refreshAccessToken(app(), t -> {
            token = (String) t;
            return kotlin.Unit.INSTANCE;
        });
        await("a token", () -> token != null);
    }

    /** An address as the home screen gets it: the backend's location/reverse answer, parsed by the app. */
    static Address reverse(double lat, double lng) throws Exception {
        String json = call("POST", "location/reverse", "{\"latitude\":" + lat + ",\"longitude\":" + lng + "}", token);
        // The raw answer is parsed by the app's own parser, so the tests see addresses exactly as
        // the app does.
        return MapsHelper.parseAddress(new JSONObject(json));
    }

    /** The order as HomeActivity.showConfirmDialog puts it, then the Intent it opens the screen with. */
    static ActivityScenario<OrderConfirmationActivity> openFromHome(Address pickup, Address destination) {
        // Only pickup and destination are set and every other field is null, as for a brand-new
        // order.
        OrderManager.setCurrentOrder(new Order(null, null, null, null, null, pickup, destination, null, null, null, null, null, null, null, null, null));
        return ActivityScenario.launch(new Intent(app(), OrderConfirmationActivity.class));
    }

    static OrderConfirmationBinding binding(ActivityScenario<OrderConfirmationActivity> scenario) {
        // A one-element array lets the lambda passed to onActivity hand the binding out, since a
        // lambda can only capture effectively final locals.
        OrderConfirmationBinding[] b = new OrderConfirmationBinding[1];
        scenario.onActivity(a -> b[0] = a.binding);
        return b[0];
    }

    static GoogleMapDelegate map(ActivityScenario<OrderConfirmationActivity> scenario) {
        GoogleMapDelegate[] m = new GoogleMapDelegate[1];
        // The map fragment is looked up by its id and wrapped, so the test can read the polylines,
        // markers and camera it received.
        scenario.onActivity(a -> m[0] = GoogleMapDelegate.of(a.getSupportFragmentManager().findFragmentById(2131362228)));
        return m[0];
    }

    @Test
    public void orderFromHomeShowsRouteAndPriceAndConfirmCreatesTheBooking() throws Exception {
        try (ActivityScenario<OrderConfirmationActivity> scenario = openFromHome(reverse(60.1719, 24.9414), reverse(60.3172, 24.9633))) {
            OrderConfirmationBinding b = binding(scenario);
            // The price text fills in only after the estimate returns, so every check waits for it
            // first.
            await("the price", () -> b.priceText.getText().length() > 0);
            assertEquals("Central Railway Station", b.pickupNameText.getText().toString());
            assertEquals("Helsinki Airport", b.destinationNameText.getText().toString());
            assertEquals("Now", b.pickupTimeText.getText().toString());
            assertEquals("Any car", b.vehicleTypeText.getText().toString());
            assertEquals("Price estimate", b.priceLabel.getText().toString());
            // the route the backend sent, the duration marker on it, the camera fitted over both ends
            GoogleMapDelegate map = map(scenario);
            assertEquals(1, map.polylines.size());
            // The route's second point lies at the destination latitude, so the drawn line is the
            // route the backend sent.
            assertEquals(60.3172, map.polylines.get(0).points.get(1).latitude, 1e-4);
            assertEquals("duration", map.markers.get(0).title);
            double lat = map.getCameraPosition().target.latitude;
            // The camera centre lies between the two ends' latitudes and the zoom stays above 8,
            // so both ends are framed.
            assertTrue(lat > 60.1719 && lat < 60.3172 && map.getCameraPosition().zoom > 8);
            b.confirmButton.performClick();
            // Confirming ends with OnOrderActivity being started; next, from TripsTest, yields the
            // next started intent, or null while there is none.
            await("the order screen", () -> {
                Intent started = next(scenario);
                return started != null && OnOrderActivity.class.getName().equals(started.getComponent().getClassName());
            });
            // The booking is read back from the backend to check what the app actually sent.
            JSONObject booking = new JSONObject(call("GET", "bookings/" + OrderManager.currentOrder.id, null, token));
            assertEquals("Kaivokatu", booking.getJSONObject("pickup").getString("street"));
            assertEquals("Any", booking.getString("vehicleType"));
        }
    }

    @Test
    public void tripOutOfTheAreaGetsTheAppsOwnArcWithoutRoute() throws Exception {
        try (ActivityScenario<OrderConfirmationActivity> scenario = openFromHome(reverse(60.1719, 24.9414), reverse(61.4982, 23.7735))) {
            OrderConfirmationBinding b = binding(scenario);
            await("the price", () -> b.priceText.getText().length() > 0);
            GoogleMapDelegate map = map(scenario);
            // Without a backend route the app draws its own arc of 21 points, and the last one,
            // index 20, sits on the destination.
            assertEquals(21, map.polylines.get(0).points.size());
            assertEquals(61.4982, map.polylines.get(0).points.get(20).latitude, 1e-4);
        }
    }

    @Test
    public void pickupOutsideTheOperationAreaCannotBeOrdered() throws Exception {
        try (ActivityScenario<OrderConfirmationActivity> scenario = openFromHome(reverse(65.0121, 25.4651), null)) {
            OrderConfirmationBinding b = binding(scenario);
            // The button turning disabled shows that the estimate came back as unavailable.
            await("the estimate", () -> !b.confirmButton.isEnabled());
            assertEquals("Price not available", b.priceLabel.getText().toString());
            assertEquals(app().getString(2131886504), b.confirmButton.getText().toString());
            // without a destination: its placeholder, no route, the camera on the pickup
            assertFalse(b.destinationNameText.isShown());
            assertTrue(map(scenario).polylines.isEmpty());
            // map is fetched again on each call, so every check reads the current delegate.
            assertEquals(65.0121, map(scenario).getCameraPosition().target.latitude, 1e-4);
        }
    }

    @Test
    public void rowsOpenTheirScreensAndTheChangeComesBack() throws Exception {
        try (ActivityScenario<OrderConfirmationActivity> scenario = openFromHome(reverse(60.1719, 24.9414), reverse(60.3172, 24.9633))) {
            OrderConfirmationBinding b = binding(scenario);
            await("the price", () -> b.priceText.getText().length() > 0);
            String airportPrice = b.priceText.getText().toString();
            b.destinationAddressButton.performClick();
            Intent pick = next(scenario);
            // The address screen is opened with the current destination street as its starting
            // text.
            assertEquals("Lentoasemantie", pick.getStringExtra("startAddress"));
            JSONObject market = new JSONObject(call("GET", "location/autocomplete/result/p2", null, token));
            // The result is built from the backend's autocomplete answer, so it matches what the
            // address screen would hand back.
            model.AddressResult chosen = new model.AddressResult(market.getDouble("latitude"), market.getDouble("longitude"), market.getString("street"),
                    market.getString("streetNumber"), market.getString("postalCode"), market.getString("city"), null, null, market.getString("place"), market.getString("type"), market.getString("movitInstanceId"));
            // back from the address screen: its result, then this screen resumes
            scenario.moveToState(androidx.lifecycle.Lifecycle.State.STARTED);
            // The result is delivered while the screen is only started, and it resumes afterwards,
            // which is the order in which Android delivers onActivityResult before onResume.
            scenario.onActivity(a -> shadowOf(a).receiveResult(pick, android.app.Activity.RESULT_OK, new Intent().putExtra("addressResult", chosen)));
            scenario.moveToState(androidx.lifecycle.Lifecycle.State.RESUMED);
            assertEquals("Market Square", b.destinationNameText.getText().toString());
            // A changed price text shows that a new estimate was fetched for the new destination.
            await("the new price", () -> !b.priceText.getText().toString().equals(airportPrice));

            b.vehicleTypeButton.performClick();
            Intent types = next(scenario);
            try (ActivityScenario<fi.calnebex.optigocustomerapp.activities.main.VehicleTypeActivity> chooser = ActivityScenario.launch(types)) {
                // The chooser is launched as its own screen and its fourth row is clicked; cycling
                // this screen through STARTED and RESUMED then lets it pick up the choice.
                chooser.onActivity(a -> OrderOptionsTest.row(a.findViewById(2131362595), 3).performClick());
            }
            scenario.moveToState(androidx.lifecycle.Lifecycle.State.STARTED).moveToState(androidx.lifecycle.Lifecycle.State.RESUMED);
            assertEquals("Minivan", b.vehicleTypeText.getText().toString());

            // the note row: the note written for the driver shows on it
            b.promoCodeButton.performClick();
            // The promo code row opens the note screen; the text typed there shows on that row
            // once this screen resumes.
            try (ActivityScenario<fi.calnebex.optigocustomerapp.activities.main.AdditionalInfoActivity> note = ActivityScenario.launch(next(scenario))) {
                note.onActivity(a -> {
                    ((android.widget.EditText) a.findViewById(2131361875)).setText("Gate 3");
                    a.findViewById(2131362013).performClick();
                });
            }
            scenario.moveToState(androidx.lifecycle.Lifecycle.State.STARTED).moveToState(androidx.lifecycle.Lifecycle.State.RESUMED);
            assertEquals("Gate 3", b.promoCodeText.getText().toString());
        }
    }

    @Test
    public void editedOrderIsUpdatedNotCreatedAgain() throws Exception {
        // A pickup two hours ahead, cut to whole seconds, for a booking created directly against
        // the backend.
        String later = java.time.Instant.now().plusSeconds(7200).truncatedTo(java.time.temporal.ChronoUnit.SECONDS).toString();
        JSONObject created = new JSONObject(call("POST", "bookings", "{\"pickupTime\":\"" + later + "\",\"vehicleType\":\"Any\",\"pickup\":"
                + call("POST", "location/reverse", "{\"latitude\":60.1719,\"longitude\":24.9414}", token) + "}", token));
        // The created booking is parsed and added to the order list, so the screen can find it by
        // the orderId extra.
        OrderManager.orders.add(app.booking.BookingParser.parse(created));
        Intent edit = new Intent(app(), OrderConfirmationActivity.class).putExtra("orderId", created.getString("id"));
        // Launching for a result lets the test read the intent the screen finishes with.
        try (ActivityScenario<OrderConfirmationActivity> scenario = ActivityScenario.launchActivityForResult(edit)) {
            OrderConfirmationBinding b = binding(scenario);
            assertEquals("Save changes", b.confirmButton.getText().toString());
            await("the estimate", () -> b.confirmButton.isEnabled());
            b.confirmButton.performClick();
            // The update is complete once the activity is finishing.
            await("the update", () -> {
                boolean[] done = new boolean[1];
                scenario.onActivity(a -> done[0] = a.isFinishing());
                return done[0];
            });
            String newId = scenario.getResult().getResultData().getStringExtra("orderId");
            // Saving an edit cancels the original booking and creates a new one that points back
            // to it through originalBookingId.
            assertEquals("Cancelled", new JSONObject(call("GET", "bookings/" + created.getString("id"), null, token)).getString("status"));
            assertEquals(created.getString("id"), new JSONObject(call("GET", "bookings/" + newId, null, token)).getString("originalBookingId"));
        }
    }
}
