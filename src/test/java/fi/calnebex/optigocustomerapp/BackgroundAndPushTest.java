/*
 * Checks how the app reacts to returning after a long time in the background, to push messages
 * handled by FcmService, and to a new push token. The background test rewrites the stored
 * background time in SessionStore's preferences and restarts a screen to see whether StartActivity
 * is relaunched. The push test feeds RemoteMessages to the service and inspects the order, the
 * local broadcasts and the posted notifications. The token test listens on Volley's queue to read
 * the body of the next bookings request. Static state in SessionStore and OrderManager is reset
 * before and after every test, so the cases cannot leak into each other.
 */
package fi.calnebex.optigocustomerapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import api.ApiClient;
import api.CreateBookingRequest;
import api.OrderManager;
import api.SessionStore;
import app.callbacks.ResultListener;
import app.home.listeners.ActivityResumeLambda;
import app.support.FormatHelper;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.messaging.RemoteMessage;

import fi.calnebex.optigocustomerapp.activities.main.StartActivity;
import fi.calnebex.optigocustomerapp.activities.onboarding.TermsOfServiceActivity;
import fi.calnebex.optigocustomerapp.core.FcmService;

import model.Address;
import model.Order;
import model.OrderStatus;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/** The return after a long background, and push messages. */
public class BackgroundAndPushTest extends AppTest {
    /**
     * Runs both before and after each test, so preferences and orders from one test never reach
     * the next.
     */
    @Before
    @After
    public void freshState() {
        SessionStore.prefs = null;
        SessionStore.editor = null;
        OrderManager.orders.clear();
    }

    /** Moves the stored moment the app went to the background the given seconds back. */
    private static void backgroundedSecondsAgo(int seconds) {
        // Multiplying by 1000L keeps the arithmetic in long, so large second counts cannot
        // overflow an int.
        String when = FormatHelper.formatIsoUtc(new Date(System.currentTimeMillis() - seconds * 1000L));
        // The key carries the instanceName prefix, the same key read after stopping the screen;
        // commit writes synchronously, so the restart sees the new value.
        SessionStore.editor.putString(SessionStore.instanceName + "BACKGROUND_TIME", when).commit();
    }

    private static Intent startScreenStarted() {
        // Drains the queue of started activities, skipping other screens, and returns the first
        // StartActivity intent, or null once the queue is empty.
        for (Intent started; (started = shadowOf(app()).getNextStartedActivity()) != null; ) {
            if (started.getComponent() != null && started.getComponent().getClassName().equals(StartActivity.class.getName())) {
                return started;
            }
        }
        return null;
    }

    @Test
    public void fourHoursInTheBackgroundRelaunchesTheStartScreenAndLessDoesNot() {
        ActivityController<TermsOfServiceActivity> screen = Robolectric.buildActivity(TermsOfServiceActivity.class).setup();
        screen.pause().stop();
        // Stopping the screen must have stored a background time, or the rewrites below would have
        // nothing to replace.
        assertNotNull(SessionStore.prefs.getString(SessionStore.instanceName + "BACKGROUND_TIME", null));
        // 14390 seconds is 10 seconds short of four hours (14400), so no relaunch is expected;
        // 14410 below is 10 seconds past it, so a relaunch is.
        backgroundedSecondsAgo(14390);
        screen.restart();
        assertNull(startScreenStarted());

        screen.stop();
        backgroundedSecondsAgo(14410);
        screen.restart();
        Intent relaunch = startScreenStarted();
        assertNotNull(relaunch);
        // The relaunch must carry the restart extra set to true.
        assertTrue(relaunch.getBooleanExtra("restart", false));
    }

    private static RemoteMessage push(String orderId, String status) {
        RemoteMessage.Builder message = new RemoteMessage.Builder("app@fcm.googleapis.com").addData("orderId", orderId)
                .addData("title", "Your taxi").addData("message", "The car is on its way");
        // A null status leaves the key out altogether, giving a push that only carries a title and
        // a message.
        return (status == null ? message : message.addData("status", status)).build();
    }

    @Test
    public void aStatusPushUpdatesTheOrderNotifiesAndTellsTheApp() {
        Order order = new Order();
        order.id = "1001";
        order.status = OrderStatus.CAR_ASSIGNED;
        // The order must already be in OrderManager.orders for the push's orderId to match it.
        OrderManager.orders.add(order);
        List<Intent> broadcasts = new ArrayList<>();
        LocalBroadcastManager.getInstance(app()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                broadcasts.add(intent);
            }
        }, new IntentFilter("fi.calnebex.optigocustomerapp.NAVIGATE"));
        FcmService service = Robolectric.setupService(FcmService.class);

        service.onMessageReceived(push("1001", "CarOnTheWay"));
        // Idling the main looper runs the work the service posted there before the checks read its
        // effects.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(OrderStatus.CAR_ON_THE_WAY, order.status);
        assertEquals(order, OrderManager.currentOrder);
        assertEquals("OnOrderActivity", broadcasts.get(0).getStringExtra("destination"));
        Notification notification = shadowOf(app().getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        // The first posted notification must use the app's default channel.
        assertEquals(app().getString(R.string.default_notification_channel_id), notification.getChannelId());

        // a push without a status leaves the order as it is
        service.onMessageReceived(push("1001", null));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(OrderStatus.CAR_ON_THE_WAY, order.status);
        // Still exactly one broadcast: the push without a status sent no navigation.
        assertEquals(1, broadcasts.size());
    }

    @Test
    public void aNewTokenIsCarriedByTheNextBooking() throws Exception {
        signIn("+358401110002", "Eero");
        Robolectric.setupService(FcmService.class).onNewToken("push-token-1");

        // The static queue may not exist yet in a fresh run; creating it here lets the listener
        // attach before the booking is queued.
        if (ApiClient.requestQueue == null) {
            ApiClient.requestQueue = Volley.newRequestQueue(app());
        }
        AtomicReference<Request<?>> sent = new AtomicReference<>();
        RequestQueue.RequestEventListener listener = (request, event) -> {
            // Only the first queued request whose URL ends in bookings is kept; compareAndSet
            // ignores any later one.
            if (event == RequestQueue.RequestEvent.REQUEST_QUEUED && request.getUrl().endsWith("bookings")) {
                sent.compareAndSet(null, request);
            }
        };
        ApiClient.requestQueue.addRequestEventListener(listener);
        AtomicBoolean answered = new AtomicBoolean();
        Address pickup = new Address(new LatLng(60.1699, 24.9384), "Mannerheimintie", "1", "00100", "Helsinki", "Finland", "FI", null, "address", "helsinki");
        // as the order confirmation sends a booking
        ApiClient.refreshAccessToken(app(), new CreateBookingRequest("helsinki", null, null, null, null, null, pickup, null, app(),
                new ActivityResumeLambda((ResultListener) result -> answered.set(true), 15, app())));
        try {
            // answered is set once the booking's listener runs, whatever the result, and by then
            // the request has already been queued.
            await("the booking to be made", answered::get);
            // The body bytes are decoded as UTF-8 JSON and must carry the token handed to
            // onNewToken.
            assertEquals("push-token-1", new JSONObject(new String(sent.get().getBody(), StandardCharsets.UTF_8)).getString("pushNotificationToken"));
        } catch (Exception e) {
            throw new AssertionError(e);
        } finally {
            // The queue is static, so the listener is removed in finally to stop it recording
            // requests from later tests.
            ApiClient.requestQueue.removeRequestEventListener(listener);
        }
    }
}
