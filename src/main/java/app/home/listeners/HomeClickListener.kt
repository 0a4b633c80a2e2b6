/*
 * Routes every click on the home screen to one HomeActivity operation, selected by the action code
 * given at construction. The branches read and change shared activity state: pickupAddress,
 * destinationAddress, recentResults with its adapter, the address panel views and the result
 * launchers. Branches that need an address from another screen only launch that screen; the chosen
 * address comes back through the launcher's registered callback. Each screen change is paired with
 * overridePendingTransition directly after its start or launch call.
 */
package app.home.listeners

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.app.ActivityCompat
import app.trips.ClickHandler as DialogClickListener
import app.home.listeners.ActivityResumeLambda as PickupTimeCallback
import android.app.AlertDialog
import android.widget.TextView
import api.*
import app.home.databinding.ProgressAlertDialog
import app.support.ErrorParser
import app.support.FormatHelper
import fi.calnebex.optigocustomerapp.activities.main.HomeActivity
import fi.calnebex.optigocustomerapp.activities.main.SelectAddressActivity
import fi.calnebex.optigocustomerapp.activities.main.SelectAddressMapActivity
import fi.calnebex.optigocustomerapp.activities.menu.CampaignDetailsActivity
import fi.calnebex.optigocustomerapp.activities.menu.MenuActivity

/**
 * One instance serves one view, and the action code fixes its behavior for every click.
 */
