/*
 * Tests campaign code activation and the campaign details screen. Setup signs in, loads settings,
 * clears CampaignManager's static list and selection, and gives OrderManager an empty current
 * order, so each test starts with no campaign. Activation is driven by typing a code, clicking
 * confirm and polling CampaignManager.selectedCampaign until it is set. The details screen is
 * opened either with the intent the activation screen starts or with a campaignId extra. Views are
 * found by raw resource ids.
 */
package fi.calnebex.optigocustomerapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.core.app.ActivityScenario;

import api.CampaignManager;
import api.OrderManager;
import api.SettingsManager;
import fi.calnebex.optigocustomerapp.activities.menu.CampaignActivationActivity;
import fi.calnebex.optigocustomerapp.activities.menu.CampaignDetailsActivity;
import kotlin.Unit;
import model.Order;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public class CampaignTest extends AppTest {
    @Before
    public void signedInWithSettings() throws Exception {
        signIn("+358402220022", "Carla");
        OrderOptionsTest.loadSettings();
        // The campaign state is static, so clearing it keeps a campaign from an earlier test from
        // satisfying this test's await.
        CampaignManager.campaigns.clear();
        CampaignManager.selectedCampaign = null;
        // A fresh empty Order replaces any current order left by earlier tests.
        OrderManager.currentOrder = new Order();
    }

    @Test
    public void validCodeActivatesTheCampaignAndItsDetailsOpen() {
        AtomicReference<Intent> details = new AtomicReference<>();
        try (ActivityScenario<CampaignActivationActivity> scenario = ActivityScenario.launch(new Intent(app(), CampaignActivationActivity.class))) {
            scenario.onActivity(activity -> {
                EditText code = activity.findViewById(2131361960);
                Button confirm = activity.findViewById(2131361863);
                code.setText("WELCOME5");
                // A non-blank code enables the confirm button.
                assertTrue(confirm.isEnabled());
                confirm.performClick();
            });
            // Activation answers asynchronously, and selectedCampaign becomes non-null once it
            // succeeds.
            await("the campaign", () -> CampaignManager.selectedCampaign != null);
            scenario.onActivity(activity -> {
                assertEquals("WELCOME5", CampaignManager.selectedCampaign.code);
                assertEquals("Welcome", ((TextView) activity.findViewById(2131361975)).getText().toString());
                assertEquals(View.VISIBLE, activity.findViewById(2131361865).getVisibility());
                // After activation confirm is disabled again and the details button is shown.
                assertFalse(activity.findViewById(2131361863).isEnabled());
                activity.findViewById(2131361865).performClick();
                // The details intent is captured before this scenario closes and is launched on
                // its own below.
                details.set(shadowOf(activity).getNextStartedActivity());
            });
        }
        try (ActivityScenario<CampaignDetailsActivity> scenario = ActivityScenario.launch(details.get())) {
            scenario.onActivity(activity -> {
                assertEquals("Welcome", ((TextView) activity.findViewById(2131361963)).getText().toString());
                // The value text must start with the amount followed by the euro sign.
                assertTrue(((TextView) activity.findViewById(2131361969)).getText().toString().startsWith("5€"));
                assertTrue(((TextView) activity.findViewById(2131361977)).getText().length() > 0);
            });
        }
    }

    @Test
    public void aCodeWithoutEndDateOrPriceActivates() throws Exception {
        // A second sign-in inside the test switches to another user before the code is sent.
        signIn("+358402220023", "Olga");
        try (ActivityScenario<CampaignActivationActivity> scenario = ActivityScenario.launch(new Intent(app(), CampaignActivationActivity.class))) {
            scenario.onActivity(activity -> {
                ((EditText) activity.findViewById(2131361960)).setText("OPEN");
                activity.findViewById(2131361863).performClick();
            });
            await("the campaign", () -> CampaignManager.selectedCampaign != null);
            scenario.onActivity(activity -> {
                // A campaign without an end date shows "Open ended" as its validity.
                assertEquals("Open ended", ((TextView) activity.findViewById(2131361975)).getText().toString());
                assertEquals(View.VISIBLE, activity.findViewById(2131361865).getVisibility());
            });
        }
    }

    @Test
    public void wrongCodeShowsTheErrorAndBlankCodeCannotBeSent() {
        try (ActivityScenario<CampaignActivationActivity> scenario = ActivityScenario.launch(new Intent(app(), CampaignActivationActivity.class))) {
            scenario.onActivity(activity -> {
                EditText code = activity.findViewById(2131361960);
                Button confirm = activity.findViewById(2131361863);
                // A code of only a space keeps confirm disabled, so whitespace alone does not
                // count as a code.
                code.setText(" ");
                assertFalse(confirm.isEnabled());
                // NIGHT belongs to another service area
                code.setText("NIGHT");
                confirm.performClick();
            });
            // The error dialog appears only after the request returns, so the test waits for the
            // dialog and its text.
            await("the error", () -> ShadowDialog.getLatestDialog() != null
                    && OrderOptionsTest.dialogText().contains(app().getString(2131886159)));
            scenario.onActivity(activity -> assertEquals(View.GONE, activity.findViewById(2131361865).getVisibility()));
        }
        // A refused code leaves no campaign selected.
        assertNull(CampaignManager.selectedCampaign);
    }

    @Test
    public void detailsShowTheAreasAutomaticCampaignAndCloseWithoutOne() {
        AtomicBoolean loaded = new AtomicBoolean();
        try (ActivityScenario<CampaignActivationActivity> scenario = ActivityScenario.launch(new Intent(app(), CampaignActivationActivity.class))) {
            // Loads the campaigns of the current service area; the callback receives whether the
            // load succeeded.
            scenario.onActivity(activity -> CampaignManager.fetchCampaigns(ok -> {
                loaded.set(Boolean.TRUE.equals(ok));
                return Unit.INSTANCE;
            }, activity, SettingsManager.currentMovitInstance.instanceId));
            await("the campaigns", loaded::get);
        }
        // only the area's automatic campaign: codes are not listed until activated
        assertEquals(1, CampaignManager.campaigns.size());
        Intent intent = new Intent(app(), CampaignDetailsActivity.class);
        // Id 1 is the area's automatic campaign, so the details screen opens and stays open.
        try (ActivityScenario<CampaignDetailsActivity> scenario = ActivityScenario.launch(new Intent(intent).putExtra("campaignId", 1))) {
            scenario.onActivity(activity -> {
                assertFalse(activity.isFinishing());
                assertEquals("Autumn ride", ((TextView) activity.findViewById(2131361963)).getText().toString());
            });
        }
        // An unknown id (3), or no id at all, makes the details screen finish at once.
        assertTrue(Robolectric.buildActivity(CampaignDetailsActivity.class, new Intent(intent).putExtra("campaignId", 3)).setup().get().isFinishing());
        assertTrue(Robolectric.buildActivity(CampaignDetailsActivity.class, intent).setup().get().isFinishing());
    }
}
