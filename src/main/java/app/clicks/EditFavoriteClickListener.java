/*
 * Handles the favorite editing screen's buttons: index 0 closes the screen, index 1 opens address
 * selection seeded with the favorite's current street and coordinates, and any other index asks
 * before deleting. The picked address comes back through the activity's addressResultLauncher. The
 * delete choice goes to the two actions set on the dialog. Every read of the activity's favorite
 * is null-checked, so a screen with no favorite loaded passes nulls instead of throwing.
 */
package app.clicks;

import app.home.listeners.MultiTypeHandler;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;

import fi.calnebex.optigocustomerapp.activities.main.SelectAddressActivity;
import fi.calnebex.optigocustomerapp.activities.menu.EditFavoriteActivity;

import app.injection.MessageDialog;

import model.FavoriteItem;

// One listener class serves several buttons of the screen; index selects the action.
public final class EditFavoriteClickListener implements View.OnClickListener {

    public final int index;
    public final EditFavoriteActivity activity;


    public EditFavoriteClickListener(EditFavoriteActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }
    @Override
    public void onClick(View it) {
        EditFavoriteActivity activity = this.activity;
        switch (this.index) {
            case 0: {
                activity.finish();
                activity.overridePendingTransition(2130772011, 2130772016);
                break;
            }
            case 1: {
                // pick a new address, starting from the current one
                Intent intent = new Intent(activity, SelectAddressActivity.class);
                FavoriteItem favorite = activity.favorite;
                // startAddress carries only the street name; a null favorite puts a null extra.
                intent.putExtra("startAddress", favorite != null ? favorite.address.streetName : null);
                FavoriteItem favoriteForLatitude = activity.favorite;
                LatLng latitudeLocation;
                Double latitude;
                // The latitude is a boxed Double, so a missing favorite or location can be passed
                // as null rather than 0.0.
                if (favoriteForLatitude != null && (latitudeLocation = favoriteForLatitude.address.location) != null) {
                    latitude = latitudeLocation.latitude;
                } else {
                    latitude = null;
                }
                intent.putExtra("startLatitude", latitude);
                FavoriteItem favoriteForLongitude = activity.favorite;
                LatLng longitudeLocation;
                Double longitude;
                // The longitude is looked up separately but from the same location, so it is null
                // exactly when the latitude is.
                if (favoriteForLongitude != null && (longitudeLocation = favoriteForLongitude.address.location) != null) {
                    longitude = longitudeLocation.longitude;
                } else {
                    longitude = null;
                }
                intent.putExtra("startLongitude", longitude);
                // Launching through the result launcher rather than startActivity is what routes
                // the picked address back to the activity.
                activity.addressResultLauncher.launch(intent);
                // The transition override follows the launch so the selection screen enters with
                // these animations.
                activity.overridePendingTransition(2130772012, 2130772015);
                break;
            }
            default: {
                // ask for confirmation before deleting the favorite
                MessageDialog dialog = new MessageDialog(activity);
                String title = activity.getString(2131886253);
                ((TextView) dialog.titleText).setText(title);
                String messageFormat = activity.getString(2131886252);
                StringBuilder builder = new StringBuilder();
                FavoriteItem favorite = activity.favorite;
                // The address text is street, space, number, comma, city, e.g. "Main St 5,
                // Helsinki"; with no favorite, StringBuilder appends the text "null" for each
                // part.
                StringBuilder streetBuilder = builder.append(favorite != null ? favorite.address.streetName : null).append(' ');
                FavoriteItem favoriteForNumber = activity.favorite;
                StringBuilder numberBuilder = streetBuilder.append(favoriteForNumber != null ? favoriteForNumber.address.streetNumber : null).append(", ");
                FavoriteItem favoriteForCity = activity.favorite;
                // String.format fills the resource's format string with that address text.
                dialog.setMessage(String.format(messageFormat,
                        numberBuilder.append(favoriteForCity != null ? favoriteForCity.address.city : null).toString()));
                String positiveText = activity.getString(2131886251);
                ((Button) dialog.positiveButton).setText(positiveText);
                String negativeText = activity.getString(2131886249);
                ((Button) dialog.negativeButton).setText(negativeText);
                dialog.setNotCancelable();
                // The positive action receives the activity so it can carry out the delete; the
                // negative action gets its own handler.
                dialog.setPositiveAction(new EditFavoriteListener(activity));
                dialog.setNegativeAction(new CancelDeleteAction(activity));
                // Showing is skipped while the activity is finishing, because its window may
                // already be going away.
                if (!activity.isFinishing()) {
                    dialog.show();
                }
                break;
            }
        }
    }
}
