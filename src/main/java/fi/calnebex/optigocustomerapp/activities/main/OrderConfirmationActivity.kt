/*
 * Runs the order confirmation screen, which lets the user check a new order before placing it or
 * change an existing one. onCreate picks the mode from the "orderId" extra, wires the buttons,
 * loads default or existing requirements and registers the two address result launchers. onResume
 * then fills in promo code, pickup time, vehicle, discount and addresses, requests the map, and
 * asks ApiClient for a price estimate whose answer arrives through OrderConfirmationCallback. All
 * state lives in the shared OrderManager's current order, so every view refresh reads it again
 * rather than keeping a local copy. The companion's static methods are entry points for listener
 * and callback classes that hold a reference to this activity.
 */
package fi.calnebex.optigocustomerapp.activities.main

import app.home.listeners.CallbackRegistry
import app.home.listeners.DestinationAddressListener
import listeners.MapClickListener
import app.home.listeners.MultiTypeHandler
import app.home.listeners.OrderClickListener
import app.home.listeners.OrderConfirmationCallback
import app.home.listeners.OrderConfirmationClickListener
import app.home.listeners.OrderMode
import app.home.listeners.PickupAddressListener
import app.home.listeners.RouteFitLayoutListener
import app.injection.MessageDialog
import com.google.android.gms.maps.model.RuntimeRemoteException
import app.home.databinding.OrderConfirmationBinding
import app.support.ErrorParser
import app.support.FormatHelper
import api.ApiClient
import api.CampaignManager
import api.OrderManager
import api.SessionStore
import api.SettingsManager
import api.TimeZoneHelper
import api.*
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import model.ErrorInfo
import model.Order
import logging.Logger
import androidx.activity.result.contract.ActivityResultContracts
import android.content.Intent
import android.os.Bundle
import android.os.RemoteException
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import fi.calnebex.optigocustomerapp.core.OptigoCustomerApp
import fi.calnebex.optigocustomerapp.models.Requirement
import java.util.Date
import java.util.Locale

/**
 * Also acts as the map's ready callback and info-window adapter, so it is passed as "this" to
 * getMapAsync and setInfoWindowAdapter.
 */
class OrderConfirmationActivity : BaseActivity(), OnMapReadyCallback, GoogleMap.InfoWindowAdapter, GoogleMap.OnInfoWindowClickListener {

    /**
     * Log tag used by handleInstanceChange.
     */
    @JvmField
    val TAG = OrderConfirmationActivity::class.java.simpleName
    val sessionStore = SessionStore.INSTANCE
    @JvmField
    val orderManager = OrderManager.INSTANCE
    val settingsManager = SettingsManager.INSTANCE
    val apiClient = ApiClient.INSTANCE
    val campaignManager = CampaignManager.INSTANCE
    val timeZoneHelper = TimeZoneHelper.INSTANCE
    // The same settings and campaign singletons under the names the result callbacks read.
    @JvmField
    val requirementHelper = SettingsManager.INSTANCE
    @JvmField
    val trackingHelper = CampaignManager.INSTANCE
    val appUtils = OptigoCustomerApp.appUtils

    /**
     * NEW_ORDER unless onCreate finds an "orderId" extra; it decides the confirm button text,
     * whether the options button shows, and whether the selected campaign is copied onto the
     * order.
     */
    @JvmField
    var orderMode = OrderMode.NEW_ORDER

    /**
     * Zoom used when only the pickup point is known and there is no route to fit.
     */
    val DEFAULT_ZOOM = 15.6f

    lateinit var binding: OrderConfirmationBinding

    /**
     * Keeps the real id of the order under edit, because the working copy's own id is overwritten
     * with "under_edit".
     */
    @JvmField
    var currentOrderId: String? = null
    var editedOrder: Order? = null

    /**
     * Null until onCreate registers them; registration has to happen before the activity is
     * started, which is why it is done in onCreate.
     */
    var pickupLauncher: ActivityResultLauncher<Intent>? = null
    var destinationLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * Assigned only in onMapReady; reading it earlier throws because it is lateinit.
     */
    lateinit var map: GoogleMap

    /**
     * Shown in the "duration" marker's info window; nothing in this class assigns it.
     */
    @JvmField
    var durationMinutes = 0
    @JvmField
    var location: LatLng? = null

