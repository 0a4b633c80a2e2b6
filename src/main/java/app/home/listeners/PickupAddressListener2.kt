/*
 * Applies a pickup address chosen in another screen and reacts to dialog events on the home
 * screen. When the chosen address belongs to another Movit instance, that instance is selected and
 * requirements are checked again before the address is applied. A submitted code discards the
 * current order and reloads the screen. The action code given at construction decides what a click
 * does.
 */
package app.home.listeners

import android.Manifest
import android.app.Activity
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.dialogs.ClickListener
import app.dialogs.CodeSubmitListener
import app.support.FormatHelper
import fi.calnebex.optigocustomerapp.activities.main.HomeActivity
import fi.calnebex.optigocustomerapp.activities.main.HomeActivity.Companion.onAddressSelected
import fi.calnebex.optigocustomerapp.activities.main.HomeActivity.Companion.reload
import model.AddressResult
import api.*

class PickupAddressListener2(private val activity: HomeActivity, private val action: Int)
    : ActivityResultCallback<ActivityResult>, ClickListener, CodeSubmitListener
{
    // All three parameters are ignored; any submission clears the current order, reloads the
    // screen and listens for location again.
    override fun onCodeSubmitted(`object`: Int, requestCode: Int, code: String)
    {
        activity.orderRepository.clearCurrentOrder()
        activity.reload()
        activity.registerLocationListener()
    }

    override fun onActivityResult(result: ActivityResult)
    {
        if (result.resultCode == Activity.RESULT_OK)
        {
            val data = result.data ?: return
            // The result intent must carry an AddressResult under "addressResult", or this cast
            // throws.
            val addressResult = data.getSerializableExtra("addressResult") as AddressResult

            val instance = addressResult.movitInstanceId
            // A null instance id keeps the current instance; only a different, non-null id
            // triggers the switch.
            if (instance != null && instance != activity.requirementsService.currentMovitInstance.id)
            {
                activity.requirementsService.selectMovitInstance(instance)
                activity.checkRequirements()
            }

            val address = FormatHelper().convertToPlace(addressResult)
            activity.onAddressSelected(address)
        }
    }

    override fun onClick(view: View)
    {
        when (action)
        {
            1 ->
            {
                // Both location permissions are asked for together; the answer goes to the
                // activity's permission result handler, marked with its permissionRequestCode.
                activity.requestPermissions(arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION),
                    activity.permissionRequestCode)
            }
            2 ->
            {
            }
        }
    }
}
