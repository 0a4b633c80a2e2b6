package fi.calnebex.optigocustomerapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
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

/** Issue 12: the order confirmation screen as the home screen opens it. */
@Config(qualifiers = "w360dp-h640dp")
public class BookingTest extends AppTest {
    static String token;

    @Before
    public void signedInWithSettings() throws Exception {
        signIn("+358401120012", "Bea");
        OrderOptionsTest.loadSettings();
        token = null;
        api.SessionStore.refreshAccessToken(app(), t -> {
            token = (String) t;
            return kotlin.Unit.INSTANCE;
        });
        await("a token", () -> token != null);
    }

    /** An address as the home screen gets it: the backend's location/reverse answer, parsed by the app. */
    static Address reverse(double lat, double lng) throws Exception {
        String json = call("POST", "location/reverse", "{\"latitude\":" + lat + ",\"longitude\":" + lng + "}", token);
        return MapsHelper.parseAddress(new JSONObject(json));
    }

    /** The order as HomeActivity.showConfirmDialog puts it, then the Intent it opens the screen with. */
    static ActivityScenario<OrderConfirmationActivity> openFromHome(Address pickup, Address destination) {
        OrderManager.setCurrentOrder(new Order(null, null, null, null, null, pickup, destination, null, null, null, null, null, null, null, null, null));
        return ActivityScenario.launch(new Intent(app(), OrderConfirmationActivity.class));
    }

    static OrderConfirmationBinding binding(ActivityScenario<OrderConfirmationActivity> scenario) {
        OrderConfirmationBinding[] b = new OrderConfirmationBinding[1];
        scenario.onActivity(a -> b[0] = a.binding);
        return b[0];
    }

    static GoogleMapDelegate map(ActivityScenario<OrderConfirmationActivity> scenario) {
        GoogleMapDelegate[] m = new GoogleMapDelegate[1];
        scenario.onActivity(a -> m[0] = GoogleMapDelegate.of(a.getSupportFragmentManager().findFragmentById(2131362228)));
        return m[0];
    }

    @Test
    public void orderFromHomeShowsRouteAndPriceAndConfirmCreatesTheBooking() throws Exception {
        try (ActivityScenario<OrderConfirmationActivity> scenario = openFromHome(reverse(60.1719, 24.9414), reverse(60.3172, 24.9633))) {
            OrderConfirmationBinding b = binding(scenario);
            await("the price", () -> b.priceText.getText().length() > 0);
            assertEquals("Central Railway Station", b.pickupNameText.getText().toString());
            assertEquals("Helsinki Airport", b.destinationNameText.getText().toString());
            assertEquals("Now", b.pickupTimeText.getText().toString());
            assertEquals("Any car", b.vehicleTypeText.getText().toString());
            GoogleMapDelegate map = map(scenario);
            assertEquals(1, map.polylines.size());
            assertEquals(60.1719, map.polylines.get(0).points.get(0).latitude, 1e-4);
            assertEquals(1, map.markers.size());
            System.out.println("camera " + map.getCameraPosition() + " markers " + map.markers.get(0).position + " price " + b.priceText.getText() + " label " + b.priceLabel.getText() + " disc " + b.discountText.getText());
            scenario.onActivity(a -> {
                a.binding.confirmButton.performClick();
            });
            await("the order screen", () -> {
                Intent[] next = new Intent[1];
                scenario.onActivity(a -> next[0] = shadowOf(a).peekNextStartedActivity());
                return next[0] != null && OnOrderActivity.class.getName().equals(next[0].getComponent().getClassName());
            });
            assertNotNull(OrderManager.currentOrder.id);
        }
    }
}
