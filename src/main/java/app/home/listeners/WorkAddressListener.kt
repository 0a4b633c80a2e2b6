/*
 * Saves an address chosen in the address screen as the favorite named "Work", through
 * favoritesStore.syncSettings with a HomeActionHandler of code 0, in the same way
 * HomeAddressListener saves "Home". As a click listener, the action code given at construction
 * decides what a click does.
 */
package app.home.listeners

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.dialogs.ClickListener
import app.support.FormatHelper
import fi.calnebex.optigocustomerapp.activities.main.HomeActivity
import fi.calnebex.optigocustomerapp.activities.menu.MyTripsActivity
import model.AddressResult
import model.FavoriteItem
import api.*

class WorkAddressListener(private val activity: HomeActivity, private val action: Int)
    : ActivityResultCallback<ActivityResult>, ClickListener
{
    override fun onActivityResult(result: ActivityResult)
    {
        if (result.resultCode == Activity.RESULT_OK)
        {
            val data = result.data ?: return
            // The result intent must carry an AddressResult under "addressResult"; a missing extra
            // or one of another type makes this cast throw.
            val addressResult = data.getSerializableExtra("addressResult") as AddressResult

            val address = FormatHelper().convertToPlace(addressResult)
            val favoriteItem = FavoriteItem(null, "Work", address)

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
            2 ->
            {
            }
            3 ->
            {
            }
            else ->
            {
                // HomeClickListener builds this listener with code 4 for the pending-order
                // dialog's title, so that click ends here and opens the trips screen.
                activity.startActivity(Intent(activity, MyTripsActivity::class.java))
                activity.overridePendingTransition(2130772012, 2130772015)
            }
        }
    }
}
