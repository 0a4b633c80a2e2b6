/*
 * Robolectric tests for the screen that follows a placed order, run against a test backend. Before
 * each test the user signs in and the area's settings load. An access token is fetched into the
 * shared BookingTest.token, two fixed coordinates are turned into places through location/reverse,
 * and the booking made from them becomes OrderManager's current order. OnOrderActivity reads that
 * static order when launched, so it must be set before the launch. One test lets the status
 * polling run until the trip is done, one stops polling and sets each status by hand, and one
 * cancels the order.
 */
package fi.calnebex.optigocustomerapp;

import static fi.calnebex.optigocustomerapp.TripsTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.test.core.app.ActivityScenario;

import api.OrderManager;
import app.home.listeners.ActivityCallback;
import databinding.ActivityOrderBinding;
import fi.calnebex.optigocustomerapp.activities.main.HomeActivity;
import fi.calnebex.optigocustomerapp.activities.main.OnOrderActivity;
import host.maps.GoogleMapDelegate;
import model.OrderStatus;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Following the order once it is placed. */
@Config(qualifiers = "w411dp-h914dp")
public class OnOrderTest extends AppTest {
    @Before
    public void orderPlaced() throws Exception {
        signIn("+358401130013", "Otto");
        OrderOptionsTest.loadSettings();
        // Cleared first so the await below waits for this test's own token instead of passing at
        // once on a token left by an earlier test.
        BookingTest.token = null;
        // The callback is a Kotlin function, so it must return Unit.INSTANCE; it stores the token
        // the refresh hands back.
        api.SessionStore.refreshAccessToken(app(), t -> {
            BookingTest.token = (String) t;
            return kotlin.Unit.INSTANCE;
        });
        await("a token", () -> BookingTest.token != null);
        // Each reverse call's raw JSON answer is spliced in whole as the pickup or destination
        // object; the first point's latitude, 60.1719, is the one the map test expects the camera
        // to start on.
        String body = "{\"vehicleType\":\"Any\",\"pickup\":" + call("POST", "location/reverse", "{\"latitude\":60.1719,\"longitude\":24.9414}", BookingTest.token)
                + ",\"destination\":" + call("POST", "location/reverse", "{\"latitude\":60.1675,\"longitude\":24.9525}", BookingTest.token) + "}";
        // the booking as the confirmation screen leaves it: created, and the current order
        OrderManager.setCurrentOrder(app.booking.BookingParser.parse(new JSONObject(call("POST", "bookings", body, BookingTest.token))));
    }

    /**
     * Finds the fragment by its numeric id and wraps it so tests can read the camera and markers
     * and send clicks.
     */
    static GoogleMapDelegate map(OnOrderActivity activity) {
        return GoogleMapDelegate.of(activity.getSupportFragmentManager().findFragmentById(2131362228));
    }

    @Test
    public void statusIsPolledUntilTheTripIsDoneThenHome() {
        try (ActivityScenario<OnOrderActivity> scenario = ActivityScenario.launch(new Intent(app(), OnOrderActivity.class))) {
            // One-element arrays carry values out of the onActivity lambdas, which can only
            // capture effectively final locals.
            ActivityOrderBinding[] b = new ActivityOrderBinding[1];
            scenario.onActivity(a -> {
                b[0] = a.binding;
                // the map starts on the pickup
                assertEquals(60.1719, map(a).getCameraPosition().target.latitude, 1e-4);
            });
            assertTrue(b[0].pickupText.getText().toString().contains("Kaivokatu"));
            // Either text passes, since the backend may already have assigned a car by the first
            // poll.
            await("the first status", () -> b[0].statusText.getText().toString().matches("Looking for a taxi|A taxi has been assigned to you"));
            OnOrderActivity[] activity = new OnOrderActivity[1];
            scenario.onActivity(a -> activity[0] = a);
            // The car marker exists only after a status with a car has arrived, so the test waits
            // for it.
            await("the car", () -> activity[0].carMarker != null);
            scenario.onActivity(a -> {
                // the car's marker where the backend says the car is
                assertEquals(OrderManager.currentOrder.car.location, a.carMarker.getPosition());
                // a tap on the pickup marker runs the idle listener, which places the pickup again,
                // and the map's own reaction stays: the marker's info window opens
                GoogleMapDelegate map = map(a);
                // The pickup marker is found by position; get() throws when no marker matches,
                // which fails the test.
                host.maps.MarkerDelegate pickup = map.markers.stream()
                        .filter(m -> m.position.equals(OrderManager.currentOrder.pickup.location)).findFirst().get();
                // The count before the click is the index the newly added marker must take.
                int markers = map.markers.size();
                try {
                    map.click(pickup);
                } catch (android.os.RemoteException e) {
                    throw new AssertionError(e);
                }
                // Exactly one marker is added, it is the last one and tagged pickup, and the
                // tapped marker's info window stays open.
                assertEquals(markers + 1, map.markers.size());
                assertEquals("pickup", map.markers.get(markers).tag);
                assertEquals(pickup, map.infoWindowMarker);
            });
            await("the end of the trip", () -> "Trip completed".equals(b[0].statusText.getText().toString()));
            await("home", () -> {
                // Each call to next takes one started Intent, so polling skips screens other than
                // HomeActivity until it appears.
                Intent started = next(scenario);
                return started != null && HomeActivity.class.getName().equals(started.getComponent().getClassName());
            });
            // the order is over, and the screen left below home still leads home from its back button
            scenario.onActivity(a -> a.binding.backButton.performClick());
            assertEquals(HomeActivity.class.getName(), next(scenario).getComponent().getClassName());
        }
    }