class HomeClickListener(private val activity: HomeActivity, private val action: Int)
    : View.OnClickListener
{
    override fun onClick(view: View)
    {
        // Inside with, unqualified names such as pickupAddress or showSearch resolve to the
        // activity's members.
        with (activity)
        {
            when (action)
            {
                0 ->
                {
                    // The pickup is reset before search opens, and the confirm button stays
                    // disabled until a new pickup is chosen.
                    pickupAddress = null
                    binding.addressPanel.confirmButton.isEnabled = false
                    showSearch("pickup")
                    // The keyboard is raised only when there is no search text yet.
                    if (searchQuery.isEmpty())
                    {
                        val searchField = binding.addressPanel.searchField
                        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        inputMethodManager.showSoftInput(searchField, InputMethodManager.SHOW_IMPLICIT)
                    }
                }
                1 ->
                {
                    val job = pendingOrder

                    val alertDialog = ProgressAlertDialog(this)
                    // Each dialog view gets the shared dialog click wrapper, which receives a home
                    // listener, its own number and the dialog itself.
                    alertDialog.iconView.setOnClickListener(DialogClickListener(DestinationAddressListener2(this, 3
                    ), 11, alertDialog))

                    alertDialog.positiveButton.setOnClickListener(DialogClickListener(HomeAddressListener(this, 4
                    ), 13, alertDialog))

                    alertDialog.titleText.setOnClickListener(DialogClickListener(WorkAddressListener(this, 4
                    ), 12, alertDialog))

                    // With no pending order the dialog still opens, showing its default texts.
                    if (job != null)
                    {
                        val pickup = job.pickupAddress
                        val destination = job.destinationAddress
                        val pickupTime = job.pickupTime

                        var pickupText = ""
                        if (pickup != null)
                        {
                            // A missing or blank displayName falls back to street and number; for
                            // example, streetName "Main" with streetNumber "5" gives "Main 5".
                            pickupText = if (pickup.displayName.isNullOrBlank())
                                "${pickup.streetName} ${pickup.streetNumber}"
                            else pickup.displayName!!
                        }
                        alertDialog.messageText.text = pickupText
                        alertDialog.negativeText.text = ErrorParser.formatShortAddress(pickup)

                        var destinationText = ""
                        if (destination != null)
                        {
                            destinationText = if (destination.displayName.isNullOrBlank())
                                "${destination.streetName} ${destination.streetNumber}"
                            else destination.displayName!!

                            alertDialog.neutralText.text = destinationText
                            alertDialog.footerText.text = ErrorParser.formatShortAddress(destination)

                            alertDialog.neutralText.visibility = View.VISIBLE
                        }
                        else alertDialog.neutralText.visibility = View.GONE

                        if (alertDialog.timeZoneHelper.hasTimezoneMismatch())
                            // pickupTime must be non-null on this path, or the !! throws; the
                            // converted time is delivered later to the callback.
                            alertDialog.timeZoneHelper.convertPickupTime(this, pickupTime!!, PickupTimeCallback(alertDialog, 20, pickupTime))
                        else
                        {
                            val formattedDate = FormatHelper().formatRelativeDateTime(this, pickupTime)
                            (alertDialog.contentView as TextView).text = formattedDate
                            // The button bar is hidden only when the time is shown directly; in
                            // the converting path it is left as the callback finds it.
                            alertDialog.buttonBar.visibility = View.GONE
                        }
                        // The title line shows only when there are two or more active orders, so a
                        // single order never shows it.
                        if (orderRepository.countActiveOrders() > 1) alertDialog.titleText.visibility = View.VISIBLE
                        else alertDialog.titleText.visibility = View.GONE
                    }

                    // Showing a dialog for an activity that is finishing can throw, so the dialog
                    // is shown only while the activity is still live.
                    if (!isFinishing) (alertDialog.dialog as AlertDialog).show()
                }
                2 ->
                {
                    priceRepository.selectedCampaign?.let {
                        // Without a selected campaign, or with a campaign lacking an id, this
                        // returns from onClick and nothing opens.
                        val campaignId = it.id ?: return
                        val intent = Intent(this, CampaignDetailsActivity::class.java)
                        intent.putExtra("campaignId", campaignId)
                        startActivity(intent)
                        overridePendingTransition(2130772012, 2130772015)
                    }
                }
                3 ->
                {
                    // With no home favorite saved, the address screen is opened to choose one;
                    // otherwise home becomes the pickup and search moves straight on to the
                    // destination.
                    if (favoritesStore.getHomeFavorite() == null)
                    {
                        val intent = Intent(this, SelectAddressActivity::class.java)
                        homeAddressResultLauncher.launch(intent)
                        overridePendingTransition(2130772012, 2130772015)
                    }
                    else
                    {
                        val home = favoritesStore.getHomeFavorite()
                        pickupAddress = home?.address
                        binding.addressPanel.searchField.setText(ErrorParser.formatAddress(pickupAddress))
                        showSearch("destination")
                    }
                }
                4 ->
                {
                    // Works like the home branch above, but uses the work favorite and the work
                    // launcher.
                    if (favoritesStore.getWorkFavorite() == null)
                    {
                        val intent = Intent(this, SelectAddressActivity::class.java)
                        workAddressResultLauncher.launch(intent)
                        overridePendingTransition(2130772012, 2130772015)
                    }
                    else
                    {
                        val work = favoritesStore.getWorkFavorite()
                        pickupAddress = work?.address
                        binding.addressPanel.searchField.setText(ErrorParser.formatAddress(pickupAddress))
                        showSearch("destination")
                    }
                }
                5 ->
                {
                    // In pickup mode the order is confirmed only once a pickup exists. In
                    // destination mode the first autocomplete result, index 0, is taken when there
                    // is one; only an empty list confirms directly.
                    if (addressField == StopType.PICKUP)
                    {
                        if (pickupAddress != null) confirmOrder()
                    }
                    else if (addressField == StopType.DESTINATION)
                    {
                        if (recentResults.isNotEmpty()) onAutocompleteSelected(0)
                        else confirmOrder()
                    }
                }
                6 ->
                {
                    hideKeyboard(binding.addressPanel.addressSettingViewBackImage)
                    hideSearchPanel()
                    // Re-selecting the kept pickup restores it on the map after the panel closes;
                    // the location listener is then registered again.
                    pickupAddress?.let { onPickupSelected(it) }
                    registerLocationListener()
                }
                7 ->
                {
                    startActivity(Intent(this, MenuActivity::class.java))
                    overridePendingTransition(2130772012, 2130772015)
                }
                8 ->
                {
                    // Clears everything tied to the pickup search; notifying the adapter empties
                    // the visible result list.
                    binding.addressPanel.searchField.setText("")
                    binding.addressPanel.clearButton.visibility = View.GONE
                    pickupAddress = null
                    binding.addressPanel.confirmButton.isEnabled = false
                    recentResults.clear()
                    viewAdapter.notifyDataSetChanged()
                }
                9 ->
                {
                    // Clears the destination the same way, but leaves the confirm button as it is.
                    binding.addressPanel.destinationField.setText("")
                    binding.addressPanel.destinationClearButton.visibility = View.GONE
                    destinationAddress = null
                    recentResults.clear()
                    viewAdapter.notifyDataSetChanged()
                }
                10 ->
                {
                    val intent = Intent(this, SelectAddressMapActivity::class.java)
                    // The map picker opens centered on focusLocation when one is known; with none,
                    // no coordinates are sent.
                    focusLocation?.let {
                        intent.putExtra("latitude", it.latitude)
                        intent.putExtra("longitude", it.longitude)
                    }
                    pickupAddressResultLauncher.launch(intent)
                    overridePendingTransition(2130772012, 2130772015)
                }
                11 ->
                {
                    val intent = Intent(this, SelectAddressMapActivity::class.java)
                    focusLocation?.let {
                        intent.putExtra("latitude", it.latitude)
                        intent.putExtra("longitude", it.longitude)
                    }
                    // Same as code 10, but the chosen point is delivered to the destination
                    // launcher.
                    destinationAddressResultLauncher.launch(intent)
                    overridePendingTransition(2130772012, 2130772015)
                }
                12 ->
                {
                    // A permission request is made only when both fine and coarse location are
                    // denied; either one granted is enough to move to the current location.
                    if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED
                        && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED)
                    {
                        requestLocationPermission()
                    }
                    else moveToCurrentLocation()
                }
                else ->
                {
                    // Any other code puts the current pickup back into the search field and
                    // switches to destination search.
                    binding.addressPanel.searchField.setText(ErrorParser.formatAddress(pickupAddress))
                    showSearch("destination")
                }
            }
        }
    }
}

// The pending-order dialog converts its pickup time with the time zone helper it was built with.
private val ProgressAlertDialog.timeZoneHelper: TimeZoneHelper
    get() = serviceA as TimeZoneHelper
