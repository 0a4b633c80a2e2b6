/*
 * Serves the favourite edit screen both as the callback for an address-picking result and as its
 * click listener. A returned address is turned into a place and wrapped in a new FavoriteItem that
 * keeps the old name but has a null id. The old favourite is then removed, with an
 * ActivityResumeLambda carrying that copy. A click removes the current favourite with an
 * EditFavoriteResultCallback instead.
 */
package app.clicks

import android.app.Activity
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import api.FavoriteManager
import app.dialogs.ClickListener
import app.home.listeners.ActivityResumeLambda
import app.support.FormatHelper
import fi.calnebex.optigocustomerapp.activities.menu.EditFavoriteActivity
import model.AddressResult
import model.FavoriteItem

class EditFavoriteListener(
    val activity: EditFavoriteActivity
) : ActivityResultCallback<ActivityResult>, ClickListener {

    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.also {
                // A missing extra makes this non-null cast throw.
                val item = it.getSerializableExtra("addressResult") as AddressResult
                val place = FormatHelper.convertToPlace(item)
                val favorite = activity.favorite
                val clonedItem = FavoriteItem(null, favorite?.name, place)
                FavoriteManager.removeFavorite(
                    activity, favorite!!,
                    ActivityResumeLambda(activity, 3, clonedItem)
                )
            }
        }
    }

    override fun onClick(v: View) {
        // When the activity has no favourite, the click does nothing.
        activity.favorite?.also {
            FavoriteManager.removeFavorite(activity, it, EditFavoriteResultCallback(activity, 0))
        }
    }
}