    @Test
    public void statusTextIconAndStepsFollowTheStatus() {
        try (ActivityScenario<OnOrderActivity> scenario = ActivityScenario.launch(new Intent(app(), OnOrderActivity.class))) {
            // Polling is stopped so no backend answer overwrites the statuses set by hand below.
            scenario.onActivity(a -> a.stopStatusUpdates());
            // Each row holds the status name, the text expected for it and whether the status icon
            // shows.
            String[][] expected = {
                    {"DISPATCHING", "Looking for a taxi", "gone"},
                    {"CAR_ASSIGNED", "A taxi has been assigned to you", "visible"},
                    {"CAR_ON_THE_WAY", "Your taxi arrives in about 0 min", "visible"},
                    {"CAR_AT_PICKUP", "Your taxi has arrived", "visible"},
                    {"PASSENGER_ON_BOARD", "On the way to the destination", "visible"},
                    {"NO_SHOW", "Order cancelled", "visible"}};
            // The car gets a phone number so the call step at the end can check the number
            // dialled.
            vehicle.CarInfo car = new vehicle.CarInfo();
            car.make = "Toyota";
            car.model = "Prius";
            car.licensePlate = "TXI-1";
            car.phone = "+358401234567";
            OrderManager.currentOrder.destinationEta = null;
            scenario.onActivity(a -> {
                // The latitude drops by 0.004 before each use, so each row has a new car position:
                // 60.186 for the first, 60.174 for CAR_AT_PICKUP.
                double lat = 60.19;
                for (String[] row : expected) {
                    OrderManager.currentOrder.status = OrderStatus.valueOf(row[0]);
                    car.location = new com.google.android.gms.maps.model.LatLng(lat -= 0.004, 24.9414);
                    OrderManager.currentOrder.car = car;
                    // The callback is invoked directly after each change to the order, and the
                    // asserts after it check that the screen has been redrawn.
                    new ActivityCallback(a, 1).invoke(true);
                    // The status name is the assert message, so a failure names the row.
                    assertEquals(row[0], row[1], a.binding.statusText.getText().toString());
                    assertEquals(row[0], row[2].equals("visible"), a.binding.statusIcon.getVisibility() == View.VISIBLE);
                    if (row[0].equals("CAR_AT_PICKUP")) {
                        // the car's new position moves its marker
                        assertEquals(car.location, a.carMarker.getPosition());
                        assertEquals("Toyota - Prius - TXI-1", a.binding.carDescriptionText.getText().toString());
                    }
                }
                // no-show: the app's message, which leads home
                assertTrue(OrderOptionsTest.dialogText().contains("The order was cancelled."));
            });
            // the driver can be called from the car details
            scenario.onActivity(a -> {
                a.binding.carDetailsView.performClick();
                ShadowDialog.getLatestDialog().findViewById(fi.calnebex.optigocustomerapp.R.id.call_button).performClick();
                // The call button starts an activity whose data URI has the driver's number as its
                // scheme-specific part.
                Intent dial = shadowOf(a).getNextStartedActivity();
                assertEquals("+358401234567", dial.getData().getSchemeSpecificPart());
            });
        }
    }

    @Test
    public void cancellingAsksThenDeletesTheBookingAndGoesHome() throws Exception {
        // The id is saved first because cancelling clears the current order.
        String id = OrderManager.currentOrder.id;
        try (ActivityScenario<OnOrderActivity> scenario = ActivityScenario.launch(new Intent(app(), OnOrderActivity.class))) {
            // as a user would, after the first status: an answer still on its way would make the order current again
            OnOrderActivity[] activity = new OnOrderActivity[1];
            scenario.onActivity(a -> activity[0] = a);
            await("the first status", () -> activity[0].binding.statusText.getText().toString().matches("Looking for a taxi|A taxi has been assigned to you"));
            scenario.onActivity(a -> a.binding.actionButton.performClick());
            assertTrue(OrderOptionsTest.dialogText().contains("Cancel"));
            // The positive button of the cancel dialog confirms.
            ShadowDialog.getLatestDialog().findViewById(fi.calnebex.optigocustomerapp.R.id.bind_dialog_positive).performClick();
            await("home", () -> {
                Intent started = next(scenario);
                return started != null && HomeActivity.class.getName().equals(started.getComponent().getClassName());
            });
            assertNull(OrderManager.currentOrder);
            // The backend itself reports the booking cancelled, read with the token from the
            // setup.
            assertEquals("Cancelled", new JSONObject(call("GET", "bookings/" + id, null, BookingTest.token)).getString("status"));
        }
    }
}