    /**
     * Works out the screen mode and prepares the current order; the views are filled later in
     * onResume.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = OrderConfirmationBinding.inflate(layoutInflater)
        setContentView(binding.rootView)
        appUtils.applyEdgeToEdge(window, binding.rootView)
        val intent1 = intent
        // The mere presence of the extra switches to edit mode, even if its value turns out to be
        // null.
        val hasOrderId = intent1.hasExtra("orderId")
        if (hasOrderId) {
            orderMode = OrderMode.EDIT_ORDER
            val orderId = intent1.getStringExtra("orderId")
            val fetched0 = if (orderId != null) {
                orderManager.findOrderById(orderId)
            } else {
                null
            }
            // Work on a copy so the stored order stays unchanged while editing
            editedOrder = fetched0?.copy(fetched0.requirements?.let { ArrayList(it) })
            if (editedOrder != null) {
                // The real id is saved first, then replaced on the copy, so the order in progress
                // can be told apart from stored orders while currentOrderId still points at the
                // original.
                currentOrderId = editedOrder!!.id
                editedOrder!!.id = "under_edit"
                orderManager.setCurrentOrder(editedOrder!!)
            } else {
                // When no order can be loaded, home is opened and this screen finishes; the rest of
                // onCreate still runs in EDIT_ORDER mode.
                openHome()
                finish()
            }
        }
        // Back presses go through CallbackRegistry with kind 3 instead of the default handler.
        onBackPressedDispatcher.addCallback(this, CallbackRegistry(this, 3))
        if (orderMode == OrderMode.EDIT_ORDER) {
            binding.optionsButton.visibility = View.GONE
            binding.confirmButton.text = getString(2131886538)
        } else {
            binding.optionsButton.visibility = View.VISIBLE
            binding.confirmButton.text = getString(2131886230)
        }
        // Each button gets the same listener class with its own index, 0 to 8.
        binding.optionsButton.setOnClickListener(OrderConfirmationClickListener(this, 0))
        binding.backButton.setOnClickListener(OrderConfirmationClickListener(this, 1))
        binding.pickupAddressButton.setOnClickListener(OrderConfirmationClickListener(this, 2))
        binding.destinationAddressButton.setOnClickListener(OrderConfirmationClickListener(this, 3))
        binding.confirmButton.setOnClickListener(OrderConfirmationClickListener(this, 4))
        binding.vehicleTypeButton.setOnClickListener(OrderConfirmationClickListener(this, 5))
        binding.pickupTimeButton.setOnClickListener(OrderConfirmationClickListener(this, 6))
        binding.promoCodeButton.setOnClickListener(OrderConfirmationClickListener(this, 7))
        binding.priceButton.setOnClickListener(OrderConfirmationClickListener(this, 8))
        // New orders start with the session's default requirements; edited orders put their own
        // requirement ids back through OrderManager.
        if (orderMode == OrderMode.NEW_ORDER) {
            val settings = settingsManager.sessionSettings
            val defaultRequirements = settings.defaultRequirements as ArrayList<Requirement>?
            if (defaultRequirements != null && !defaultRequirements.isEmpty()) {
                for (requirement in (settings.defaultRequirements as ArrayList<Requirement>?)!!) {
                    orderManager.addRequirement(requirement.id!!)
                }
            }
        } else {
            // Each null and empty check guards the loop, so an order without requirements adds
            // nothing.
            if (editedOrder != null && editedOrder!!.requirements != null && !editedOrder!!.requirements!!.isEmpty()) {
                for (requirementId in editedOrder!!.requirements!!) {
                    orderManager.addRequirement(requirementId)
                }
            }
        }
        // Results from the pickup and destination pickers come back through these listeners.
        pickupLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), PickupAddressListener(this))
        destinationLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), DestinationAddressListener(this))
    }

    /**
     * Rebuilds every view from the current order each time the screen comes to the front, so
     * changes made in other screens show up here.
     */
    override fun onResume() {
        super.onResume()
        val orderId = currentOrderId
        val id = orderId ?: ""
        appUtils.restartIfNeeded(this)
        // The order is tagged with the active Movit instance on each resume, so a change of
        // instance is reflected before the estimate is requested.
        orderManager.currentOrder?.movitInstanceId = settingsManager.currentInstance.id
        val promoCode = orderManager.currentOrder?.promoCode
        // A non-blank code shows the code text with a different leading icon; null or blank clears
        // the text.
        if (!promoCode.isNullOrBlank()) {
            binding.promoCodeText.text = orderManager.currentOrder!!.promoCode
            binding.promoCodeText.setCompoundDrawablesWithIntrinsicBounds(2131230947, 0, 2131230930, 0)
        } else {
            binding.promoCodeText.text = ""
            binding.promoCodeText.setCompoundDrawablesWithIntrinsicBounds(2131230946, 0, 2131230930, 0)
        }
        // This must run before the price request below. It fills in a default car type when the
        // order has none, and fetchBookingEstimate is only called once a car type id is present.
        updateVehicleView()
        val order5 = orderManager.currentOrder
        // With a timezone mismatch the converted time is requested asynchronously through callback
        // kind 3 and the text is not set here.
        if (order5?.pickupTime != null) {
            val mismatch1 = timeZoneHelper.hasTimezoneMismatch()
            if (mismatch1) {
                val pickupTime4 = orderManager.currentOrder!!.pickupTime
                timeZoneHelper.convertPickupTime(this, pickupTime4!!, OrderConfirmationCallback(this, 3))
            } else {
                // The label is followed by the relative time with its first letter capitalized, so
                // for example "tomorrow 14:00" becomes "Tomorrow 14:00".
                val networkString1 = getString(2131886519) + " %s"
                val displayTime2 = FormatHelper().formatRelativeDateTime(this, orderManager.currentOrder!!.pickupTime)!!
                    .replaceFirstChar { it.titlecase(Locale.ROOT) }
                val formattedTimeString2 = String.format(networkString1, displayTime2)
                binding.pickupTimeText.text = formattedTimeString2
            }
            binding.pickupTimeText.setCompoundDrawablesWithIntrinsicBounds(2131230915, 0, 2131230930, 0)
        } else {
            val defaultString3 = getString(2131886518)
            binding.pickupTimeText.text = defaultString3
            binding.pickupTimeText.setCompoundDrawablesWithIntrinsicBounds(2131230933, 0, 2131230930, 0)
        }
        updateDiscountView()
        // The map is asked for before the estimate, whose answer draws the route on it.
        val order4 = orderManager.currentOrder
        // Without pickup coordinates, no map is requested; a non-cancelable dialog is shown
        // instead, and its only button is handled by MultiTypeHandler kind 0.
        if (order4 != null && order4.pickupAddress?.latLng != null) {
            bindAddresses()
            val mapFragment: SupportMapFragment? = supportFragmentManager.findFragmentById(2131362228) as? SupportMapFragment
            mapFragment?.getMapAsync(this)
        } else {
            val dialog0 = MessageDialog(this)
            val title1 = getString(2131886273)
            (dialog0.titleView as TextView).text = title1
            val text3 = getString(2131886414)
            dialog0.setMessage(text3)
            val okay1 = getString(2131886499)
            (dialog0.positiveButton as Button).text = okay1
            dialog0.setNotCancelable()
            dialog0.hideNegativeButton()
            val dialogCallback = MultiTypeHandler(0, this)
            dialog0.setPositiveListener(dialogCallback)
            // Dialogs are skipped while the activity is finishing, since its window may already be
            // going away.
            if (!isFinishing) {
                dialog0.show()
            }
        }
        // With no pickup time set, the estimate is requested for the present moment, both as ISO
        // UTC strings.
        val pickupTime = if (orderManager.currentOrder?.pickupTime != null) {
            FormatHelper().formatIsoUtc(orderManager.currentOrder?.pickupTime!!)
        } else {
            val currentTime = Date()
            FormatHelper().formatIsoUtc(currentTime)
        }
        val order2 = orderManager.currentOrder
        // The estimate needs a pickup address and a car type id; the destination may be null and
        // is passed on as it is.
        if (order2 != null && order2.pickupAddress != null && pickupTime != null && order2.carType != null && order2.carType!!.id != null) {
            val pickupAddress2 = orderManager.currentOrder!!.pickupAddress!!
            val destinationAddress2 = orderManager.currentOrder!!.destinationAddress
            val carTypeId1 = orderManager.currentOrder!!.carType!!.id!!
            val requirements4 = orderManager.currentOrder!!.requirements
            val callback1 = OrderConfirmationCallback(this, 0)
            apiClient.fetchBookingEstimate(pickupAddress2, destinationAddress2, callback1, this, pickupTime, carTypeId1, requirements4)
        } else {
            // Without the needed data the price area shows a placeholder with no padding, and the
            // price button stays visible.
            binding.priceDetailText.text = ""
            val defaultNoPriceString1 = getString(2131886568)
            binding.priceText.text = defaultNoPriceString1
            binding.priceText.setPadding(0, 0, 0, 0)
            binding.priceButton.visibility = View.VISIBLE
        }
    }

