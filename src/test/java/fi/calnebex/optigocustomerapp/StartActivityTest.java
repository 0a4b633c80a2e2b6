/*
 * Checks a first launch from the manifest's launcher Intent: StartActivity opens with its logo
 * image drawn, and the next screen it starts is the terms of service.
 */
package fi.calnebex.optigocustomerapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import androidx.test.core.app.ActivityScenario;

import fi.calnebex.optigocustomerapp.activities.main.StartActivity;
import fi.calnebex.optigocustomerapp.activities.onboarding.TermsOfServiceActivity;

import org.junit.Test;

public class StartActivityTest extends AppTest {
    @Test
    public void firstLaunchShowsTheLogoThenTheTerms() {
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        assertNotNull(launch);
        Intent next;
        // Try-with-resources closes the scenario once the next Intent is read, so the activity
        // does not carry over into other tests.
        try (ActivityScenario<Activity> scenario = ActivityScenario.launch(launch)) {
            scenario.onActivity(activity -> {
                assertEquals(StartActivity.class, activity.getClass());
                assertNotNull(((ImageView) activity.findViewById(2131362223)).getDrawable());
            });
            // the location permission is asked on the way; the screen after the logo is the terms
            next = StartFlowTest.awaitNextScreen(scenario);
        }
        assertEquals(TermsOfServiceActivity.class.getName(), next.getComponent().getClassName());
    }
}
