/*
 * Drives a full signed-in session through the app's own request classes rather than raw HTTP:
 * phone verification and the code exchange yield tokens that are stored in SessionStore, then come
 * user info, settings, a price estimate, a booking, status polling and cancellation. Each request
 * class reports to an Answer callback, whose await blocks until the callback fires and then clears
 * it, so one Answer can serve request after request. The order matters: every later request needs
 * the saved tokens, and the booking uses the service area loaded by checkRegistration. A second
 * test sends a wrong code and checks the error body as ErrorParser reads it.
 */
package fi.calnebex.optigocustomerapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.test.core.app.ActivityScenario;

import api.ApiClient;
import api.ApiResultListener;
import api.CreateBookingRequest;
import api.OrderManager;
import api.BookingOrRegisterTask;
import api.PayloadRequest;
import api.SessionStore;
import api.SettingsManager;
import app.booking.BookingParser;
import app.callbacks.ResultListener;
import app.home.listeners.ActivityResumeLambda;
import app.support.ErrorParser;
import fi.calnebex.optigocustomerapp.activities.menu.MenuActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import model.Address;
import model.ApiResult;
import model.ErrorInfo;
import model.MovitInstance;
import model.Order;
import model.OrderStatus;

import com.google.android.gms.maps.model.LatLng;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;

import java.util.concurrent.atomic.AtomicReference;

/** A session against the backend stand-in through the app's own request classes. */
public class BackendSessionTest extends AppTest {
    /** What a request class hands to its callback, kept for the test. */
    static final class Answer implements Function1<Object, Unit> {
        /**
         * Holds the latest result, where null means nothing has arrived yet, so a callback that
         * delivers null would never end an await.
         */
        final AtomicReference<Object> value = new AtomicReference<>();

        @Override
        public Unit invoke(Object result) {
            value.set(result);
            return Unit.INSTANCE;
        }

        /**
         * Polls until a result is present, then takes it and resets the slot to null, so the next
         * request on the same Answer cannot return the previous value.
         */
        Object await(String what) {
            AppTest.await(what, () -> value.get() != null);
            return value.getAndSet(null);
        }
    }

    static Address address(double lat, double lng, String street) {
        // Only the coordinates and street vary; all other fields are fixed, so the tests build
        // comparable addresses.
        return new Address(new LatLng(lat, lng), street, "1", "00100", "Helsinki", "Finland", "FI", null, "Address", null);
    }

    static ApiResult sendCode(String phone, String code) {
        Answer answer = new Answer();
        // The JSON is built by concatenation, so phone and code must not contain quotes.
        String body = "{\"phoneNumber\":\"" + phone + "\",\"code\":\"" + code + "\"}";
        // Both listeners feed the same Answer, so success and failure both end the await; the
        // caller tells them apart by whether data or error is set on the ApiResult.
        ApiClient.sendWithTimeout(app(), new PayloadRequest(body, app(), SessionStore.baseUrl + "auth/code",
                new ApiResultListener(14, answer), new ApiResultListener(15, answer), 8));
        return (ApiResult) answer.await("auth/code");
    }

    @Before
    public void startedAsTheStartScreenDoes() {
        // the start screen starts Firebase (App Check) and loads the session
        com.google.firebase.FirebaseApp.initializeApp(app());
        // SessionStore must be initialised before any step saves or reads tokens.
        SessionStore.init(app());
    }