    companion object {
        const val INITIAL_VALUE = 0
        /** Read (and unused) by the map listeners' kind branches. */
        const val `$stable` = 0

        /**
         * Moves the current order to another Movit instance: it checks the car type, warns about
         * requirements that are not offered, resets requirements from the saved session, then
         * clears the campaign and fetches the new instance's campaigns.
         */
        @JvmStatic
        fun handleInstanceChange(activity: OrderConfirmationActivity, newMovitInstance: String?) {
            val tag0 = activity.TAG
            Logger.log(tag0, "Handling Movit instance change")
            // A null instance id leaves the order untouched, with nothing but the log line above.
            if (newMovitInstance == null) {
                return
            }
            val check0 = activity.orderManager
            if (check0.currentOrder?.carType != null && check0.currentOrder?.carType!!.id != null) {
                val fetchId0 = check0.currentOrder?.carType!!.id!!
                val vType1 = activity.settingsManager.hasVehicleType(fetchId0)
                // An unsupported car type triggers a warning and falls back to the "Any" type;
                // carType becomes null if the instance has no such type.
                if (!vType1) {
                    val noServiceTitle1 = activity.getString(2131886141)
                    val noVehicleSubtitle1 = activity.getString(2131886588)
                    activity.showMessageDialog(noServiceTitle1, noVehicleSubtitle1)
                    check0.currentOrder!!.carType = activity.settingsManager.currentInstance.carTypes?.firstOrNull { it.id == "Any" }
                } else {
                    // For a supported type, the saved vehicle type id from SessionStore is used
                    // instead; with no saved id carType becomes null, and updateVehicleView below
                    // then fills in the default.
                    Logger.log(tag0, "Reset vehicle type to default")
                    val dataKey = activity.sessionStore.getVehicleTypeId(activity)
                    Logger.log(tag0, "Vehicle type ID: $dataKey")
                    val type1 = if (dataKey != null) {
                        activity.settingsManager.currentInstance.carTypes?.firstOrNull { it.id == dataKey }
                    } else {
                        null
                    }
                    check0.currentOrder?.carType = type1
                }
            }
            Logger.log(tag0, "Checking supported requirements")
            // The check only runs when the order has a requirements list; a null list skips both
            // the warnings and the reset.
            val driver1 = check0.currentOrder
            if (driver1?.requirements != null) {
                val j0 = driver1.requirements!!
                Logger.log(tag0, "Requirements before check: " + check0.currentOrder?.requirements)
                for (requirementId in j0) {
                    // Look the requirement up in the new Movit instance
                    var requirement1: Requirement? = null
                    // Only the instance whose id matches is searched; an empty requirement list
                    // there ends the search, so a missing requirement is passed over without a
                    // warning.
                    for (movit in activity.settingsManager.movitInstances) {
                        if (movit.id != newMovitInstance) {
                            continue
                        }
                        val supported1 = movit.requirements
                        if (supported1 == null || supported1.isEmpty()) {
                            break
                        }
                        requirement1 = supported1.firstOrNull { requirement -> requirement.id == requirementId }
                        if (requirement1 != null) {
                            break
                        }
                    }
                    // A warning is shown only when the requirement exists in the new instance but
                    // hasRequirementType reports its type as unavailable.
                    if (requirement1 == null) {
                        continue
                    }
                    val hasReq1 = activity.settingsManager.hasRequirementType(requirement1.type)
                    if (!hasReq1) {
                        // The requirement is unavailable, show a message.
                        val requirementName = when (requirement1.type) {
                            "Animal" -> activity.getString(2131886133)
                            "Accessible" -> activity.getString(2131886109)
                            "Electric" -> activity.getString(2131886268)
                            else -> requirement1.name
                        }
                        val noServiceTitle2 = activity.getString(2131886141)
                        val noRequestTemplate1 = activity.getString(2131886535)
                        activity.showMessageDialog(noServiceTitle2, String.format(noRequestTemplate1, requirementName))
                    }
                }
                // The list is cleared whatever the checks found, so requirements come only from
                // the session's saved types, which can leave it empty.
                check0.currentOrder?.requirements?.clear()
                val requirementIds = activity.sessionStore.getRequirementTypes(activity)
                // Ids that findRequirement cannot resolve are dropped, so the new list can be
                // shorter than the saved one.
                if (requirementIds != null && !requirementIds.isEmpty()) {
                    val requirementList = ArrayList<Int>()
                    for (id in requirementIds) {
                        val requirement = activity.orderManager.settingsManager.findRequirement(id)
                        if (requirement?.id != null) {
                            requirementList.add(requirement.id!!)
                        }
                    }
                    check0.currentOrder?.requirements = requirementList
                }
            }
            // Runs after the car type change so the view and any default car type reflect the new
            // instance.
            activity.updateVehicleView()
            // The campaign is cleared on the order and in CampaignManager, and automatic campaigns
            // are removed, before the new list is fetched through callback kind 1.
            check0.currentOrder?.campaign = null
            activity.campaignManager.selectedCampaign = null
            activity.campaignManager.removeAutomaticCampaigns()
            val movitInstance0 = activity.settingsManager.currentInstance.id
            activity.campaignManager.fetchCampaigns(OrderConfirmationCallback(activity, 1), activity, movitInstance0)
        }

        @JvmStatic
        fun updateSubmitButton(activity: OrderConfirmationActivity) {
            activity.binding.confirmButton.isEnabled = true
            val buttonText1 = if (activity.orderMode == OrderMode.EDIT_ORDER) {
                activity.getString(2131886538)
            } else {
                activity.getString(2131886230)
            }
            activity.binding.confirmButton.text = buttonText1
            activity.binding.loadingAnimation.visibility = View.GONE
        }

        /**
         * Shows an error's title and message with a single OK button; the dialog cannot be
         * dismissed and its button goes to PickupAddressListener.
         */
        @JvmStatic
        fun showOrderDialog(activity: OrderConfirmationActivity, info: ErrorInfo) {
            // Show the error message and OK button.
            val dialog0 = MessageDialog(activity)
            val title1 = info.title
            (dialog0.titleView as TextView).text = title1
            val message1 = info.message
            dialog0.setMessage(message1)
            val okay1 = activity.getString(2131886499)
            (dialog0.positiveButton as Button).text = okay1
            dialog0.setNotCancelable()
            dialog0.hideNegativeButton()
            val dialogCallback = PickupAddressListener(activity)
            dialog0.setPositiveListener(dialogCallback)
            if (!activity.isFinishing) {
                dialog0.show()
            }
        }
    }

