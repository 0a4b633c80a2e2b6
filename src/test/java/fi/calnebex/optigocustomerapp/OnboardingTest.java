/*
 * Tests that take a new user through the terms, phone number, activation code and user info
 * screens against the test backend. Each screen is built directly with Robolectric, and the Intent
 * the previous screen started is captured and used to launch the next, so the helpers chain:
 * acceptTerms, then enterNumber, then activationScreen. SessionStore's static prefs and editor and
 * AppState.instanceKey are cleared before and after every test so no session or instance carries
 * over. The activation codes the backend sent are read back through backend.lastCode.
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
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import api.ApiClient;
import api.AppState;
import api.SessionStore;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import fi.calnebex.optigocustomerapp.activities.main.HomeActivity;
import fi.calnebex.optigocustomerapp.activities.onboarding.ActivationCodeActivity;
import fi.calnebex.optigocustomerapp.activities.onboarding.PhoneNumberActivity;
import fi.calnebex.optigocustomerapp.activities.onboarding.TermsOfServiceActivity;
import fi.calnebex.optigocustomerapp.activities.onboarding.UserInfoActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

/** Terms, phone number, activation code and user info, as a new user goes through them. */
public class OnboardingTest extends AppTest {
    @Before
    @After
    public void freshSession() {
        SessionStore.prefs = null;
        SessionStore.editor = null;
        AppState.instanceKey = null;
    }

