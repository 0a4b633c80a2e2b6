/*
 * Drives the profile screen and its editors under Robolectric against the backend that call
 * reaches. Each test signs a user in, seeds settings or session preferences, opens ProfileActivity
 * through openProfile, then clicks rows and checks one of three things: the text shown, the Intent
 * started next, or what the backend now holds. Editor screens are built from the Intent the
 * profile started. SessionStore and SettingsManager keep static state that later tests in the same
 * process see, so the language test puts English back before it ends.
 */
package fi.calnebex.optigocustomerapp;

import static fi.calnebex.optigocustomerapp.MenuTest.next;
import static fi.calnebex.optigocustomerapp.MenuTest.start;
import static fi.calnebex.optigocustomerapp.MenuTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import api.SessionStore;
import api.SettingsManager;
import fi.calnebex.optigocustomerapp.activities.main.VehicleTypeActivity;
import fi.calnebex.optigocustomerapp.activities.menu.EditEmailActivity;
import fi.calnebex.optigocustomerapp.activities.menu.EditNameActivity;
import fi.calnebex.optigocustomerapp.activities.menu.LanguageSelectionActivity;
import fi.calnebex.optigocustomerapp.activities.menu.ProfileActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Set;

public class ProfileTest extends AppTest {
    /**
     * Reads the access token straight from the session preferences under the instance-prefixed
     * key. It is null once the session is cleared, which the log-out test checks.
     */
    static String token() {
        return SessionStore.prefs.getString(SessionStore.instanceName + "ACCESS_TOKEN", null);
    }

    /**
     * The controller is returned rather than the activity, so tests can pause and resume the
     * profile to make it show changed data.
     */
    static ActivityController<ProfileActivity> openProfile() {
        return start(ProfileActivity.class, new Intent(app(), ProfileActivity.class));
    }

    @Test
    public void profileShowsTheUserAndTheirChoicesAndEachRowOpensItsEditor() throws Exception {
        signIn("+358401400001", "Profiler");
        // Settings and requirement types are stored before the screen opens, because it shows them
        // as soon as it is created.
        SettingsManager.saveSettings(app(), "Minivan", "en");
        SessionStore.init(app());
        // The set is written through SessionStore.editor after init and committed synchronously,
        // so it is stored before openProfile runs.
        SessionStore.editor.putStringSet(SessionStore.instanceName + "REQUIREMENT_TYPES", Set.of("Animal", "Electric")).commit();
        ProfileActivity profile = openProfile().get();
        assertEquals("Profiler", text(profile, R.id.name_text));
        assertEquals("profiler@example.com", text(profile, R.id.email_text));
        assertEquals("+358401400001", text(profile, R.id.phone_text));
        assertEquals(profile.getString(R.string.language_english), text(profile, R.id.language_text));
        TextView vehicle = profile.findViewById(R.id.vehicle_type_text);
        assertEquals("Minivan", vehicle.getText().toString());
        // Index 0 of getCompoundDrawables is the left drawable; with a vehicle type set, an icon
        // is expected there.
        assertNotNull(vehicle.getCompoundDrawables()[0]);
        assertEquals(View.VISIBLE, profile.findViewById(R.id.requirement_icon).getVisibility());
        // The two saved types give the count text "+ 1".
        assertEquals("+ 1", text(profile, R.id.requirement_count_text));
        // rows and editors are parallel arrays: clicking rows[i] must start editors[i]. Both the
        // vehicle-type row and the requirements layout lead to VehicleTypeActivity.
        int[] rows = {R.id.name_text, R.id.email_text, R.id.language_text, R.id.vehicle_type_text, R.id.requirements_layout};
        Class<?>[] editors = {EditNameActivity.class, EditEmailActivity.class, LanguageSelectionActivity.class,
                VehicleTypeActivity.class, VehicleTypeActivity.class};
        for (int i = 0; i < rows.length; i++) {
            // next takes the started Intent off the queue each time, so each click is checked
            // against its own Intent.
            profile.findViewById(rows[i]).performClick();
            assertEquals(editors[i].getName(), next(profile).getComponent().getClassName());
        }
    }

    @Test
    public void withoutRequirementsTheIconIsHiddenAndTheCountEmpty() throws Exception {
        signIn("+358401400002", "Plain");
        SessionStore.init(app());
        // Both the stored requirement types and the in-memory primary setting are cleared, because
        // either may still hold values from an earlier test.
        SessionStore.editor.remove(SessionStore.instanceName + "REQUIREMENT_TYPES").commit();
        SettingsManager.sessionSettings.primary = null;
        ProfileActivity profile = openProfile().get();
        assertEquals(View.GONE, profile.findViewById(R.id.requirement_icon).getVisibility());
        // With nothing to count, the text is empty rather than "+ 0".
        assertEquals("", text(profile, R.id.requirement_count_text));
    }

