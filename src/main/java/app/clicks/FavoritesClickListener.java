/*
 * Handles taps on the favorites screen: index 0 closes it, 1 and 2 open the home and work slots,
 * and any other index starts adding a new favorite. An empty slot sends the user to address
 * selection through that slot's own result launcher, so the activity can tell which slot the
 * picked address belongs to. A filled slot opens the edit screen with the favorite's id. New
 * favorites use a third, separate launcher for the same reason.
 */
package app.clicks;

import android.content.Intent;
import android.view.View;

import fi.calnebex.optigocustomerapp.activities.main.SelectAddressActivity;
import fi.calnebex.optigocustomerapp.activities.menu.EditFavoriteActivity;
import fi.calnebex.optigocustomerapp.activities.menu.FavoritesActivity;

import model.FavoriteItem;

// One listener class serves several buttons of the screen; index selects the action.
public final class FavoritesClickListener implements View.OnClickListener {

    public final int index;
    public final FavoritesActivity activity;


    public FavoritesClickListener(FavoritesActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        FavoritesActivity activity = this.activity;
        switch (this.index) {
            case 0: {
                activity.finish();
                activity.overridePendingTransition(2130772011, 2130772016);
                break;
            }
            case 1: {
                // home: pick an address when none is set, otherwise edit the existing one
                if (activity.homeFavorite == null) {
                    Intent intent = new Intent(activity, SelectAddressActivity.class);
                    activity.homeAddressResultLauncher.launch(intent);
                    // The transition override follows each launch so the new screen enters with
                    // these animations.
                    activity.overridePendingTransition(2130772012, 2130772015);
                } else {
                    Intent intent = new Intent(activity, EditFavoriteActivity.class);
                    FavoriteItem homeFavorite = activity.homeFavorite;
                    // The field is read and checked again; the edit screen gets an id extra only
                    // when it is non-null.
                    if (homeFavorite != null) {
                        intent.putExtra("id", homeFavorite.id);
                    }
                    // The edit screen opens with startActivity, not a launcher, so no result comes
                    // back to this click.
                    activity.startActivity(intent);
                    activity.overridePendingTransition(2130772012, 2130772015);
                }
                break;
            }
            case 2: {
                // work: pick an address when none is set, otherwise edit the existing one
                if (activity.workFavorite == null) {
                    Intent intent = new Intent(activity, SelectAddressActivity.class);
                    activity.workAddressResultLauncher.launch(intent);
                    activity.overridePendingTransition(2130772012, 2130772015);
                } else {
                    Intent intent = new Intent(activity, EditFavoriteActivity.class);
                    FavoriteItem workFavorite = activity.workFavorite;
                    if (workFavorite != null) {
                        intent.putExtra("id", workFavorite.id);
                    }
                    activity.startActivity(intent);
                    activity.overridePendingTransition(2130772012, 2130772015);
                }
                break;
            }
            default: {
                Intent intent = new Intent(activity, SelectAddressActivity.class);
                // addFavoriteResultLauncher keeps this pick apart from the home and work picks.
                activity.addFavoriteResultLauncher.launch(intent);
                activity.overridePendingTransition(2130772012, 2130772015);
                break;
            }
        }
    }
}
