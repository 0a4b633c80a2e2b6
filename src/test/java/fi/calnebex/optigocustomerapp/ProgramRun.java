/*
 * Walks through at most three screens from the launcher entry and prints the visible texts of each
 * screen it reaches.
 */
package fi.calnebex.optigocustomerapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The program's start under Robolectric (the Android host here), with the backend stand-in
 * running: the launcher entry of the manifest starts StartActivity, the app's own flow moves on,
 * and each screen it lands on is printed with the texts it shows. Not part of the test suite:
 * README's start command runs it with -Dtest=ProgramRun.
 */
public class ProgramRun extends AppTest {
    @Test
    public void start() throws Exception {
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        // A null intent ends the walk early; it is null when a screen starts nothing within the
        // wait.
        for (int screen = 0; screen < 3 && intent != null; screen++) {
            // The class comes from the Intent's component, so the same loop builds whichever
            // screen the previous one started.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            // A one-element array lets the lambdas store the Intent, because locals they capture
            // must be effectively final.
            Intent[] next = new Intent[1];
            // This first await returns true at once. It gives the app one pass to run and picks up
            // any screen it has already started.
            await("the app to settle on " + type.getSimpleName(), () -> {
                Intent started = shadowOf(activity).getNextStartedActivity();
                if (started != null && started.getComponent() != null) {
                    next[0] = started;
                }
                return true;
            });
            // Otherwise the loop polls for up to three seconds, skipping Intents that have no
            // component.
            long end = System.currentTimeMillis() + 3000;
            while (next[0] == null && System.currentTimeMillis() < end) {
                await("a moment", () -> {
                    Intent started = shadowOf(activity).getNextStartedActivity();
                    if (started != null && started.getComponent() != null) {
                        next[0] = started;
                    }
                    return next[0] != null || System.currentTimeMillis() >= end;
                });
            }
            System.out.println("== Screen: " + type.getSimpleName());
            print(activity.getWindow().getDecorView());
            intent = next[0];
        }
    }

    private static void print(View view) {
        // A hidden view is skipped with all its children, so only what is on screen is printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Texts are printed indented by three spaces; empty ones are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