    @Test
    public void aNewNameIsSavedAndTheProfileShowsIt() throws Exception {
        signIn("+358401400003", "Oldname");
        ActivityController<ProfileActivity> profile = openProfile();
        profile.get().findViewById(R.id.name_text).performClick();
        // The editor is built from the Intent the profile started, so it gets the same extras it
        // would in the app.
        EditNameActivity edit = Robolectric.buildActivity(EditNameActivity.class, next(profile.get())).setup().get();
        TextView input = edit.findViewById(R.id.name_input);
        View save = edit.findViewById(R.id.save_button);
        assertEquals("Oldname", input.getText().toString());
        assertEquals(View.VISIBLE, save.getVisibility());
        // Blank input hides save: two spaces count as empty, while " Newname " with padding shows
        // save again, and the check below expects the name stored without the spaces.
        input.setText("  ");
        assertEquals(View.GONE, save.getVisibility());
        input.setText(" Newname ");
        assertEquals(View.VISIBLE, save.getVisibility());
        save.performClick();
        // The test waits for the editor to finish before asking the backend, so the saved name is
        // there to read.
        await("the name to be saved", edit::isFinishing);
        assertEquals("Newname", new JSONObject(call("GET", "user", null, token())).getString("name"));
        // Pausing and resuming the still-open profile must be enough to show the new name; no new
        // profile is created.
        profile.pause().resume();
        assertEquals("Newname", text(profile.get(), R.id.name_text));
    }

    @Test
    public void aNewEmailIsSavedAndTheProfileShowsIt() throws Exception {
        signIn("+358401400004", "Mailer");
        ActivityController<ProfileActivity> profile = openProfile();
        profile.get().findViewById(R.id.email_text).performClick();
        EditEmailActivity edit = Robolectric.buildActivity(EditEmailActivity.class, next(profile.get())).setup().get();
        TextView input = edit.findViewById(R.id.email_input);
        // The editor opens prefilled with the address the user already has.
        assertEquals("mailer@example.com", input.getText().toString());
        input.setText("new@example.com");
        edit.findViewById(R.id.save_button).performClick();
        await("the e-mail to be saved", edit::isFinishing);
        assertEquals("new@example.com", new JSONObject(call("GET", "user", null, token())).getString("email"));
        profile.pause().resume();
        assertEquals("new@example.com", text(profile.get(), R.id.email_text));
    }

    @Test
    public void choosingFinnishMarksItSavesItAndScreensComeBackInFinnish() throws Exception {
        signIn("+358401400005", "Kieli");
        // The test starts from English with no vehicle type, so English carries the check mark and
        // the switch to Finnish is a real change.
        SettingsManager.saveSettings(app(), null, "en");
        ProfileActivity profile = openProfile().get();
        profile.findViewById(R.id.language_text).performClick();
        LanguageSelectionActivity language = Robolectric.buildActivity(LanguageSelectionActivity.class, next(profile)).setup().get();
        TextView english = language.findViewById(R.id.english_option);
        // Index 2 of getCompoundDrawables is the right-hand drawable, which marks the current
        // language.
        assertNotNull(english.getCompoundDrawables()[2]);
        language.findViewById(R.id.finnish_option).performClick();
        // The choice is saved at once: the tertiary field of the loaded settings holds the
        // language code.
        assertEquals("fi", SettingsManager.loadSettings(app()).tertiary);
        // A profile opened afterwards runs under the new locale, so both its configuration and its
        // language label are Finnish.
        ProfileActivity again = openProfile().get();
        assertEquals("fi", again.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals(again.getString(R.string.language_finnish), text(again, R.id.language_text));
        // English is saved and loaded back, because settings outlive this test and later tests
        // compare English texts.
        SettingsManager.saveSettings(app(), null, "en");
        SettingsManager.loadSettings(app());
    }

    @Test
    public void logOutAsksThenClearsTheSessionAndClosesTheApp() throws Exception {
        signIn("+358401400006", "Leaver");
        ProfileActivity profile = openProfile().get();
        // The token is kept before logging out so that the backend can be asked with it
        // afterwards.
        String before = token();
        // Clicking the phone row is what asks to log out; the confirmation is the latest dialog
        // shown.
        profile.findViewById(R.id.phone_text).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        ask.findViewById(R.id.bind_dialog_positive).performClick();
        // Waits for a second dialog that differs from the confirmation and is showing: the notice
        // that follows the clearing of the session.
        await("the logged-out notice", () -> ShadowDialog.getLatestDialog() != ask && ShadowDialog.getLatestDialog().isShowing());
        assertNull(token());
        // the account is removed at the backend too: the old token no longer reaches it
        assertFalse(call("GET", "user", null, before).contains("Leaver"));
        // Accepting the notice finishes the profile activity.
        ShadowDialog.getLatestDialog().findViewById(R.id.bind_dialog_positive).performClick();
        assertTrue(profile.isFinishing());
    }
}
