/*
 * Shared base for Robolectric tests. One local backend runs for each test class, and every test
 * installs the Play services and Firebase hosts before it runs and clears Firebase afterwards.
 * Helpers sign a user in, launch the app, poll until a condition holds and call the backend
 * directly over HTTP. The backend is static, so all tests in a class share its state.
 */
package fi.calnebex.optigocustomerapp;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import api.SessionStore;
import backend.BackendServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

/**
 * Base of the app's tests: the backend stand-in from stubs/ runs on 127.0.0.1:8089, where the
 * app's default instance (instance_local) points, and the app runs under Robolectric.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws IOException {
        // Running with the system property app.log set to true sends the app's log lines to
        // standard output.
        if (Boolean.getBoolean("app.log")) {
            org.robolectric.shadows.ShadowLog.stream = System.out;
        }
        backend = new BackendServer(1000);
        backend.start(8089);
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /** Google Play services and Firebase as the app finds them on a phone: stand-ins from stubs/host. */
    @org.junit.Before
    public void installHosts() {
        host.PlayServicesRobolectric.install(app());
    }

    @org.junit.After
    public void clearFirebase() {
        // Removes the Firebase instances that the app's onCreate created, so the next test can
        // initialize them again.
        com.google.firebase.FirebaseApp.clearInstancesForTest();
    }

    protected static Application app() {
        return ApplicationProvider.getApplicationContext();
    }

    /** Runs the main looper until the condition holds, while the app's requests go to the backend. */
    protected static void await(String what, BooleanSupplier condition) {
        // The deadline is 15 seconds of real time; each round advances the main looper 20 ms, then
        // sleeps 20 ms so network replies can arrive.
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            // the app's clock moves on with the real one, so its delayed tasks and timers run too
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        // After the deadline the condition is checked once more, and the failure message names
        // what was awaited.
        assertTrue("timed out waiting for " + what, condition.getAsBoolean());
    }

    /**
     * Signs a user in as the activation screen does: the code that auth/register sends is
     * exchanged at auth/code, and the tokens are stored in the app's session.
     */
    protected static void signIn(String phone, String name) throws IOException {
        // The code that auth/register creates is read back from the server through lastCode, so
        // nothing has to be received.
        call("POST", "auth/register", "{\"phoneNumber\":\"" + phone + "\",\"appId\":\"test\"}", null);
        String tokens = call("POST", "auth/code", "{\"phoneNumber\":\"" + phone + "\",\"code\":\"" + backend.lastCode(phone) + "\"}", null);
        org.json.JSONObject json;
        try {
            json = new org.json.JSONObject(tokens);
            Context context = app();
            SessionStore.init(context);
            SessionStore.saveAccessToken(context, json.getString("accessToken"));
            SessionStore.saveRefreshToken(context, json.getString("refreshToken"));
            // Completes the profile with the new access token; the email's local part is the
            // lowercased name, e.g. "Tester" gives "tester".
            call("PUT", "user", "{\"name\":\"" + name + "\",\"email\":\"" + name.toLowerCase() + "@example.com\"}", json.getString("accessToken"));
        } catch (org.json.JSONException e) {
            // JSON errors are rethrown as IOException, so callers handle a single exception type.
            throw new IOException(e);
        }
    }

    /**
     * The app started from its launcher entry by the signed-in user, until the start flow opens
     * home and has loaded the service areas; returns the Intent that opens home.
     */
    protected static android.content.Intent startApp() {
        // Cleared first, so the wait below sees service areas loaded by this launch and not by an
        // earlier test.
        api.SettingsManager.movitInstances.clear();
        android.content.Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        // The scenario is closed when the block ends, which finishes the launched activity before
        // the home Intent is returned; callers start home themselves.
        try (androidx.test.core.app.ActivityScenario<android.app.Activity> scenario = androidx.test.core.app.ActivityScenario.launch(launch)) {
            android.content.Intent home = StartFlowTest.awaitNextScreen(scenario);
            await("the service areas", () -> !api.SettingsManager.movitInstances.isEmpty());
            return home;
        }
    }

    /** A call of the test's own to the backend stand-in. */
    protected static String call(String method, String path, String body, String token) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:8089/" + path).openConnection();
        connection.setRequestMethod(method);
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("X-Validation-Id", "test");
        if (token != null) {
            connection.setRequestProperty("Authorization", "Bearer " + token);
        }
        if (body != null) {
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        // Statuses of 400 and above are read from the error stream, because getInputStream throws
        // for them; the body is returned either way, and the status itself is not reported.
        try (InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