    /**
     * setup() drives the activity through create, start and resume before it is returned.
     */
    private static <T extends Activity> T launch(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * getNextStartedActivity takes one Intent per call, so Intents without a component are dropped
     * and polling goes on. The first Intent with a component is kept in the AtomicReference, which
     * the lambda can write to.
     */
    private static Intent awaitNextScreen(Activity activity) {
        AtomicReference<Intent> next = new AtomicReference<>();
        await("the next screen", () -> {
            Intent started = shadowOf(activity).getNextStartedActivity();
            if (started != null && started.getComponent() != null) {
                next.set(started);
            }
            return next.get() != null;
        });
        return next.get();
    }

    /** The text of the dialog on screen. */
    private static String awaitDialogText() {
        // The latest dialog must exist and be showing; a dismissed one does not count.
        await("a dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        StringBuilder text = new StringBuilder();
        collectText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        return text.toString();
    }

    /**
     * Walks the view tree depth first, appending each TextView's text on its own line, so button
     * labels count too. Unlike OrderOptionsTest.collect, it also takes hidden TextViews.
     */
    private static void collectText(View view, StringBuilder text) {
        if (view instanceof TextView) {
            text.append(((TextView) view).getText()).append('\n');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectText(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    /** The terms screen as the start screen opens it, accepted: the Intent it sends on. */
    private static Intent acceptTerms() {
        TermsOfServiceActivity terms = launch(TermsOfServiceActivity.class, new Intent(app(), TermsOfServiceActivity.class));
        // The checkbox row comes first, since the accept button stays disabled until it is ticked.
        terms.findViewById(R.id.checkbox_row).performClick();
        terms.findViewById(R.id.accept_button).performClick();
        return awaitNextScreen(terms);
    }

    /** The phone number screen with a number typed in and Continue pressed. */
    private static PhoneNumberActivity enterNumber(String countryCode, String number) {
        // Launched from the terms screen's own Intent, so it carries that screen's extras, such as
        // acceptedAt.
        PhoneNumberActivity phone = launch(PhoneNumberActivity.class, acceptTerms());
        ((EditText) phone.findViewById(R.id.country_code_input)).setText(countryCode);
        ((EditText) phone.findViewById(R.id.phone_input)).setText(number);
        phone.findViewById(R.id.continue_button).performClick();
        return phone;
    }

    private static ActivationCodeActivity activationScreen(String phoneNumber) {
        // The first four characters are the country code: "+358401230001" gives "+358" and
        // "401230001".
        Intent next = awaitNextScreen(enterNumber(phoneNumber.substring(0, 4), phoneNumber.substring(4)));
        assertEquals(ActivationCodeActivity.class.getName(), next.getComponent().getClassName());
        return launch(ActivationCodeActivity.class, next);
    }

    private static void typeCode(ActivationCodeActivity activation, String code) {
        // Only four fields, so a code of more than four digits would throw; a shorter one fills
        // the first fields and leaves the rest as they were.
        EditText[] digits = {activation.binding.codeDigit1, activation.binding.codeDigit2, activation.binding.codeDigit3, activation.binding.codeDigit4};
        for (int i = 0; i < code.length(); i++) {
            digits[i].setText(code.substring(i, i + 1));
        }
    }

    @Test
    public void termsLoadInTheDeviceLanguageAskForNotificationsAndAcceptingGoesOn() {
        TermsOfServiceActivity terms = launch(TermsOfServiceActivity.class, new Intent(app(), TermsOfServiceActivity.class));
        // The terms page follows the default locale: English here, Finnish below.
        assertTrue(shadowOf((WebView) terms.findViewById(R.id.terms_web_view)).getLastLoadedUrl().endsWith("_en.html"));
        assertEquals("android.permission.POST_NOTIFICATIONS", shadowOf(terms).getLastRequestedPermission().requestedPermissions[0]);
        Button accept = terms.findViewById(R.id.accept_button);
        assertFalse(accept.isEnabled());
        terms.findViewById(R.id.checkbox_row).performClick();
        accept.performClick();
        Intent next = awaitNextScreen(terms);
        assertEquals(PhoneNumberActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.hasExtra("acceptedAt"));

        // The locale is restored in finally so later tests keep the device's own.
        Locale device = Locale.getDefault();
        Locale.setDefault(new Locale("fi", "FI"));
        try {
            terms = launch(TermsOfServiceActivity.class, new Intent(app(), TermsOfServiceActivity.class));
            assertTrue(shadowOf((WebView) terms.findViewById(R.id.terms_web_view)).getLastLoadedUrl().endsWith("_fi.html"));
        } finally {
            Locale.setDefault(device);
        }
    }

    @Test
    public void aNumberIsRegisteredAndTheCodeScreenOpens() {
        PhoneNumberActivity phone = launch(PhoneNumberActivity.class, acceptTerms());
        EditText code = phone.findViewById(R.id.country_code_input);
        Button next = phone.findViewById(R.id.continue_button);
        // A bare "+" as country code keeps Continue disabled, while "+358" enables it.
        code.setText("+");
        ((EditText) phone.findViewById(R.id.phone_input)).setText("40 123 4567");
        assertFalse(next.isEnabled());
        code.setText("+358");
        assertTrue(next.isEnabled());
        next.performClick();
        Intent activation = awaitNextScreen(phone);
        assertEquals(ActivationCodeActivity.class.getName(), activation.getComponent().getClassName());
        // The country code and number are joined with spaces dropped: "+358" and "40 123 4567"
        // give "+358401234567".
        assertEquals("+358401234567", activation.getStringExtra("phoneNumber"));
        // A code recorded for the number shows the registration reached the backend.
        assertTrue(backend.lastCode("+358401234567") != null);
    }

    @Test
    public void aRefusedNumberShowsTheError() {
        enterNumber("+358", "12ab");
        assertTrue(awaitDialogText().contains("Invalid phone number"));
    }

    @Test
    public void threeTapsOnTheTitleSwitchTheInstance() {
        PhoneNumberActivity phone = launch(PhoneNumberActivity.class, acceptTerms());
        View title = phone.findViewById(R.id.page_title);
        // The third tap in a row opens the instance dialog.
        title.performClick();
        title.performClick();
        title.performClick();
        Dialog instances = ShadowDialog.getLatestDialog();
        assertTrue(instances.isShowing());
        instances.findViewById(R.id.instance_option_2).performClick();
        assertEquals("demo", SessionStore.getInstanceKey(app()));
        assertEquals("Demo", SessionStore.instanceName);
        assertTrue(ShadowToast.getTextOfLatestToast().toString().contains("demo"));
    }

    @Test
    public void theCodeIsTypedDigitByDigitAndSignsTheUserIn() throws Exception {
        ActivationCodeActivity activation = activationScreen("+358401230001");
        String code = backend.lastCode("+358401230001");
        typeCode(activation, code.substring(0, 1));
        // Typing one digit moves focus on to the second field.
        assertTrue(activation.binding.codeDigit2.isFocused());
        typeCode(activation, code.substring(0, 3));
        // Three digits are not enough to submit.
        assertFalse(activation.binding.submitButton.isEnabled());
        typeCode(activation, code);
        activation.binding.submitButton.performClick();
        assertEquals(UserInfoActivity.class.getName(), awaitNextScreen(activation).getComponent().getClassName());
        // The token is stored under a key prefixed by the instance name.
        String token = SessionStore.prefs.getString(SessionStore.instanceName + "ACCESS_TOKEN", null);
        assertEquals("+358401230001", new JSONObject(call("GET", "user", null, token)).getString("phoneNumber"));
    }

    @Test
    public void aWrongCodeShowsTheErrorAndTheCountdownGoesOn() {
        ActivationCodeActivity activation = activationScreen("+358401230002");
        String code = backend.lastCode("+358401230002");
        // The code typed always differs from the real one: "2222" when the real code is "1111",
        // otherwise "1111".
        typeCode(activation, code.equals("1111") ? "2222" : "1111");
        activation.binding.submitButton.performClick();
        assertTrue(awaitDialogText().contains("Invalid code"));
        // the countdown goes on, so a new code can still be asked for
        activation.remainingSeconds = 1;
        await("the resend button", () -> activation.binding.resendButton.getVisibility() == View.VISIBLE);
    }

    @Test
    public void theCountdownRunsOutAndResendRegistersAgain() {
        ActivationCodeActivity activation = activationScreen("+358401230003");
        // Waits for the countdown to have started ticking before cutting it short.
        await("the countdown", () -> activation.binding.countdownText.getText().toString().equals("59"));
        activation.remainingSeconds = 1; // a minute later
        await("the resend button", () -> activation.binding.resendButton.getVisibility() == View.VISIBLE);

        // The queue is created here if no request has made it yet, so the listener can be attached
        // before the click.
        if (ApiClient.requestQueue == null) {
            ApiClient.requestQueue = Volley.newRequestQueue(app());
        }
        // Volley reports events from its own threads while await reads the list, hence a
        // thread-safe list.
        List<String> sent = new CopyOnWriteArrayList<>();
        RequestQueue.RequestEventListener listener = (request, event) -> sent.add(request.getUrl());
        ApiClient.requestQueue.addRequestEventListener(listener);
        try {
            activation.binding.resendButton.performClick();
            // The resend button hides at once on the click, before any answer.
            assertEquals(View.GONE, activation.binding.resendButton.getVisibility());
            await("auth/register again", () -> sent.contains(SessionStore.baseUrl + "auth/register"));
        } finally {
            // Removed in finally because the queue is static and shared with the other tests.
            ApiClient.requestQueue.removeRequestEventListener(listener);
        }
    }

    @Test
    public void userInfoIsPrefilledAndSavedBeforeHome() throws Exception {
        signIn("+358401230004", "Liisa");
        UserInfoActivity info = launch(UserInfoActivity.class, new Intent(app(), UserInfoActivity.class));
        EditText name = info.findViewById(R.id.name_input);
        EditText email = info.findViewById(R.id.email_input);
        await("the stored user", () -> name.getText().toString().equals("Liisa"));
        assertEquals("liisa@example.com", email.getText().toString());

        // A blank name is refused with a dialog, which is dismissed before the valid values are
        // typed.
        name.setText(" ");
        info.findViewById(R.id.submit_button).performClick();
        awaitDialogText();
        ShadowDialog.getLatestDialog().dismiss();

        name.setText("Liisa Virtanen");
        email.setText("liisa.virtanen@example.com");
        info.findViewById(R.id.submit_button).performClick();
        assertEquals(HomeActivity.class.getName(), awaitNextScreen(info).getComponent().getClassName());
        // The saved values are read back from the backend with the stored token.
        String token = SessionStore.prefs.getString(SessionStore.instanceName + "ACCESS_TOKEN", null);
        JSONObject user = new JSONObject(call("GET", "user", null, token));
        assertEquals("Liisa Virtanen", user.getString("name"));
        assertEquals("liisa.virtanen@example.com", user.getString("email"));
    }
}
