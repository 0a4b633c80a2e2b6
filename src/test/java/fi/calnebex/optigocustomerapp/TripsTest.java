/*
 * Tests the trips list and the trip details against the backend. Each test signs in through user,
 * books trips with book, waits with awaitStatus until the backend moves them on, then opens the
 * trips screen from the menu. OrderManager keeps the loaded orders and the paging counters in
 * static fields, so they are reset before every test, and what the list holds depends on how often
 * loadMore has run. Helpers return open scenarios that callers close with try-with-resources.
 * Dialogs are driven through ShadowDialog, with the main looper idled after each tap.
 */
package fi.calnebex.optigocustomerapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ActivityScenario;

import api.OrderManager;
import api.SessionStore;
import api.SettingsManager;
import fi.calnebex.optigocustomerapp.activities.main.OrderConfirmationActivity;
import fi.calnebex.optigocustomerapp.activities.menu.MenuActivity;
import fi.calnebex.optigocustomerapp.activities.menu.MyTripsActivity;
import fi.calnebex.optigocustomerapp.activities.menu.OrderDetailsActivity;
import model.Order;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class TripsTest extends AppTest {
    /**
     * The pickup and destination used by every booking, sent as raw JSON objects inside the
     * request body.
     */
    static final String STATION = "{\"latitude\":60.1719,\"longitude\":24.9414,\"street\":\"Kaivokatu\",\"streetNumber\":\"1\",\"city\":\"Helsinki\",\"place\":\"Central Railway Station\"}";
    static final String AIRPORT = "{\"latitude\":60.3172,\"longitude\":24.9633,\"street\":\"Lentoasemantie\",\"streetNumber\":\"1\",\"city\":\"Vantaa\",\"place\":\"Helsinki Airport\"}";
    /**
     * Compared with the resource a star's drawable was created from, to tell a filled star from
     * any other.
     */
    static final int FILLED_STAR = 2131230991;
    /**
     * The access token of the user that user set up; book, status and the other backend calls use
     * it.
     */
    String token;

    @Before
    public void noTripsLoadedYet() {
        // Without this reset, the static paging state would carry the previous test's pages and
        // flags into this one.
        OrderManager.orders.clear();
        OrderManager.page = OrderManager.currentPage = OrderManager.pollCount = OrderManager.pageCount = 0;
        OrderManager.allLoaded = OrderManager.allPagesLoaded = false;
    }

    /** A signed-in user, with the app started from its launcher: user info and the service areas loaded. */
    Intent user(String phone) throws Exception {
        signIn(phone, "Tester");
        // The token is read from the preferences that signIn filled, then used to fetch the user,
        // whose answer parseUserInfo takes in.
        token = SessionStore.prefs.getString(SessionStore.instanceName + "ACCESS_TOKEN", null);
        SettingsManager.parseUserInfo(new JSONObject(call("GET", "user", null, token)));
        // startApp's Intent is returned so that a test can launch home with it later.
        return startApp();
    }

    String book(String pickupTime, String extra) throws Exception {
        // The body is built by concatenation. pickupTime is added only when given, and extra is
        // appended as is, so it must start with a comma. For example, book(null, "") sends only
        // pickup and destination.
        String body = "{\"pickup\":" + STATION + ",\"destination\":" + AIRPORT
                + (pickupTime == null ? "" : ",\"pickupTime\":\"" + pickupTime + "\"") + extra + "}";
        // Returns the id of the created booking, read from the response.
        return new JSONObject(call("POST", "bookings", body, token)).getString("id");
    }

    String status(String id) throws Exception {
        return new JSONObject(call("GET", "bookings/" + id, null, token)).getString("status");
    }

    void awaitStatus(String id, String status) {
        // Polls the backend every 200 ms until the status matches. A failed request becomes an
        // AssertionError, so the wait ends and the test fails.
        await(id + " " + status, () -> {
            try {
                Thread.sleep(200);
                return status(id).equals(status);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    static String later(int hours) {
        // An ISO-8601 instant the given number of hours ahead, cut to whole seconds: later(2) is
        // now plus 7200 seconds.
        return Instant.now().plusSeconds(3600L * hours).truncatedTo(java.time.temporal.ChronoUnit.SECONDS).toString();
    }

    static Intent next(ActivityScenario<? extends Activity> scenario) {
        AtomicReference<Intent> intent = new AtomicReference<>();
        // Takes the next started Intent off the activity's queue; it is null when nothing was
        // started.
        scenario.onActivity(a -> intent.set(shadowOf(a).getNextStartedActivity()));
        return intent.get();
    }

    /** My trips as the menu opens it, with "load more" tapped once. */
    ActivityScenario<MyTripsActivity> openTrips() {
        // The menu scenario closes when this block ends, but the trips scenario is returned open
        // and the caller must close it. After the reset in noTripsLoadedYet, the one loadMore here
        // moves OrderManager.page from 0 to 1.
        try (ActivityScenario<MenuActivity> menu = ActivityScenario.launch(MenuActivity.class)) {
            menu.onActivity(a -> a.findViewById(2131362583).performClick());
            Intent trips = next(menu);
            assertEquals(MyTripsActivity.class.getName(), trips.getComponent().getClassName());
            ActivityScenario<MyTripsActivity> scenario = ActivityScenario.launch(trips);
            loadMore(scenario);
            return scenario;
        }
    }

    static void loadMore(ActivityScenario<MyTripsActivity> scenario) {
        // The page number is read before the click so the wait can tell when the next page has
        // arrived. Idling the main looper then lets the list show that page.
        int page = OrderManager.page;
        scenario.onActivity(a -> a.findViewById(2131362474).performClick());
        await("the next page", () -> OrderManager.page > page);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static List<String> ids(List<?> orders) {
        List<String> ids = new ArrayList<>();
        // Each element is cast to Order and its id collected, keeping the list's order.
        orders.forEach(o -> ids.add(((Order) o).id));
        return ids;
    }

    /** Taps a row of one of the lists and returns the Intent that it sends. */
    static Intent tapRow(ActivityScenario<MyTripsActivity> scenario, int listId, int position) {
        scenario.onActivity(a -> {
            RecyclerView list = a.findViewById(listId);
            // The list is measured and laid out at 1080 by 1920 so that its rows get view holders;
            // without a layout, findViewHolderForAdapterPosition finds none.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            list.findViewHolderForAdapterPosition(position).itemView.performClick();
        });
        return next(scenario);
    }

    ActivityScenario<OrderDetailsActivity> openDetails(int listId, int position) {
        try (ActivityScenario<MyTripsActivity> trips = openTrips()) {
            // The Intent is read before the trips scenario closes, and the details screen is then
            // launched from it on its own.
            Intent details = tapRow(trips, listId, position);
            assertEquals(OrderDetailsActivity.class.getName(), details.getComponent().getClassName());
            return ActivityScenario.launch(details);
        }
    }

    static void tap(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        // Idling runs the work the click posted, so the dialog's state is settled before the next
        // check.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static int res(ImageView view) {
        // Robolectric records the resource id each drawable was created from.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void myTripsGroupsTheBookingsInOrderAndARowOpensItsDetails() throws Exception {
        user("+358401500001");
        // done is booked first and left to finish. soon and afterThat are set two and three hours
        // ahead. One more is booked and deleted at once. active is booked only after done has
        // finished.
        String done = book(null, "");
        String soon = book(later(2), "");
        String afterThat = book(later(3), "");
        call("DELETE", "bookings/" + book(null, ""), null, token);
        awaitStatus(done, "Done");
        String active = book(null, "");
        try (ActivityScenario<MyTripsActivity> scenario = openTrips()) {
            scenario.onActivity(a -> {
                // The deleted booking appears in none of the three groups checked here.
                assertEquals(List.of(done), ids(a.pastOrders));
                // the stand-in lists the newest first; pending ones go by pickup time
                assertEquals(List.of(soon, afterThat), ids(a.pendingOrders));
                assertEquals(List.of(active), ids(a.activeOrders));
                assertEquals(View.GONE, a.findViewById(2131362305).getVisibility());
                assertEquals("one page only: no more to load", View.GONE, a.findViewById(2131362474).getVisibility());
            });
            // Row 1 of the list with that id must carry afterThat's id in the orderId extra.
            Intent details = tapRow(scenario, 2131362348, 1);
            assertEquals(OrderDetailsActivity.class.getName(), details.getComponent().getClassName());
            assertEquals(afterThat, details.getStringExtra("orderId"));
        }
    }

    @Test
    public void anEmptyHistoryShowsItsMessage() throws Exception {
        user("+358401500002");
        try (ActivityScenario<MyTripsActivity> scenario = openTrips()) {
            scenario.onActivity(a -> {
                // With no bookings at all, the first of these views shows, and the other two,
                // including load more, stay hidden.
                assertEquals(View.VISIBLE, a.findViewById(2131362305).getVisibility());
                assertEquals(View.GONE, a.findViewById(2131362318).getVisibility());
                assertEquals(View.GONE, a.findViewById(2131362474).getVisibility());
            });
        }
    }

    @Test
    public void furtherPagesLoadOnlyOnRequestUntilTheLast() throws Exception {
        user("+358401500003");
        String last = null;
        // Twelve finished trips: ten come with the first page and load more stays visible; the
        // second load adds the last two and hides it.
        for (int i = 0; i < 12; i++) {
            last = book(null, "");
        }
        // Only the last booking is awaited; by then all twelve are expected to be done.
        awaitStatus(last, "Done");
        try (ActivityScenario<MyTripsActivity> scenario = openTrips()) {
            scenario.onActivity(a -> {
                assertEquals(10, a.pastOrders.size());
                assertEquals(View.VISIBLE, a.findViewById(2131362474).getVisibility());
            });
            loadMore(scenario);
            scenario.onActivity(a -> {
                assertEquals(12, a.pastOrders.size());
                assertEquals(View.GONE, a.findViewById(2131362474).getVisibility());
            });
        }
    }

    @Test
    public void aGroupFirstFoundOnALaterPageIsShown() throws Exception {
        user("+358401500007");
        String done = book(null, "");
        awaitStatus(done, "Done");
        // Booked after done has finished, the ten pending trips fill the first page by themselves.
        for (int i = 0; i < 10; i++) {
            book(later(2), "");
        }
        // the first page holds only the pending trips; the finished one comes with the second
        try (ActivityScenario<MyTripsActivity> scenario = openTrips()) {
            MyTripsActivity trips = SelectAddressTest.activity(scenario);
            // Because the past group comes only with a later page, the test waits for the view
            // with that id to become visible.
            await("the past trips shown", () -> trips.findViewById(2131362340).getVisibility() == View.VISIBLE);
            assertEquals(List.of(done), ids(trips.pastOrders));
        }
    }

    @Test
    public void tripsBookedAfterTheLastPageWasLoadedAreReachedOnceHomeReloads() throws Exception {
        Intent toHome = user("+358401500006");
        String last = null;
        // Thirteen trips: the first visit loads two pages, 10 + 3, and so reaches the last page.
        for (int i = 0; i < 13; i++) {
            last = book(null, "");
        }
        awaitStatus(last, "Done");
        try (ActivityScenario<MyTripsActivity> scenario = openTrips()) {
            loadMore(scenario);
            scenario.onActivity(a -> assertEquals(13, a.pastOrders.size()));
        }
        // Eight more trips are booked after the last page was loaded, so the list has to start
        // over to reach them.
        for (int i = 0; i < 8; i++) {
            last = book(null, "");
        }
        awaitStatus(last, "Done");
        // back on home, the order list starts again from its first page
        try (ActivityScenario<fi.calnebex.optigocustomerapp.activities.main.HomeActivity> home = ActivityScenario.launch(toHome)) {
            await("the first page", () -> OrderManager.page == 1 && !OrderManager.orders.isEmpty());
        }
        try (ActivityScenario<MyTripsActivity> scenario = openTrips()) {
            loadMore(scenario);
            scenario.onActivity(a -> {
                // Home has loaded page 1, openTrips brings page 2 and loadMore page 3: 10 + 10 + 1
                // = 21 trips, the last page, so load more is hidden.
                assertEquals(21, a.pastOrders.size());
                assertEquals(View.GONE, a.findViewById(2131362474).getVisibility());
            });
        }
    }

    @Test
    public void aFinishedTripShowsItsDetailsAndCanBeRatedOnce() throws Exception {
        user("+358401500004");
        // The extra fields add a vehicle type, two requirement ids, shown below as the icon and "+
        // 1", and a note.
        String id = book(null, ",\"vehicleType\":\"Sedan\",\"requirementIds\":[1,2],\"additionalInfo\":\"Gate 3\"");
        awaitStatus(id, "Done");
        try (ActivityScenario<OrderDetailsActivity> scenario = openDetails(2131362340, 0)) {
            scenario.onActivity(a -> {
                assertEquals("Central Railway Station", a.binding.pickupName.getText().toString());
                assertEquals("Helsinki Airport", a.binding.destinationName.getText().toString());
                assertFalse(a.binding.orderTimeText.getText().toString().isEmpty());
                assertEquals("Sedan", a.binding.carTypeText.getText().toString());
                // The car details line ends with the booking id.
                assertEquals("Toyota - Prius - TXI-" + id, a.binding.carDetailsText.getText().toString());
                assertEquals(View.VISIBLE, a.binding.requirementIcon.getVisibility());
                assertEquals("+ 1", a.binding.extraRequirementsText.getText().toString());
                assertEquals("Gate 3", a.binding.noteText.getText().toString());
                // A finished trip can be neither cancelled nor edited.
                assertEquals(View.GONE, a.binding.cancelButton.getVisibility());
                assertEquals(View.GONE, a.binding.editButton.getVisibility());
                a.binding.feedbackLayout.performClick();
            });
            // closing the dialog untouched sends nothing
            Dialog dialog = ShadowDialog.getLatestDialog();
            // While nothing is chosen, the view with that id stays hidden; tapping the other id
            // closes the dialog.
            assertEquals(View.GONE, dialog.findViewById(2131362227).getVisibility());
            tap(dialog, 2131362480);
            assertFalse(dialog.isShowing());
            scenario.onActivity(a -> a.binding.feedbackLayout.performClick());
            Dialog rating = ShadowDialog.getLatestDialog();
            // Two taps and a comment, then the view that was hidden before anything was chosen.
            // After that, the backend holds 4 driver stars, 5 experience stars and the comment.
            tap(rating, 2131362092);
            tap(rating, 2131362328);
            ((EditText) rating.findViewById(2131362132)).setText("Smooth ride");
            tap(rating, 2131362227);
            // Polls through onActivity until the screen's order has ratings, meaning the rating
            // has reached it.
            await("the stars shown", () -> {
                AtomicReference<Boolean> shown = new AtomicReference<>(false);
                scenario.onActivity(a -> shown.set(a.order != null && a.order.ratings != null));
                return shown.get();
            });
            JSONObject ratings = new JSONObject(call("GET", "bookings/" + id, null, token)).getJSONObject("ratings");
            assertEquals(4, ratings.getInt("driverStars"));
            assertEquals(5, ratings.getInt("experienceStars"));
            assertEquals("Smooth ride", ratings.getString("comment"));
            scenario.onActivity(a -> {
                // Four stars on the first row: star 4 is filled and star 5 is not. The second row
                // has all five filled.
                assertEquals(FILLED_STAR, res(a.binding.firstRatingStar4));
                assertTrue(FILLED_STAR != res(a.binding.firstRatingStar5));
                assertEquals(FILLED_STAR, res(a.binding.secondRatingStar5));
                // a rated trip is not rated again
                a.binding.feedbackLayout.performClick();
            });
            // Identity is compared, so any newly opened dialog would fail this check.
            assertTrue(ShadowDialog.getLatestDialog() == rating);
        }
    }

    @Test
    public void aPendingOrderOpensForEditingOrIsCancelledAfterAsking() throws Exception {
        user("+358401500005");
        // a late-December trip in a week that ends in the next year is shown with its own year
        int year = java.time.LocalDate.now().getYear() + 1;
        while (java.time.LocalDate.of(year + 1, 1, 1).getDayOfWeek() == java.time.DayOfWeek.SUNDAY) {
            year++;
        }
        String id = book(year + "-12-31T12:00:00Z", ",\"vehicleType\":\"Any\"");
        String shownYear = "31.12." + year;
        try (ActivityScenario<OrderDetailsActivity> scenario = openDetails(2131362348, 0)) {
            // The time text is filled after the screen opens, so the test waits for it.
            await("the time", () -> {
                AtomicReference<String> time = new AtomicReference<>();
                scenario.onActivity(a -> time.set(a.binding.orderTimeText.getText().toString()));
                return time.get().startsWith(shownYear);
            });
            scenario.onActivity(a -> {
                // A pending trip shows its scheduled time and offers no feedback; with no
                // requirements, the requirement icon is hidden.
                assertEquals(View.VISIBLE, a.binding.scheduledTimeLayout.getVisibility());
                assertEquals(View.GONE, a.binding.feedbackLayout.getVisibility());
                assertEquals(View.GONE, a.binding.requirementIcon.getVisibility());
                a.binding.editButton.performClick();
            });
            Intent edit = next(scenario);
            assertEquals(OrderConfirmationActivity.class.getName(), edit.getComponent().getClassName());
            // Edit opens the confirmation screen with the same orderId, so the booking can be
            // changed.
            assertEquals(id, edit.getStringExtra("orderId"));

            scenario.onActivity(a -> a.binding.cancelButton.performClick());
            Dialog ask = ShadowDialog.getLatestDialog();
            assertEquals("Do you want to cancel this order?", ((TextView) ask.findViewById(R.id.bind_dialog_message)).getText().toString());
            // Declining leaves the booking as it was: its status stays New on the backend.
            tap(ask, R.id.bind_dialog_negative);
            assertEquals("New", status(id));
            scenario.onActivity(a -> a.binding.cancelButton.performClick());
            tap(ShadowDialog.getLatestDialog(), R.id.bind_dialog_positive);
            // Accepting sends the cancellation. The latest dialog's title turns to the cancelled
            // notice once the backend has answered.
            await("the cancelled message", () -> ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.bind_dialog_title))
                    .getText().toString().equals("Order cancelled"));
            assertEquals("Cancelled", status(id));
            // The locally held order is updated as well, so findOrderById reports it cancelled.
            assertEquals(model.OrderStatus.CANCELLED, OrderManager.findOrderById(id).status);
        }
    }
}