    /**
     * Writes the pickup and destination name lines and short address lines from the current order.
     */
    fun bindAddresses() {
        val order0pickup = orderManager.currentOrder?.pickupAddress
        // A non-blank name wins; otherwise street and number are joined with a space, so street
        // "Main St" with number "5" gives "Main St 5".
        val pickupAddress4 = if (order0pickup != null) {
            val pickupName = order0pickup.name
            if (pickupName.isNullOrBlank()) {
                String.format("%s %s", order0pickup.street, order0pickup.streetNumber)
            } else {
                pickupName
            }
        } else {
            ""
        }
        binding.pickupNameText.text = pickupAddress4
        val order2pickup = orderManager.currentOrder?.pickupAddress
        val pickupAddress2 = ErrorParser.formatShortAddress(order2pickup)
        binding.pickupAddressText.text = pickupAddress2
        val order3 = orderManager.currentOrder
        // Without a destination, the name line is hidden and the address line shows a placeholder
        // string.
        if (order3?.destinationAddress != null) {
            val destination = order3?.destinationAddress
            val destinationAddressString3 = if (destination != null) {
                val destAddress2 = destination.name
                if (destAddress2.isNullOrBlank()) {
                    String.format("%s %s", destination.street, destination.streetNumber)
                } else {
                    destAddress2
                }
            } else {
                ""
            }
            binding.destinationNameText.text = destinationAddressString3
            val order4 = orderManager.currentOrder?.destinationAddress
            val destinationAddressString4 = ErrorParser.formatShortAddress(order4)
            binding.destinationAddressText.text = destinationAddressString4
            binding.destinationNameText.visibility = View.VISIBLE
        } else {
            binding.destinationNameText.visibility = View.GONE
            val defaultDestinationText1 = getString(2131886254)
            binding.destinationAddressText.text = defaultDestinationText1
        }
    }