    @Test
    public void aSessionThroughTheAppsRequestsGetsRealAnswers() throws Exception {
        String phone = "+358401600001";
        Answer answer = new Answer();
        ApiClient.startPhoneVerification(app(), phone, answer);
        // Non-null data shows that verification started; the code it issued is read back below
        // with backend.lastCode.
        assertNotNull(((ApiResult) answer.await("auth/register")).data);
        JSONObject tokens = sendCode(phone, backend.lastCode(phone)).data;
        // The tokens are saved before any authenticated request, because every later call depends
        // on them.
        SessionStore.saveAccessToken(app(), tokens.getString("accessToken"));
        SessionStore.saveRefreshToken(app(), tokens.getString("refreshToken"));

        SettingsManager.updateUserInfo(app(), "Maija", "maija@example.com", phone, answer);
        assertEquals(true, answer.await("PUT user"));
        assertEquals("Maija", SettingsManager.userInfo.primary);
        SettingsManager.checkRegistration(app(), answer);
        assertEquals(true, answer.await("settings"));
        // The service area comes from the settings answer of checkRegistration, and its instanceId
        // is used for the booking below.
        MovitInstance area = SettingsManager.currentMovitInstance;
        assertEquals("helsinki", area.instanceId);
        assertTrue(area.vehicleTypes.size() > 1);

        Address station = address(60.1719, 24.9414, "Kaivokatu");
        Address airport = address(60.3172, 24.9633, "Lentoasemantie");
        // The estimate request needs an Activity, so it runs inside a launched MenuActivity, which
        // is closed once the estimate is checked.
        try (ActivityScenario<MenuActivity> scenario = ActivityScenario.launch(MenuActivity.class)) {
            scenario.onActivity(a -> ApiClient.fetchBookingEstimate(station, airport, answer, a, null, "Any", null));
            JSONObject estimate = ((ApiResult) answer.await("estimate")).data;
            assertTrue(estimate.getBoolean("available"));
            assertTrue(estimate.getDouble("price") > 20);
            assertTrue(estimate.getInt("tripDurationInMinutes") > 10);
        }

        // "none" marks not-yet-answered because a successful booking reports null, which
        // assertNull checks below.
        AtomicReference<Object> created = new AtomicReference<>("none");
        ResultListener done = created::set;
        // The booking is passed to refreshAccessToken, so it runs with a fresh token.
        SessionStore.refreshAccessToken(app(), new CreateBookingRequest(area.instanceId, null, "Gate 3", "Any", null, null,
                station, airport, app(), new ActivityResumeLambda(done, 15, app())));
        await("the booking", () -> !"none".equals(created.get()));
        assertNull(created.get());
        Order order = OrderManager.currentOrder;
        assertEquals(OrderStatus.NEW, order.status);
        assertEquals("Gate 3", order.additionalInfo);

        // the status moves on as time passes
        await("a later status", () -> {
            // Each poll fetches the booking again with a fresh token and parses it; the outer
            // await repeats the poll until the status has moved past NEW.
            SessionStore.refreshAccessToken(app(), new BookingOrRegisterTask(order.id, app(), answer, 0));
            try {
                return BookingParser.parse(((ApiResult) answer.await("status")).data).status != OrderStatus.NEW;
            } catch (org.json.JSONException e) {
                // The parser throws the checked JSONException, which the lambda cannot throw, so
                // it is rethrown as an AssertionError to fail the test.
                throw new AssertionError(e);
            }
        });

        OrderManager.cancelOrder(app(), order.id, answer);
        assertEquals("cancelled", true, answer.await("cancel"));
        // After cancelling, the booking is fetched once more to confirm that the backend now
        // reports CANCELLED.
        SessionStore.refreshAccessToken(app(), new BookingOrRegisterTask(order.id, app(), answer, 0));
        assertEquals(OrderStatus.CANCELLED, BookingParser.parse(((ApiResult) answer.await("status")).data).status);
    }

    @Test
    public void aWrongCodeIsRefusedWithTheAppsErrorBody() throws Exception {
        String phone = "+358401600002";
        Answer answer = new Answer();
        ApiClient.startPhoneVerification(app(), phone, answer);
        answer.await("auth/register");
        String right = backend.lastCode(phone);
        // Picks a code that surely differs from the issued one: 1111 if the issued code is 0000,
        // otherwise 0000.
        String wrong = right.equals("0000") ? "1111" : "0000";
        ApiResult refused = sendCode(phone, wrong);
        assertNull(refused.data);
        // The raw error of the failed request is turned by ErrorParser into a code, a title and a
        // message.
        ErrorInfo error = new ErrorParser().parseError(refused.error);
        assertEquals(400, error.code);
        assertEquals("Invalid code", error.title);
        assertNotEquals("", error.message);
        // the right code still works after a wrong one
        assertNotNull(sendCode(phone, right).data);
    }
}
