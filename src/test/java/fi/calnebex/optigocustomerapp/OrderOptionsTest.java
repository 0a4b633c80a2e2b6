/*
 * Tests for the screens that set an order's options: vehicle type and requirements, pickup date
 * and time, a note for the driver and a campaign code. Each test signs in, loads the area's
 * settings through SettingsManager.fetchRequirements and starts from a new empty Order as the
 * current order. The screens write into OrderManager.currentOrder or into the settings, and the
 * tests read those once the scenario has closed. loadSettings, row and dialogText are static so
 * other test classes can reuse them. The default time zone is put back after every test because
 * some tests change it.
 */
package fi.calnebex.optigocustomerapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ActivityScenario;

import api.OrderManager;
import api.RouteEstimate;
import api.SessionStore;
import api.SettingsManager;
import fi.calnebex.optigocustomerapp.activities.main.AdditionalInfoActivity;
import fi.calnebex.optigocustomerapp.activities.main.OrderDateActivity;
import fi.calnebex.optigocustomerapp.activities.main.TripPriceActivity;
import fi.calnebex.optigocustomerapp.activities.main.VehicleTypeActivity;
import kotlin.Unit;
import model.Order;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicBoolean;

public class OrderOptionsTest extends AppTest {
    /**
     * JUnit builds a new instance for each test, so this holds the zone from before that test's
     * body changed it.
     */
    private final TimeZone deviceZone = TimeZone.getDefault();

    @Before
    public void signedInWithSettings() throws Exception {
        signIn("+358401110011", "Olli");
        loadSettings();
        // A new Order so no choice from an earlier test is on it.
        OrderManager.currentOrder = new Order();
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(deviceZone);
    }

    /** The service area's settings, loaded through the app's own call as at start. */
    static void loadSettings() {
        AtomicBoolean done = new AtomicBoolean();
        // done is set only when the result is Boolean.TRUE, so a false or null result leaves the
        // await polling until it gives up.
        SettingsManager.fetchRequirements(app(), ok -> {
            done.set(Boolean.TRUE.equals(ok));
            return Unit.INSTANCE;
        });
        await("the settings", done::get);
    }