    /**
     * Only a new order takes the selected campaign from CampaignManager; an edited order keeps the
     * campaign it already has.
     */
    fun updateDiscountView() {
        if (orderMode == OrderMode.NEW_ORDER) {
            orderManager.currentOrder?.campaign = campaignManager.selectedCampaign
        }
        if (orderManager.currentOrder?.campaign != null) {
            // Show the discount amount.
            binding.discountLayout.visibility = View.VISIBLE
            binding.discountIcon.visibility = View.VISIBLE
            val text6 = orderManager.currentOrder?.campaign?.discount
            if (text6 != null) {
                val text8 = orderManager.currentOrder?.campaign?.discount
                // Whole amounts are shown without decimals and others with two, so 5.0 shows as
                // "-5 €" and 2.5 as "-2.50 €".
                if (text8!! % 1 == 0.0) {
                    val text9 = orderManager.currentOrder?.campaign?.discount
                    binding.discountText.text = String.format("-%.0f \u20ac", text9!!)
                } else {
                    val text11 = orderManager.currentOrder?.campaign?.discount
                    binding.discountText.text = String.format("-%.2f \u20ac", text11!!)
                }
            }
        } else {
            // Hide discount row.
            binding.discountLayout.visibility = View.GONE
            binding.discountIcon.visibility = View.GONE
        }
    }

