/*
 * Handles a destination address chosen in the address screen: a successful result's AddressResult
 * becomes a place, is stored as the home screen's destination and is written into the destination
 * field. As a dialog click listener, the action code given at construction decides whether a click
 * shows the location-services dialog or closes the app's task.
 */
package app.home.listeners

import android.app.Activity
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.dialogs.ClickListener
import app.support.ErrorParser
import app.support.FormatHelper
import fi.calnebex.optigocustomerapp.activities.main.HomeActivity
import model.AddressResult
import api.*

class DestinationAddressListener2(private val activity: HomeActivity, private val action: Int)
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

            // The stored place is what the destination field is filled from in the next step, so
            // it has to be set first.
            activity.destinationAddress = FormatHelper().convertToPlace(addressResult)

            activity.binding.addressPanel.destinationField.setText(ErrorParser.formatAddress(activity.destinationAddress))
            activity.binding.addressPanel.destinationClearButton.visibility = View.GONE
        }
    }

    override fun onClick(view: View)
    {
        when (action)
        {
            1 ->
            {
                activity.showLocationServicesDialog()
            }
            2 ->
            {
                // finishAffinity closes this activity and every activity below it in the same
                // task.
                activity.finishAffinity()
            }
        }
    }
}