    static View row(RecyclerView list, int position) {
        // The list is measured and laid out at 1000 by 4000 px so its rows get view holders. A row
        // not laid out gives null here, and reading itemView then throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** All the texts the latest dialog shows. */
    static String dialogText() {
        // Assumes a dialog has been shown; with none, reading its window throws.
        Dialog dialog = ShadowDialog.getLatestDialog();
        StringBuilder text = new StringBuilder();
        collect(dialog.getWindow().getDecorView(), text);
        return text.toString();
    }

    private static void collect(View view, StringBuilder text) {
        // Visibility is checked only on the TextView itself, so a visible text inside a hidden
        // group still counts.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            text.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    @Test
    public void vehicleTypeAndRequirementChosenFromTheOrderGoOntoTheOrder() {
        // The SRC extra decides where the choices go: from OrderConfirmationActivity onto the
        // order, from ProfileActivity into the settings.
        Intent intent = new Intent(app(), VehicleTypeActivity.class).putExtra("SRC", "OrderConfirmationActivity");
        try (ActivityScenario<VehicleTypeActivity> scenario = ActivityScenario.launch(intent)) {
            scenario.onActivity(activity -> {
                RecyclerView types = activity.findViewById(2131362595);
                RecyclerView requirements = activity.findViewById(2131362408);
                // Both counts come from the settings loaded before the test.
                assertEquals(4, types.getAdapter().getItemCount());
                assertEquals(3, requirements.getAdapter().getItemCount());
                // an order without a type gets the first one
                assertEquals("Any", OrderManager.currentOrder.vehicleType.id);
                row(types, 3).performClick();
                row(requirements, 1).performClick();
            });
        }
        // Read after the scenario closes, as the order keeps them: row 3 gives "Minivan" and
        // requirement row 1 gives id 2.
        assertEquals("Minivan", OrderManager.currentOrder.vehicleType.id);
        assertEquals(new ArrayList<>(java.util.List.of(2)), OrderManager.currentOrder.requirementIds);
    }

    @Test
    public void choiceFromTheProfileIsSavedToTheSettingsNotTheOrder() {
        Intent intent = new Intent(app(), VehicleTypeActivity.class).putExtra("SRC", "ProfileActivity");
        try (ActivityScenario<VehicleTypeActivity> scenario = ActivityScenario.launch(intent)) {
            scenario.onActivity(activity -> {
                RecyclerView types = activity.findViewById(2131362595);
                row(types, 1).performClick();
                assertEquals("Sedan", SessionStore.getVehicleType(activity));
                // the list marks the saved choice
                ImageView mark = row(types, 1).findViewById(R.id.item_check);
                // The radio drawable shows the row matches the saved choice.
                assertEquals(R.drawable.ic_radio_on, shadowOf(mark.getDrawable()).getCreatedFromResId());
                // a requirement ticked here is a default of the settings
                row(activity.findViewById(2131362408), 0).performClick();
                assertTrue(SettingsManager.hasMatchingRequirement(activity.requirements.get(0)));
            });
        }
        // Choices made from the profile leave the order untouched.
        assertNull(OrderManager.currentOrder.vehicleType);
        assertNull(OrderManager.currentOrder.requirementIds);
    }

    @Test
    public void anAreaWithoutVehicleTypesOpensTheScreenWithAnEmptyList() throws Exception {
        // The area is static and shared, so it is put back in finally.
        model.MovitInstance area = SettingsManager.cachedInstance;
        // the area's settings as the backend may send them, without a vehicle type list
        SettingsManager.cachedInstance = SettingsManager.parseMovitInstance(new org.json.JSONObject("{\"movitInstanceId\":\"helsinki\"}"));
        // A saved type and an order type that the area's empty list cannot match: both sources
        // must still open with an empty list, and the order keeps "Sedan".
        SettingsManager.saveSettings(app(), "Sedan", null);
        OrderManager.currentOrder.vehicleType = new model.CarType();
        OrderManager.currentOrder.vehicleType.id = "Sedan";
        try {
            for (String source : new String[]{"ProfileActivity", "OrderConfirmationActivity"}) {
                Intent intent = new Intent(app(), VehicleTypeActivity.class).putExtra("SRC", source);
                try (ActivityScenario<VehicleTypeActivity> scenario = ActivityScenario.launch(intent)) {
                    scenario.onActivity(activity -> assertEquals(0, ((RecyclerView) activity.findViewById(2131362595)).getAdapter().getItemCount()));
                }
            }
        } finally {
            SettingsManager.cachedInstance = area;
        }
        assertEquals("Sedan", OrderManager.currentOrder.vehicleType.id);
    }

    @Test
    public void chosenDateAndTimeAreConvertedToTheServiceAreasZone() {
        // With the device in UTC and the area in Helsinki the zones differ, which the screen shows
        // a notice for.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        // Tomorrow is taken in Helsinki so the date picked is the area's tomorrow.
        Calendar tomorrow = Calendar.getInstance(TimeZone.getTimeZone("Europe/Helsinki"));
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        try (ActivityScenario<OrderDateActivity> scenario = ActivityScenario.launch(new Intent(app(), OrderDateActivity.class))) {
            scenario.onActivity(activity -> {
                // the device's zone differs: the screen says so
                assertEquals(View.VISIBLE, activity.findViewById(2131362556).getVisibility());
                activity.findViewById(2131362373).performClick();
                activity.findViewById(2131362369).performClick();
            });
            await("the date picker", () -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog);
            DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
            date.updateDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
            date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            scenario.onActivity(activity -> activity.findViewById(2131362376).performClick());
            await("the time picker", () -> ShadowDialog.getLatestDialog() instanceof TimePickerDialog);
            TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
            time.updateTime(12, 30);
            time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            scenario.onActivity(activity -> activity.findViewById(2131362013).performClick());
            await("the pickup time on the order", () -> OrderManager.currentOrder.pickupTime != null);
        }
        SimpleDateFormat helsinki = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        helsinki.setTimeZone(TimeZone.getTimeZone("Europe/Helsinki"));
        // Only the date part "yyyy-MM-dd " is taken from tomorrow, with "12:30" added. The time
        // picked therefore counts as Helsinki time, not the device's UTC.
        assertEquals(helsinki.format(tomorrow.getTime()).substring(0, 11) + "12:30", helsinki.format(OrderManager.currentOrder.pickupTime));
    }

    @Test
    public void asapClearsTheTimeAndATimeTooSoonIsRefused() {
        // Device and area zones match here, so the notice is gone.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Helsinki"));
        // A time five hours ahead stands in as the earlier choice, which the refusal must leave
        // unchanged.
        java.util.Date scheduled = new java.util.Date(System.currentTimeMillis() + 3600_000L * 5);
        OrderManager.currentOrder.pickupTime = scheduled;
        try (ActivityScenario<OrderDateActivity> scenario = ActivityScenario.launch(new Intent(app(), OrderDateActivity.class))) {
            scenario.onActivity(activity -> {
                assertEquals(View.GONE, activity.findViewById(2131362556).getVisibility());
                // the time picked now is less than 30 minutes ahead
                activity.setSelectedTime(System.currentTimeMillis());
                activity.setSelectedDate(System.currentTimeMillis());
                activity.findViewById(2131362013).performClick();
            });
            await("the refusal", () -> ShadowDialog.getLatestDialog() != null && dialogText().contains(app().getString(2131886281)));
            scenario.onActivity(activity -> {
                assertFalse(activity.isFinishing());
                assertEquals(scheduled, OrderManager.currentOrder.pickupTime);
                // After these two clicks the screen finishes, and the order is left with no pickup
                // time, as the assert below checks.
                activity.findViewById(2131361931).performClick();
                activity.findViewById(2131362013).performClick();
                assertTrue(activity.isFinishing());
            });
        }
        assertNull(OrderManager.currentOrder.pickupTime);
    }

    @Test
    public void driverNoteIsKeptOnTheOrder() {
        try (ActivityScenario<AdditionalInfoActivity> scenario = ActivityScenario.launch(new Intent(app(), AdditionalInfoActivity.class))) {
            scenario.onActivity(activity -> {
                Button save = activity.findViewById(2131362013);
                EditText note = activity.findViewById(2131361875);
                // an empty note: nothing to save
                assertEquals(View.GONE, save.getVisibility());
                // A note of only spaces counts as empty.
                note.setText("   ");
                assertEquals(View.GONE, save.getVisibility());
                note.setText("Door code 1234");
                assertEquals(View.VISIBLE, save.getVisibility());
                save.performClick();
            });
        }
        assertEquals("Door code 1234", OrderManager.currentOrder.additionalInfo);
        // A second launch shows the saved note in the field.
        try (ActivityScenario<AdditionalInfoActivity> scenario = ActivityScenario.launch(new Intent(app(), AdditionalInfoActivity.class))) {
            scenario.onActivity(activity -> assertEquals("Door code 1234",
                    ((EditText) activity.findViewById(2131361875)).getText().toString()));
        }
    }

    @Test
    public void validCampaignCodeGivesItsDiscountOnThePrice() {
        RouteEstimate estimate = new RouteEstimate();
        // 23.4 shows as "24€", so the shown price rounds up rather than to the nearest euro.
        estimate.price = 23.4;
        OrderManager.pendingRequest = estimate;
        try (ActivityScenario<TripPriceActivity> scenario = ActivityScenario.launch(new Intent(app(), TripPriceActivity.class))) {
            scenario.onActivity(activity -> {
                TextView price = activity.findViewById(2131362384);
                assertTrue(price.getText().toString(), price.getText().toString().contains("24€"));
                // No discount line before a code is applied.
                assertFalse(price.getText().toString().contains("-"));
                EditText code = activity.findViewById(2131361960);
                Button apply = activity.findViewById(2131361863);
                code.setText("  ");
                assertFalse(apply.isEnabled());
                // The code is trimmed and upper-cased: " welcome5 " becomes "WELCOME5".
                code.setText(" welcome5 ");
                assertTrue(apply.isEnabled());
                apply.performClick();
            });
            await("the campaign on the order", () -> OrderManager.currentOrder.campaign != null);
            scenario.onActivity(activity -> {
                assertEquals("WELCOME5", OrderManager.currentOrder.campaign.code);
                String price = ((TextView) activity.findViewById(2131362384)).getText().toString();
                // The price now shows both the full price and the 5€ discount.
                assertTrue(price, price.contains("24€") && price.contains("- 5€"));
                assertEquals("Welcome", ((TextView) activity.findViewById(2131361963)).getText().toString());
                assertEquals(View.VISIBLE, activity.findViewById(2131361967).getVisibility());
            });
        }
    }

    @Test
    public void unknownCampaignCodeShowsTheError() {
        try (ActivityScenario<TripPriceActivity> scenario = ActivityScenario.launch(new Intent(app(), TripPriceActivity.class))) {
            scenario.onActivity(activity -> {
                ((EditText) activity.findViewById(2131361960)).setText("NOPE");
                activity.findViewById(2131361863).performClick();
            });
            await("the error", () -> ShadowDialog.getLatestDialog() != null && dialogText().contains(app().getString(2131886159)));
        }
        // An unknown code leaves no campaign on the order.
        assertNull(OrderManager.currentOrder.campaign);
    }
}
