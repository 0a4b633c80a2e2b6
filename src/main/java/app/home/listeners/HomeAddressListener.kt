/*
 * Serves the home screen in three roles, chosen by where an instance is registered: as a location
 * callback, as an activity result callback and as a dialog click listener. An address picked in
 * the address screen is turned into a favorite named "Home" and saved through
 * favoritesStore.syncSettings together with a HomeActionHandler of code 0. The action code given
 * at construction decides what a click does.
 */
package app.home.listeners

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.dialogs.ClickListener
import app.support.FormatHelper
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import fi.calnebex.optigocustomerapp.activities.main.HomeActivity
import fi.calnebex.optigocustomerapp.activities.menu.OrderDetailsActivity
import model.AddressResult
import model.FavoriteItem
import api.*

class HomeAddressListener(private val activity: HomeActivity, private val action: Int)
    : LocationCallback(), ActivityResultCallback<ActivityResult>, ClickListener
{
    // As the home screen's location callback (code 2) each fix is stored as the last known
    // location, which getLatLng and the location request of the home and address screens read.
    override fun onLocationResult(result: LocationResult)
    {
        // A result without a last location is ignored, so the stored location is never overwritten
        // with null here.
        val location = result.lastLocation ?: return
        LocationManager.lastLocation = location
    }

    override fun onActivityResult(result: ActivityResult)
    {
        if (result.resultCode == Activity.RESULT_OK)
        {
            val data = result.data ?: return
            // The result intent must carry an AddressResult under "addressResult", or this cast
            // throws.
            val addressResult = data.getSerializableExtra("addressResult") as AddressResult

            val address = FormatHelper().convertToPlace(addressResult)
            // The id is left null and the name is "Home"; WorkAddressListener builds the same kind
            // of item named "Work".
            val favoriteItem = FavoriteItem(null, "Home", address)

            activity.favoritesStore.syncSettings(activity, favoriteItem,
                HomeActionHandler(activity, 0))
        }
    }

    override fun onClick(view: View)
    {
        when (action)
        {
            1 ->
            {
            }
            3 ->
            {
            }
            else ->
            {
                // HomeClickListener builds this listener with code 4 for the pending-order
                // dialog's positive button, so that button lands in this branch.
                val intent = Intent(activity, OrderDetailsActivity::class.java)
                val job = activity.pendingOrder
                // With no pending order, a null orderId is put into the intent.
                intent.putExtra("orderId", job?.orderId)

                activity.startActivity(intent)
                activity.overridePendingTransition(2130772012, 2130772015)
            }
        }
    }
}
