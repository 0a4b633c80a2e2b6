/*
 * Tests of the menu and app info screens, plus helpers that other test classes import: start,
 * open, next, text and loadAtStart. start only creates the activity, loads the user and the
 * settings with it as host, then starts, resumes and shows it, so the screen's later lifecycle
 * finds the data loaded. The tests click views and check the next intent the shadow recorded, or
 * whether the screen is finishing.
 */
package fi.calnebex.optigocustomerapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import api.SessionStore;
import api.SettingsManager;
import app.home.listeners.ActivityResumeLambda;
import fi.calnebex.optigocustomerapp.activities.main.StartActivity;
import fi.calnebex.optigocustomerapp.activities.menu.AppInfoActivity;
import fi.calnebex.optigocustomerapp.activities.menu.CampaignActivationActivity;
import fi.calnebex.optigocustomerapp.activities.menu.FavoritesActivity;
import fi.calnebex.optigocustomerapp.activities.menu.MenuActivity;
import fi.calnebex.optigocustomerapp.activities.menu.MyTripsActivity;
import fi.calnebex.optigocustomerapp.activities.menu.ProfileActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import model.MovitInstance;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicReference;

public class MenuTest extends AppTest {
    /** Loads the user (GET user) and the service area (GET settings) as the start flow does, the screen being the host. */
    static void loadAtStart(AppCompatActivity host) {
        // Both waits pass only on a Boolean TRUE result, so any other result keeps await polling
        // until it gives up.
        AtomicReference<Object> user = new AtomicReference<>();
        AtomicReference<Object> settings = new AtomicReference<>();
        // The user callback is wrapped in ActivityResumeLambda together with the host, as the
        // start flow hands it over.
        SessionStore.refreshAccessToken(host, new ActivityResumeLambda((Function1<Object, Unit>) r -> { user.set(r); return Unit.INSTANCE; }, host));
        await("the user", () -> Boolean.TRUE.equals(user.get()));
        // The settings are requested only after the user has loaded.
        SettingsManager.fetchRequirements(host, (Function1<Object, Unit>) r -> { settings.set(r); return Unit.INSTANCE; });
        await("the settings", () -> Boolean.TRUE.equals(settings.get()));
    }

    /** Opens a screen as a signed-in user finds it: user and settings loaded first. */
    static <T extends AppCompatActivity> ActivityController<T> start(Class<T> screen, Intent intent) {
        // Only create runs before loading; start, resume and visible follow once the user and
        // settings are in place.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).create();
        loadAtStart(controller.get());
        return controller.start().resume().visible();
    }

    static <T extends AppCompatActivity> T open(Class<T> screen, Intent intent) {
        return start(screen, intent).get();
    }

    static Intent next(Activity activity) {
        // Returns and consumes the next started intent, or null when there is none, which the
        // no-number test relies on.
        return shadowOf(activity).getNextStartedActivity();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void eachEntryOpensItsScreenAndCallDialsTheTaxiCentre() throws IOException {
        signIn("+358401300001", "Menu");
        MenuActivity menu = open(MenuActivity.class, new Intent(app(), MenuActivity.class));
        assertEquals("Menu", text(menu, R.id.profile_name_text));
        assertEquals("Helsinki", text(menu, R.id.instance_name_text));
        // The rows and screens arrays pair by index. Each row's click must start exactly its
        // screen.
        int[] rows = {R.id.profile_row, R.id.favorites_row, R.id.trips_row, R.id.payment_row, R.id.info_row};
        Class<?>[] screens = {ProfileActivity.class, FavoritesActivity.class, MyTripsActivity.class,
                CampaignActivationActivity.class, AppInfoActivity.class};
        for (int i = 0; i < rows.length; i++) {
            menu.findViewById(rows[i]).performClick();
            assertEquals(screens[i].getName(), next(menu).getComponent().getClassName());
        }
        menu.findViewById(R.id.support_row).performClick();
        Intent dial = next(menu);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel", dial.getData().getScheme());
        // The support row dials the current area's taxi centre number as a tel: URI.
        assertEquals("+358100100100", dial.getData().getSchemeSpecificPart());
    }

    @Test
    public void aTapOutsideOrOnCloseClosesTheMenuButNotOneInside() throws IOException {
        signIn("+358401300002", "Outside");
        MenuActivity menu = open(MenuActivity.class, new Intent(app(), MenuActivity.class));
        ((View) menu.findViewById(R.id.instance_name_text).getParent()).performClick();
        assertFalse(menu.isFinishing());
        ((ViewGroup) menu.findViewById(android.R.id.content)).getChildAt(0).performClick();
        assertTrue(menu.isFinishing());
        MenuActivity second = open(MenuActivity.class, new Intent(app(), MenuActivity.class));
        second.findViewById(R.id.close_button).performClick();
        assertTrue(second.isFinishing());
    }

    @Test
    public void withoutATaxiCentreNumberCallingOpensNothing() throws IOException {
        signIn("+358401300003", "Nonumber");
        MenuActivity menu = open(MenuActivity.class, new Intent(app(), MenuActivity.class));
        // An empty MovitInstance leaves no centre number, so the support row must start nothing.
        SettingsManager.setCurrentMovitInstance(new MovitInstance());
        menu.findViewById(R.id.support_row).performClick();
        assertNull(next(menu));
    }

    @Test
    public void appInfoShowsTheVersionOpensTheLinksAndGoesBack() throws IOException {
        signIn("+358401300004", "Info");
        AppInfoActivity info = open(AppInfoActivity.class, new Intent(app(), AppInfoActivity.class));
        assertFalse(text(info, R.id.version_text).isEmpty());
        info.findViewById(R.id.privacy_policy_frame).performClick();
        Intent terms = next(info);
        assertEquals(Intent.ACTION_VIEW, terms.getAction());
        // The privacy link only has to be https; the support link must equal a string resource.
        assertTrue(terms.getData().toString().startsWith("https://"));
        info.findViewById(R.id.support_frame).performClick();
        Intent support = next(info);
        assertEquals(Intent.ACTION_VIEW, support.getAction());
        assertEquals(info.getString(2131886524), support.getData().toString());
        info.findViewById(R.id.back_button).performClick();
        assertTrue(info.isFinishing());
    }

    @Test
    public void threeTapsOnTheVersionOpenTheInstanceDialog() throws IOException {
        signIn("+358401300005", "Taps");
        AppInfoActivity info = open(AppInfoActivity.class, new Intent(app(), AppInfoActivity.class));
        info.findViewById(R.id.version_text).performClick();
        info.findViewById(R.id.version_text).performClick();
        // Two taps on the version open nothing, and the third opens the instance dialog.
        assertNull(ShadowDialog.getLatestDialog());
        info.findViewById(R.id.version_text).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView local = dialog.findViewById(2131362195);
        assertEquals("local", local.getText().toString());
        local.performClick();
        Intent restart = next(info);
        assertEquals(StartActivity.class.getName(), restart.getComponent().getClassName());
        // Choosing an entry restarts through StartActivity with the restart extra set.
        assertTrue(restart.getBooleanExtra("restart", false));
    }
}
