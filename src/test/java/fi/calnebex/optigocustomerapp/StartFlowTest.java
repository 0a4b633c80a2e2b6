/*
 * Tests where the start activity leads under different launches: with a valid session, with the
 * restart extra, and from a notification that carries an OrderId. awaitNextScreen is also used by
 * StartActivityTest; it reads started Intents from the running activity until one names a screen.
 */
package fi.calnebex.optigocustomerapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ActivityScenario;

import api.SessionStore;

import fi.calnebex.optigocustomerapp.activities.main.HomeActivity;
import fi.calnebex.optigocustomerapp.activities.main.StartActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

/** Where the start screen goes on to. (First launch to the terms: StartActivityTest.) */
public class StartFlowTest extends AppTest {
    @Before
    @After
    public void freshSession() {
        SessionStore.prefs = null;
        SessionStore.editor = null;
    }

    /** Waits until the activity starts a screen of the app and returns that Intent. */
    static Intent awaitNextScreen(ActivityScenario<Activity> scenario) {
        AtomicReference<Intent> next = new AtomicReference<>();
        // Each poll looks at the activity through onActivity. Intents with no component are passed
        // over, and the first one that names a screen is kept.
        await("the next screen", () -> {
            scenario.onActivity(activity -> {
                Intent started = shadowOf(activity).getNextStartedActivity();
                if (started != null && started.getComponent() != null) {
                    next.set(started);
                }
            });
            return next.get() != null;
        });
        return next.get();
    }

    @Test
    public void aValidSessionGoesOnToHome() throws Exception {
        signIn("+358401110001", "Aino");
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        try (ActivityScenario<Activity> scenario = ActivityScenario.launch(launch)) {
            assertEquals(HomeActivity.class.getName(), awaitNextScreen(scenario).getComponent().getClassName());
        }
    }

    @Test
    public void restartSetsUpAtOnceWhileAPlainLaunchWaitsForTheLogo() {
        String channel = app().getString(R.string.order_channel_id);
        NotificationManager notifications = app().getSystemService(NotificationManager.class);
        // A plain launch without the restart extra does not create the order notification channel
        // at once; after 1100 ms of main-looper time it exists.
        ActivityController<StartActivity> plain = Robolectric.buildActivity(StartActivity.class).setup();
        assertNull(notifications.getNotificationChannel(channel));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertNotNull(notifications.getNotificationChannel(channel));
        plain.destroy();

        // The channel is deleted so the second launch has to create it again. With restart set,
        // create alone makes it, with no wait.
        notifications.deleteNotificationChannel(channel);
        Intent restart = new Intent(app(), StartActivity.class).putExtra("restart", true);
        Robolectric.buildActivity(StartActivity.class, restart).create();
        assertNotNull(notifications.getNotificationChannel(channel));
    }

    @Test
    public void anOrderIdOpensHome() {
        // a tapped push notification opens the launcher entry with the message's data as extras
        Intent fromNotification = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName()).putExtra("OrderId", "1001");
        // create is enough: the Intent to home is already started while the activity is being
        // created.
        StartActivity activity = Robolectric.buildActivity(StartActivity.class, fromNotification).create().get();
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
