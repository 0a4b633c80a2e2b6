/*
 * Sets the current order's destination from an address-picker result and rebinds the
 * OrderConfirmationActivity's addresses; a click instead clears the current order and opens home.
 */
package app.home.listeners

import android.view.View
import api.OrderManager
import app.support.FormatHelper
import app.dialogs.ClickListener
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import fi.calnebex.optigocustomerapp.activities.main.OrderConfirmationActivity
import model.AddressResult
import api.*

class DestinationAddressListener(val activity: OrderConfirmationActivity) : ActivityResultCallback<ActivityResult>, ClickListener {
    override fun onActivityResult(result: ActivityResult) {
        val resultCode = result.resultCode
        // -1 is Activity.RESULT_OK, so a cancelled picker or a result without data changes
        // nothing.
        if (resultCode != -1) return

        result.data ?: return
        val addressResult = result.data!!.getSerializableExtra("addressResult") as AddressResult
        // If no order is current, the address is dropped, but the addresses are still rebound.
        OrderManager.getCurrentOrder()?.destinationAddress = FormatHelper().convertToPlace(addressResult)
        activity.bindAddresses()
    }
    override fun onClick(view: View) {
        OrderManager.clearCurrentOrder()
        activity.openHome()
    }
}
