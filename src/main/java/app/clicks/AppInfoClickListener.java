/*
 * Handles taps on the app info screen, with the constructor's index fixing which action one
 * instance performs. Index 0 closes the screen with a transition. Index 1 opens the terms of
 * service in an outside viewer. Any other index opens a link read from a string resource.
 */
package app.clicks;

import api.SettingsManager;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import fi.calnebex.optigocustomerapp.activities.menu.AppInfoActivity;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

// One listener class serves several buttons of the screen; index selects the action.
public final class AppInfoClickListener implements View.OnClickListener {

    /**
     * Set when the listener is built and never changed; 0 and 1 have their own cases, and every
     * other value falls to the default branch.
     */
    public final int index;
    public final AppInfoActivity activity;


    public AppInfoClickListener(AppInfoActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        AppInfoActivity activity = this.activity;
        switch (this.index) {
            case 0: {
                activity.finish();
                activity.overridePendingTransition(2130772011, 2130772016);
                break;
            }
            case 1: {
                // Finnish terms unless neither the app nor the device uses Finnish
                String url = !Intrinsics.areEqual((String) SettingsManager.sessionSettings.tertiary, "fi")
                        && !Intrinsics.areEqual(Locale.getDefault().getLanguage(), "fi")
                        ? "https://www.taxi-company.example/customer-app-terms-of-service/"
                        : "https://www.taxi-company.example/asiakassovellus-kayttoehdot/";
                // An implicit VIEW intent lets the system pick the app that handles the web
                // address; the default branch repeats the same pattern.
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse(url));
                activity.startActivity(intent);
                break;
            }
            default: {
                // The link comes from a string resource, so it can differ with the app's resource
                // configuration.
                String url = activity.getString(2131886524);
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse(url));
                activity.startActivity(intent);
                break;
            }
        }
    }
}
