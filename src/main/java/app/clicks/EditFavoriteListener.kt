package app.clicks

import android.app.Activity
import android.view.View
import api.FavoriteManager
import app.dialogs.ClickListener
import app.home.listeners.ActivityResumeLambda
import app.support.FormatHelper
import fi.calnebex.optigocustomerapp.activities.menu.EditFavoriteActivity
import fi.calnebex.optigocustomerapp.models.AddressResult
import fi.calnebex.optigocustomerapp.models.FavoriteItem

class EditFavoriteListener(
    val activity: EditFavoriteActivity
) : d.b_2, ClickListener {

    override fun j(o: Any) {
        val result = o as d.a_2
        // Only OK results with data are handled; anything else is ignored.
        if (result.i == Activity.RESULT_OK) {
            result.j?.also {
                val item = it.getSerializableExtra("addressResult") as AddressResult
                val place = FormatHelper().convertToPlace(item)
                val favorite = activity.favorite
                // New item with no id, the old name and the chosen place; throws below if favorite
                // is null.
                val clonedItem = FavoriteItem(null, favorite?.name, place)
                FavoriteManager.removeFavorite(
                    activity, favorite!!,
                    ActivityResumeLambda(activity, 3, clonedItem)
                )
            }
        }
    }

    override fun onClick(v: View) {
        activity.favorite?.also {
            // Does nothing when no favorite is set.
            FavoriteManager.removeFavorite(activity, it, EditFavoriteResultCallback(activity, 0))
        }
    }
}
