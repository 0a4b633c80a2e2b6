/*
 * Handles the main menu's entries. Index 0 closes the menu; 1, 2, 3 and 5 open the profile,
 * favorites, trips and campaign activation screens; 6 opens the dialer for the taxi center; 4 and
 * 7 do nothing; any other index opens app info. Each screen it opens is followed by a transition
 * override so the new screen enters with the same animations.
 */
package app.clicks;

import api.SettingsManager;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import fi.calnebex.optigocustomerapp.activities.menu.AppInfoActivity;
import fi.calnebex.optigocustomerapp.activities.menu.CampaignActivationActivity;
import fi.calnebex.optigocustomerapp.activities.menu.FavoritesActivity;
import fi.calnebex.optigocustomerapp.activities.menu.MenuActivity;
import fi.calnebex.optigocustomerapp.activities.menu.MyTripsActivity;
import fi.calnebex.optigocustomerapp.activities.menu.ProfileActivity;

import kotlin.text.StringsKt;

// One listener class serves several menu entries; index selects the action.
public final class MenuClickListener implements View.OnClickListener {

    public final int index;
    public final MenuActivity activity;


    /**
     * The index is fixed per instance, so one listener instance serves one menu entry.
     */
    public MenuClickListener(MenuActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        MenuActivity activity = this.activity;
        switch (this.index) {
            case 0: {
                activity.finish();
                // Calling overridePendingTransition right after finish replaces the default
                // closing animation with these two resources.
                activity.overridePendingTransition(2130772011, 2130772016);
                break;
            }
            case 1: {
                activity.startActivity(new Intent(activity, ProfileActivity.class));
                activity.overridePendingTransition(2130772012, 2130772015);
                break;
            }
            case 2: {
                activity.startActivity(new Intent(activity, FavoritesActivity.class));
                activity.overridePendingTransition(2130772012, 2130772015);
                break;
            }
            case 3: {
                activity.startActivity(new Intent(activity, MyTripsActivity.class));
                activity.overridePendingTransition(2130772012, 2130772015);
                break;
            }
            case 4: {
                // no action
                break;
            }
            case 5: {
                activity.startActivity(new Intent(activity, CampaignActivationActivity.class));
                activity.overridePendingTransition(2130772012, 2130772015);
                break;
            }
            case 6: {
                // open the dialer with the taxi center's number, if one is known
                try {
                    // A null currentMovitInstance throws here and is swallowed by the catch below, so the
                    // tap then does nothing.
                    String phoneNumber = SettingsManager.currentMovitInstance.taxiCenterPhoneNumber;
                    // A null or blank number, e.g. "  ", skips the dialer entirely.
                    if (phoneNumber != null && !StringsKt.isBlank(phoneNumber)) {
                        // ACTION_DIAL only opens the dialer with the number filled in, and the
                        // user still starts the call; Uri.fromParts builds the tel URI with the
                        // number as its scheme-specific part.
                        activity.startActivity(new Intent("android.intent.action.DIAL",
                                Uri.fromParts("tel", SettingsManager.currentMovitInstance.taxiCenterPhoneNumber, null)));
                    }
                } catch (Exception e) {
                    // a failed attempt to open the dialer is ignored
                }
                break;
            }
            case 7: {
                // no action
                break;
            }
            default: {
                // Reached for any index outside 0 to 7.
                activity.startActivity(new Intent(activity, AppInfoActivity.class));
                activity.overridePendingTransition(2130772012, 2130772015);
                break;
            }
        }
    }
}