    /**
     * Fits the camera to the given points inside a frame with unequal padding on each side, in two
     * camera moves.
     */
    fun fitMapToPoints(vararg points: LatLng) {
        try {
            // Calculate bounds from the given points.
            val builder = LatLngBounds.Builder()
            for (point in points) {
                builder.include(point)
            }
            // build throws when no point was included, so an empty call ends in the catch block
            // below and the camera does not move.
            val bounds = builder.build()
            // Get padding in pixels.
            val padding1 = FormatHelper().dpToPx(this, 36f)
            val padding2 = FormatHelper().dpToPx(this, 107f)
            val padding3 = FormatHelper().dpToPx(this, 36f)
            val padding4 = FormatHelper().dpToPx(this, 85f)
            val s = supportFragmentManager
            val mapFragment = s.findFragmentById(2131362228) as SupportMapFragment
            // If the map fragment has no view yet, the method returns without moving the camera.
            val mapView = mapFragment.view ?: return
            val width = mapView.width
            val height = mapView.height
            // The bounds are fitted into the map size minus the combined side paddings and the
            // combined top and bottom paddings.
            val widthShrinkage = (width - (padding1 + padding3)).toInt()
            val heightShrinkage = (height - (padding2 + padding4)).toInt()
            map.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, widthShrinkage, heightShrinkage, 0))
            // Shift the camera so the points sit inside the unevenly padded area.
            val camera = map.cameraPosition
            val currentPosition = camera.target
            val currentZoom = camera.zoom
            val currentTilt = camera.tilt
            val currentBearing = camera.bearing
            val centerLat = currentPosition.latitude
            val maxLat = bounds.northeast.latitude
            val minLat = bounds.southwest.latitude
            val latDiff = maxLat - minLat
            // The difference between the top and bottom paddings, as a share of the height, scales
            // the latitude span into a shift; if the difference is 22 px and the height is 1000
            // px, a span of 0.05 degrees moves the center 0.0011 degrees north.
            val ratio = (padding2 - padding4).toDouble() / height
            val buttonAdjustedLat = latDiff * ratio + centerLat
            val centerLon = currentPosition.longitude
            val maxLon = bounds.northeast.longitude
            val minLon = bounds.southwest.longitude
            val lonDiff = maxLon - minLon
            // Both side paddings come from 36f, so this ratio comes out zero and the longitude
            // stays where the first move put it.
            val ratioLon = (padding1 - padding3).toDouble() / width
            val buttonAdjustedLon = lonDiff * ratioLon + centerLon
            val buttonAdjustedPosition = LatLng(buttonAdjustedLat, buttonAdjustedLon)
            val position = CameraPosition(buttonAdjustedPosition, currentZoom, currentTilt, currentBearing)
            map.animateCamera(CameraUpdateFactory.newCameraPosition(position))
        } catch (error: Exception) {
            // Error setting map bounds
        }
    }

    /**
     * Fills in a car type when the order has none, then shows the requirement summary and the
     * vehicle title and icon.
     */
    fun updateVehicleView() {
        // Set vehicle type if not set already in the order.
        if (orderManager.currentOrder != null && orderManager.currentOrder!!.carType == null) {
            // The session's default car type id is tried first, then "Any"; if the current
            // instance lacks the chosen id, carType stays null.
            val sessionSettings = settingsManager.sessionSettings
            if (sessionSettings.defaultCarTypeId != null) {
                val order = orderManager.currentOrder!!
                val defaultCarType1 = sessionSettings.defaultCarTypeId!!
                order.carType = settingsManager.currentInstance.carTypes?.firstOrNull { it.id == defaultCarType1 }
            } else {
                orderManager.currentOrder!!.carType = settingsManager.currentInstance.carTypes?.firstOrNull { cType -> cType.id == "Any" }
            }
        }
        // Set requirement icon and the number of further requirements.
        if (orderManager.currentOrder != null && orderManager.currentOrder!!.requirements != null && !orderManager.currentOrder!!.requirements!!.isEmpty()) {
            // Only the first requirement gets an icon; the rest are shown as a count.
            val requirement1 = orderManager.currentOrder!!.requirements?.get(0) ?: 0
            val requirementIcon1 = settingsManager.getRequirementIconRes(null, requirement1)
            if (requirementIcon1 != 0) {
                binding.requirementIcon.setImageResource(requirementIcon1)
                binding.requirementIcon.visibility = View.VISIBLE
                val reqNumber1 = orderManager.currentOrder!!.requirements!!
                // With three requirements the count text reads "+ 2"; with one it is blank.
                if (reqNumber1.size > 1) {
                    val reqText1 = String.format("+ %d", orderManager.currentOrder!!.requirements!!.size - 1)
                    binding.requirementCountText.text = reqText1
                } else {
                    binding.requirementCountText.text = ""
                }
            } else {
                // When no icon exists for the first requirement, a fixed icon is shown and the
                // count text keeps its previous value.
                binding.requirementIcon.setImageResource(2131230946)
                binding.requirementIcon.visibility = View.VISIBLE
            }
        } else {
            binding.requirementIcon.visibility = View.GONE
            binding.requirementCountText.text = ""
        }
        // Set vehicle type.
        try {
            // A null current order or car type id throws inside this block and is caught, so the
            // title may be set while the icon stays unchanged.
            val type1 = orderManager.currentOrder!!.carType?.title
            binding.vehicleTypeText.text = type1
            val typeId6 = orderManager.currentOrder!!.carType?.id

            // The four known type ids each have their own icon; every other id gets a generic one.
            val icon1: Int = when (typeId6!!) {
                "Minivan" -> 2131231001
                "Any" -> 2131231000
                "StationWagon" -> 2131231003
                "Sedan" -> 2131231002
                else -> 2131230927
            }
            binding.vehicleTypeText.setCompoundDrawablesWithIntrinsicBounds(icon1, 0, 0, 0)
        } catch (error: Exception) {
            // No vehicle types available
        }
    }

    /**
     * Shows a non-cancelable notice with a single button, handled by OrderClickListener kind 0.
     */
    fun showMessageDialog(title: String, message: String) {
        val dialog0 = MessageDialog(this)
        (dialog0.titleView as TextView).text = title
        dialog0.setMessage(message)
        val okay1 = getString(2131886205)
        (dialog0.positiveButton as Button).text = okay1
        dialog0.setNotCancelable()
        dialog0.hideNegativeButton()
        val onDismiss1 = OrderClickListener(this, 0)
        dialog0.setPositiveListener(onDismiss1)
        if (!isFinishing) {
            dialog0.show()
        }
    }

    /**
     * Asks the user to confirm with two buttons: the positive one goes to
     * DestinationAddressListener and the negative one to OrderClickListener kind 1.
     */
    fun showConfirmDialog() {
        val dialog0 = MessageDialog(this)
        val text1 = getString(2131886139)
        (dialog0.titleView as TextView).text = text1
        val text2 = getString(2131886537)
        dialog0.setMessage(text2)
        val text3 = getString(2131886594)
        (dialog0.positiveButton as Button).text = text3
        val cancel1 = getString(2131886169)
        (dialog0.negativeButton as Button).text = cancel1
        dialog0.setNotCancelable()
        val dialogCallback = DestinationAddressListener(this)
        dialog0.setPositiveListener(dialogCallback)
        val cancelCallback = OrderClickListener(this, 1)
        dialog0.setNegativeListener(cancelCallback)
        if (!isFinishing) {
            dialog0.show()
        }
    }

    /**
     * Disables and blanks the confirm button while a request runs; updateSubmitButton reverses
     * this.
     */
    fun showLoading() {
        binding.confirmButton.isEnabled = false
        binding.confirmButton.text = ""
        binding.loadingAnimation.visibility = View.VISIBLE
    }

    /**
     * Returning null for other markers lets the map show its default info window for them.
     */
    override fun getInfoContents(marker: Marker): View? {
        // Only the duration marker gets a custom info window.
        if (marker.getTitle() != "duration") {
            return null
        }
        val window1 = layoutInflater.inflate(2131558480, null)
        // A durationMinutes of 12 shows as "12 min".
        val minutes = String.format("$durationMinutes min")
        window1.findViewById<TextView>(2131362558)!!.text = minutes
        return window1
    }

    override fun onInfoWindowClick(marker: Marker) {
    }

    /** The default frame is kept; getInfoContents fills it. */
    override fun getInfoWindow(marker: Marker): View? = null

    /**
     * Sets up the map, then either fits both route ends or centers on the pickup point, depending
     * on whether the destination has coordinates.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        googleMap.uiSettings.isMyLocationButtonEnabled = false
        map.uiSettings.isRotateGesturesEnabled = false
        map.setInfoWindowAdapter(this)
        // A RemoteException from clearing is rethrown wrapped in RuntimeRemoteException rather
        // than handled.
        try {
            // Removes everything drawn on the map before the markers and route are added
            map.clear()
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }

        // With no pickup coordinates the camera is left alone, but the idle listener is still
        // attached below.
        if (orderManager.currentOrder != null && orderManager.currentOrder!!.pickupAddress?.latLng != null) {
            val order = orderManager.currentOrder
            if (order?.destinationAddress != null && order?.destinationAddress?.latLng != null) {
                val markerCoords = arrayOf(order!!.pickupAddress?.latLng!!, orderManager.currentOrder!!.destinationAddress?.latLng!!)
                val mapView1 = binding.mapContainer
                // A size of zero means the container has not been laid out yet, and fitting the
                // bounds needs real pixel sizes, so the fit waits for layout.
                if (mapView1.width > 0 && mapView1.height > 0) {
                    fitMapToPoints(*markerCoords)
                } else {
                    // Fit the route once the map has been laid out.
                    binding.mapContainer.viewTreeObserver.addOnGlobalLayoutListener(RouteFitLayoutListener(this, markerCoords))
                }
            } else {
                // Focus on pick-up location.
                val pickupCoords3 = order!!.pickupAddress?.latLng!!
                // Centered on pickup at DEFAULT_ZOOM with no tilt or rotation, moved at once
                // without animation.
                val camera4 = CameraPosition(pickupCoords3, DEFAULT_ZOOM, 0.0f, 0.0f)
                map.moveCamera(CameraUpdateFactory.newCameraPosition(camera4))
            }
        }
        // Attached after the first camera placement, so camera-idle handling starts from the
        // positioned view.
        map.setOnCameraIdleListener(MapClickListener(0, this))
    }

    /**
     * Only starts HomeActivity; callers that want to leave this screen must call finish
     * themselves, as onCreate does.
     */
    fun openHome() {
        val homeIntent1 = Intent(this, HomeActivity::class.java)
        // The transition override takes effect because it follows straight after startActivity.
        this.startActivity(homeIntent1)
        // Go to home page.
        this.overridePendingTransition(2130772012, 2130772015)
    }
}
