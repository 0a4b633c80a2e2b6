/*
 * Applies a pickup address chosen in a picker to the current order. If the address names a
 * different instance, it first switches the selected instance and lets OrderConfirmationActivity
 * handle the change, then rebinds the activity's addresses. Clicks are ignored.
 */
package app.home.listeners

import android.view.View
import api.OrderManager
import api.SettingsManager
import app.support.FormatHelper
import app.dialogs.ClickListener
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import fi.calnebex.optigocustomerapp.activities.main.OrderConfirmationActivity
import model.AddressResult
import api.*

class PickupAddressListener(val activity: OrderConfirmationActivity) : ActivityResultCallback<ActivityResult>, ClickListener {
    override fun onActivityResult(result: ActivityResult) {
        val resultCode = result.resultCode
        // -1 is Activity.RESULT_OK; a cancelled picker or missing data leaves both instance and
        // order untouched.
        if (resultCode != -1) return
        val resultIntent = result.data ?: return

        val addressResult = resultIntent.getSerializableExtra("addressResult") as AddressResult
        // A null movitInstanceId keeps the current instance.
        addressResult.movitInstanceId?.let {
            // Switching to the address's instance tells the activity which one it left
            if (it != SettingsManager.getCurrentMovitInstance().id) {
                val oldInstanceId = SettingsManager.getCurrentMovitInstance().id
                SettingsManager.selectMovitInstance(it)
                OrderConfirmationActivity.handleInstanceChange(activity, oldInstanceId)
            }
        }
        // Switching happens before this assignment, so handleInstanceChange runs while the order
        // still holds the previous pickup.
        OrderManager.getCurrentOrder()?.pickupAddress = FormatHelper().convertToPlace(addressResult)
        activity.bindAddresses()
    }
    override fun onClick(view: View) {}
}
