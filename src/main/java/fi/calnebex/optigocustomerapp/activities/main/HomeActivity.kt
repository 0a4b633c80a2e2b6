/*
 * Runs the home screen, which shows a map, a taxi arrival estimate and a campaign price, plus a
 * search panel where the user picks a pickup and a destination from autocomplete results and
 * favorites. onCreate builds the binding, the three result lists, the listeners and the result
 * launchers, then asks for the map. onMapReady then either estimates at a coordinate read from
 * resources and asks for location permission, or moves to the device location. onResume and
 * onPause register and drop the broadcast receiver and the location updates, and onResume reloads
 * orders and favorites. Chosen addresses land in pickupAddress and destinationAddress, which
 * showConfirmDialog packs into an Order for the order manager before it opens the confirmation
 * page; the listener objects read and write this state through the @JvmField fields.
 */
package fi.calnebex.optigocustomerapp.activities.main

import app.trips.ResultAdapter

import android.Manifest
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.TextView

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import app.home.listeners.ActionReceiver
import app.home.listeners.CallbackRegistry
import app.home.listeners.ResultHandler as BookOrderSession
import app.home.listeners.HomeActionHandler as HomeCallback
import app.home.listeners.PickupAddressListener2 as HomeCancelAction
import app.home.listeners.HomeClickListener
import app.home.listeners.WorkAddressListener as HomeDialogAction
import app.home.listeners.HomeAddressListener as HomeResultCallback
import app.home.listeners.DestinationAddressListener2 as HomeSettingsAction
import app.home.listeners.HomeMapListener as MapCameraListener
import app.home.listeners.ScreenActionLambda as OrderResultCallback
import app.home.listeners.SearchEditorActionListener
import app.home.listeners.SearchTextWatcher
import app.home.listeners.StopFocusListener
import app.home.listeners.StopType
import app.home.listeners.HomeRatingListener
import app.home.listeners.ActivityResumeLambda as TaxiEstimateCallback

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng

import app.home.databinding.HomeBinding

import app.injection.MessageDialog

import model.Address
import entities.AutocompleteResult
import model.FavoriteItem
import model.Order

import fi.calnebex.optigocustomerapp.R
import fi.calnebex.optigocustomerapp.core.FileLog
import fi.calnebex.optigocustomerapp.core.OptigoCustomerApp

import app.support.ErrorParser as AddressFormatter
import app.support.FormatHelper as DateFormatter

import api.ApiClient
import api.ResponseHandler as ApiResultHandler
import api.CampaignManager
import api.FavoriteManager
import api.LocationManager
import api.OrderManager
import api.SessionStore
import api.SettingsManager
import api.TimeZoneHelper
import api.*

import app.dialogs.SubmitClickHandler as RatingClickListener
import app.dialogs.CodeEntryDialog as RatingDialog

import app.clicks.PageLoadCallback as OrderPageSession

import app.maps.MapsHelper

import java.util.ArrayList
import java.util.Date
import java.util.Timer

/**
 * The activity passes itself to getMapAsync as the OnMapReadyCallback. onMapReady fills the
 * lateinit map that focusMap, moveToCurrentLocation, showSearch and hideSearchPanel read, so none
 * of those may run before the map is ready.
 */
class HomeActivity : BaseActivity(), OnMapReadyCallback {

    companion object {

        const val defaultIndex = 0

        @JvmStatic
        fun HomeActivity.reload() {
            orderManager.pollCount = 0
            orderManager.orders.clear()
            loadOrderPage()
            refreshPrice()
            favoriteManager.fetchFavorites(this, HomeCallback(this, 4))
        }

        @JvmStatic
        fun HomeActivity.applyLocatedAddress(a: Address?) {
            if (a == null) return

            locatedAddress = a
            pickupAddress = a

            binding.searchPanel.confirmButton.isEnabled = true
            updateAddressLabels()
            updateFavorites()

            a.latLng?.let {
                focusMap(it)
                requestPriceEstimate()
            }
        }

        @JvmStatic
        fun HomeActivity.showTaxiEstimate(minutes: Int) {
            FileLog.d(TAG, "Setting taxi availability estimate to $minutes minutes")

            if (minutes in 1..99) {
                FileLog.d(TAG, "Taxi available in $minutes minutes")
                binding.noEstimateImage.visibility = View.GONE
                binding.estimateMinutesText.text = minutes.toString()
                binding.estimateLayout.visibility = View.VISIBLE
            } else {
                binding.noEstimateImage.visibility = View.VISIBLE
                binding.estimateLayout.visibility = View.GONE
            }
        }

        @JvmStatic
        fun HomeActivity.requestAutocomplete(query: String) {
            FileLog.d(TAG, "Autocomplete request for string: $query")

            val lat: Double?
            val lng: Double?
            if (locationManager.getLatLng() != null) {
                lat = locationManager.getLatLng()!!.latitude
                lng = locationManager.getLatLng()!!.longitude
            } else {
                lat = null
                lng = null
            }

            apiClient.fetchAutocomplete(
                lat, lng, query, this,
                HomeCallback(this, 1)
            )
        }

        @JvmStatic
        fun HomeActivity.openOnOrder() {
            startActivity(Intent(this, OnOrderActivity::class.java))
            // Uses the same pair of transition animations as showConfirmDialog.
            overridePendingTransition(2130772012, 2130772015)
        }

        @JvmStatic
        fun HomeActivity.onAddressSelected(selected: Address) {
            val street = selected.street
            val houseNumber = selected.houseNumber
            val city = selected.city
            FileLog.d(
                TAG,
                "Selected address ${selected.name}; " +
                        street + " " +
                        houseNumber + ", " +
                        city
            )

            // Cleared on every selection; only an incomplete address with coordinates sets it
            // again at the end.
            focusLocation = null

            if (MapsHelper.isAddressComplete(selected)) {

                val field = addressField
                if (field == StopType.PICKUP) {
                    pickupAddress = selected

                    binding.searchPanel.confirmButton.isEnabled = true
                    binding.searchPanel.houseNumberHint.visibility = View.GONE

                    // The watcher is detached around setText so the programmatic text is not
                    // reported to pickupWatcher as typing, then attached again.
                    binding.searchPanel.pickupInput.removeTextChangedListener(pickupWatcher)
                    binding.searchPanel.pickupInput.setText(AddressFormatter.format(pickupAddress))
                    binding.searchPanel.pickupInput.addTextChangedListener(pickupWatcher)

                    // After the pickup is chosen, focus moves on to the destination.
                    // filterFavorites("") refills the long list with every favorite except the new
                    // pickup.
                    binding.searchPanel.destinationInput.requestFocus()
                    filterFavorites("")

                    // The keyboard is hidden only when there are favorites left to pick from, so
                    // an empty list leaves it open for typing.
                    if (favoriteLongResults.isNotEmpty()) {
                        hideKeyboard(binding.searchPanel.destinationInput)
                    }

                    // The pickup's instance is compared with the url of the current instance. When
                    // they differ, the app switches instance and rechecks the vehicle type and
                    // requirements against it.
                    pickupAddress?.let {
                        val inst = settingsManager.currentMovitInstance.url
                        if (it.instance != inst) {
                            settingsManager.selectMovitInstance(pickupAddress!!.instance!!)
                            checkRequirements()
                        }
                    }
                } else if (field == StopType.DESTINATION) {
                    // Committing a destination goes straight to showConfirmDialog, which shows a
                    // dialog instead if no pickup has been chosen yet.
                    destinationAddress = selected

                    binding.searchPanel.destinationInput.removeTextChangedListener(destinationWatcher)
                    binding.searchPanel.destinationInput.setText(AddressFormatter.format(destinationAddress))
                    binding.searchPanel.destinationInput.addTextChangedListener(destinationWatcher)

                    showConfirmDialog()
                }

                // Runs for both fields. It empties the autocomplete list and tells its adapter,
                // because the adapter shows this same list.
                recentResults.clear()
                viewAdapter.notifyDataSetChanged()
                hideKeyboard(binding.searchPanel.pickupInput)

            } else {
                if (street != null) {
                    val field = addressField
                    if (field == StopType.PICKUP) {
                        // Example: with street "Main" (4 characters), the text becomes "Main ,
                        // City" and the selection goes to 5, right after the space that follows
                        // the street name.
                        binding.searchPanel.pickupInput.setText(street + " , " + (city ?: ""))
                        binding.searchPanel.pickupInput.setSelection(street.length + 1)
                    } else if (field == StopType.DESTINATION) {
                        binding.searchPanel.destinationInput.setText(street + " , " + (city ?: ""))
                        binding.searchPanel.destinationInput.setSelection(street.length + 1)
                    }

                    // Show the house number hint while the house number is missing
                    if (houseNumber != null && !houseNumber.isBlank()) {
                        binding.searchPanel.houseNumberHint.visibility = View.GONE
                    } else {
                        binding.searchPanel.houseNumberHint.visibility = View.VISIBLE
                    }
                }

                // Remembers where the incomplete address lies even though it is not committed.
                selected.latLng?.let { focusLocation = it }
            }
        }
    }

    @JvmField
    val TAG = "HomeActivity"

    // Use View Binding for the main layout
    lateinit var binding: HomeBinding

    @JvmField
    var addressField: StopType = StopType.PICKUP

    /**
     * Created in onCreate. showSearch attaches both watchers, hideSearchPanel removes them, and
     * onAddressSelected detaches one around its own setText.
     */
    @JvmField
    var pickupWatcher: SearchTextWatcher? = null
    @JvmField
    var destinationWatcher: SearchTextWatcher? = null

    /**
     * References to the INSTANCE objects of the api layer; the listener classes reach them through
     * the aliases below.
     */
    val sessionStore = SessionStore.INSTANCE
    val locationManager = LocationManager.INSTANCE
    val apiClient = ApiClient.INSTANCE
    val orderManager = OrderManager.INSTANCE
    val settingsManager = SettingsManager.INSTANCE
    val favoriteManager = FavoriteManager.INSTANCE
    val priceManager = CampaignManager.INSTANCE
    val timeHelper = TimeZoneHelper.INSTANCE
    val appUtils = OptigoCustomerApp.appUtils

    // The same objects under the names the listener classes use (fields for the Java ones)
    @JvmField val tag = TAG
    @JvmField val orderRepository = orderManager
    @JvmField val priceRepository = priceManager
    @JvmField val favoritesStore = favoriteManager
    @JvmField val requirementsService = settingsManager
    @JvmField val bookingService = apiClient
    @JvmField val preferencesStore = timeHelper
    /**
     * A getter rather than an initializer, because PERMISSION_REQUEST_LOCATION is declared after
     * this line. An initializer here would run first and read 0 instead of 7701.
     */
    val permissionRequestCode get() = PERMISSION_REQUEST_LOCATION

    /**
     * Request code that onRequestPermissionsResult matches against the one passed by
     * requestLocationPermission.
     */
    val PERMISSION_REQUEST_LOCATION = 7701

    /**
     * Assigned only in onMapReady; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var map: GoogleMap

    var cameraMoved = false

    /**
     * Set when the camera starts moving and cleared once the map-idle task has estimated for the new centre.
     */
    @JvmField var autoFocusPending = false

    @JvmField
    var timer: Timer? = null

    val UI_REFRESH_INTERVAL_MS = 1000L
    /**
     * The lowest zoom focusMap will use; a camera already zoomed in further keeps its zoom.
     */
    val DEFAULT_ZOOM = 15.6f
    @JvmField val refreshIntervalMs = UI_REFRESH_INTERVAL_MS

    /**
     * The address taken from the device location. updateAddressLabels compares it with
     * pickupAddress, and showConfirmDialog clears it.
     */
    var locatedAddress: Address? = null
    @JvmField
    var pickupAddress: Address? = null
    @JvmField
    var destinationAddress: Address? = null

    var currentOrder: Order? = null
    /**
     * The earliest order still waiting for its car, shown in the order panel.
     */
    @JvmField var pendingOrder: Order? = null
    /**
     * Id of the last order that triggered the rating dialog, so a repeated "Done" intent for the
     * same id is ignored. The empty string means none yet.
     */
    var lastOrderId: String = ""

    /**
     * Reset to false in onResume and at the end of checkRequirements.
     */
    var requirementsChecked = false

    @JvmField
    val recentResults = ArrayList<AutocompleteResult>()
    @JvmField
    val favoriteResults = ArrayList<FavoriteItem>()
    @JvmField
    val favoriteLongResults = ArrayList<FavoriteItem>()

    var focusLocation: LatLng? = null

    /**
     * All four launchers are registered in onCreate, since the Activity Result API needs
     * registration before the activity reaches STARTED.
     */
    lateinit var homeAddressResultLauncher: ActivityResultLauncher<Intent>
    lateinit var workAddressResultLauncher: ActivityResultLauncher<Intent>
    lateinit var pickupAddressResultLauncher: ActivityResultLauncher<Intent>
    lateinit var destinationAddressResultLauncher: ActivityResultLauncher<Intent>

    lateinit var viewAdapter: ResultAdapter
    lateinit var viewManager: LinearLayoutManager

    lateinit var favViewAdapter: ResultAdapter
    lateinit var favViewManager: LinearLayoutManager

    lateinit var favLongViewAdapter: ResultAdapter
    lateinit var favLongViewManager: LinearLayoutManager

    /**
     * Listens for the local NAVIGATE broadcast. It is registered in onResume and unregistered in
     * onPause.
     */
    val receiver = ActionReceiver(0, this)

    /**
     * Receives the fused location updates that registerLocationListener requests.
     */
    val locationListener = HomeResultCallback(this, 2)


    /* ========================== LIFECYCLE ========================== */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must be inflated and set as content before any binding view or findViewById
        // below is used.
        binding = HomeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Apply window insets
        appUtils.applyEdgeToEdge(window, binding.rootView)

        FileLog.d(TAG, "App name: " + getString(2131886135))

        // Only logs the supported instance names from the string-array resource.
        val supportedInstances = resources.getStringArray(2130903040)
        for (instance in supportedInstances) {
            FileLog.d(TAG, "Supported instance: $instance")
        }

        val intent = intent
        // A launch intent carrying an order id may need the rating dialog; onNewIntent covers
        // later intents.
        if (intent.hasExtra("orderId")) {
            handleOrderIntent(intent)
        }

        // The back callback is tied to this activity's lifecycle, so it is removed when the
        // activity is destroyed.
        onBackPressedDispatcher.addCallback(this, CallbackRegistry(this, 1))

        // Setup recent adapter
        val listener = HomeCallback(this, 12)

        viewManager = LinearLayoutManager(this)
        // Unlike the two favorites adapters, the recent-results adapter is built with the activity
        // as its first argument. Its list is recentResults, which the activity mutates in place.
        viewAdapter = ResultAdapter(this, recentResults, listener)

        val recentRecyclerView = findViewById<RecyclerView>(R.id.rvLastFour)!!
        recentRecyclerView.setHasFixedSize(false)
        recentRecyclerView.layoutManager = viewManager
        recentRecyclerView.adapter = viewAdapter

        // Setup favorite adapter
        val favoriteListener = HomeCallback(this, 11)

        favViewManager = LinearLayoutManager(this)
        favViewAdapter = ResultAdapter(favoriteResults, favoriteListener)

        val favoriteRecyclerView = findViewById<RecyclerView>(R.id.rvFavoriteList)!!
        favoriteRecyclerView.setHasFixedSize(false)
        favoriteRecyclerView.layoutManager = favViewManager
        favoriteRecyclerView.adapter = favViewAdapter

        // Setup full list adapter
        val longListener = HomeCallback(this, 10)

        favLongViewManager = LinearLayoutManager(this)
        favLongViewAdapter = ResultAdapter(favoriteLongResults, longListener)

        val favoriteLongRecyclerView = findViewById<RecyclerView>(R.id.rvFavoriteListFull)!!
        favoriteLongRecyclerView.setHasFixedSize(false)
        favoriteLongRecyclerView.layoutManager = favLongViewManager
        favoriteLongRecyclerView.adapter = favLongViewAdapter

        // setup views and their click listeners
        binding.menuButton.setOnClickListener(HomeClickListener(this, 7))
        binding.locationButton.setOnClickListener(HomeClickListener(this, 12))
        binding.searchLayout.setOnClickListener(HomeClickListener(this, 13))

        binding.homeFavoriteButton.setOnClickListener(HomeClickListener(this, 0))
        binding.workFavoriteLayout.setOnClickListener(HomeClickListener(this, 1))

        binding.campaignLayout.setOnClickListener(HomeClickListener(this, 2))
        binding.optionsLayout.setOnClickListener(HomeClickListener(this, 3))
        binding.orderButton.setOnClickListener(HomeClickListener(this, 4))

        binding.searchPanel.confirmButton.setOnClickListener(HomeClickListener(this, 5))
        binding.searchPanel.backButton.setOnClickListener(HomeClickListener(this, 6))

        binding.searchPanel.pickupClearButton.setOnClickListener(HomeClickListener(this, 8))
        binding.searchPanel.destinationClearButton.setOnClickListener(HomeClickListener(this, 9))
        binding.searchPanel.pickupActionButton.setOnClickListener(HomeClickListener(this, 10))
        binding.searchPanel.panelCloseButton.setOnClickListener(HomeClickListener(this, 11))

        // Index 0 marks the pickup input and 1 the destination input, for the focus, text and
        // editor-action listeners alike.
        binding.searchPanel.pickupInput.onFocusChangeListener = StopFocusListener(this, 0)
        binding.searchPanel.destinationInput.onFocusChangeListener = StopFocusListener(this, 1)

        // The watchers are created but not attached; showSearch attaches them only while the
        // search panel is open.
        pickupWatcher = SearchTextWatcher(this, 0)
        destinationWatcher = SearchTextWatcher(this, 1)

        binding.searchPanel.pickupInput.setOnEditorActionListener(SearchEditorActionListener(this, 0))
        binding.searchPanel.destinationInput.setOnEditorActionListener(SearchEditorActionListener(this, 1))


        // Load vehicle types if they are not loaded yet
        if (settingsManager.currentMovitInstance.vehicleTypes == null) {
            settingsManager.fetchVehicleTypes(this, HomeCallback(this, 5))
        }

        homeAddressResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), HomeResultCallback(this, 0))
        workAddressResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), HomeDialogAction(this, 0))
        pickupAddressResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), HomeCancelAction(this, 0))
        destinationAddressResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), HomeSettingsAction(this, 0))

        // If the fragment is missing or is not a SupportMapFragment, getMapAsync is never called,
        // and onMapReady and the map never come.
        val mapFragment = supportFragmentManager.findFragmentById(R.id.fragmentMap) as? SupportMapFragment
        mapFragment?.getMapAsync(this)
    }

    // Handle order status intents delivered to the running activity
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // An intent sent to the running activity goes through the same handler as the launch
        // intent, which checks the orderId extra itself.
        handleOrderIntent(intent)
    }

    override fun onPause() {
        super.onPause()
        // Undoes the registrations made by onResume and registerLocationListener, so no broadcast
        // or location update reaches the activity while it is paused.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver)
        LocationManager.fusedLocationClient?.removeLocationUpdates(locationListener)
        locationManager.locationCallback = null
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == PERMISSION_REQUEST_LOCATION) {
            // The loop stops at the first granted entry. For example, with [DENIED, GRANTED] (fine
            // refused, coarse given), location updates still start and the map moves.
            if (grantResults.isNotEmpty()) {
                for (grant in grantResults) {
                    // Any granted location permission is enough
                    if (grant == PackageManager.PERMISSION_GRANTED) {
                        registerLocationListener()
                        moveToCurrentLocation()
                        return
                    }
                }
            }

            // Reached only when nothing was granted. The explanatory dialog appears only when the
            // system says a rationale should be shown for fine location.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                showLocationServicesDialog()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Registered here and unregistered in onPause, so the receiver is active only while the
        // activity is in the foreground.
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(receiver, IntentFilter("fi.calnebex.optigocustomerapp.NAVIGATE"))

        appUtils.restartIfNeeded(this)

        requirementsChecked = false
        // Orders, then favorites, reload on every resume. updatePriceDisplay only redraws a cached
        // campaign and does not fetch one.
        loadOrderPage()

        // Get user favorites
        favoriteManager.fetchFavorites(this, HomeCallback(this, 4))

        updatePriceDisplay()
    }

    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap

        // The built-in my-location button is turned off; the activity's own locationButton handles
        // that action.
        googleMap.uiSettings.isMyLocationButtonEnabled = false

        // Without permission, an estimate is still made at the coordinate held in two string
        // resources, parsed as Double, before permission is requested.
        if (!locationManager.hasLocationPermission(this)) {
            val latitude = getString(2131886235).toDouble()
            val longitude = getString(2131886236).toDouble()
            estimateTaxi(LatLng(latitude, longitude), HomeCallback(this, 7))

            requestLocationPermission()
        } else {
            moveToCurrentLocation()
        }

        // The no-estimate image stays visible until an estimate arrives.
        binding.noEstimateImage.visibility = View.VISIBLE

        // Two separate MapCameraListener instances handle camera move start and camera idle.
        map.setOnCameraMoveStartedListener(MapCameraListener(this))
        map.setOnCameraIdleListener(MapCameraListener(this))
    }

    fun handleOrderIntent(intent: Intent) {
        if (intent.hasExtra("orderId")) {
            val orderId = intent.getStringExtra("orderId")
            val status = intent.getStringExtra("status")

            FileLog.d(TAG, "From intent.. Order ID: $orderId, status: $status")

            // lastOrderId is set before the order lookup, so a second "Done" intent with the same
            // id shows nothing, even when the first found no order.
            if (status == "Done" && orderId != null && orderId != lastOrderId) {
                lastOrderId = orderId
                FileLog.d(TAG, "Show rating popup for order " + orderId)

                val orderObj = orderManager.findOrderById(orderId)
                if (orderObj != null) {
                    val homeDialog = RatingDialog(this@HomeActivity)

                    // The send button gets a listener that carries the order; the skip button gets
                    // one that does not.
                    val submit = RatingClickListener(HomeRatingListener(this, orderObj), homeDialog, 1)
                    homeDialog.sendButton.setOnClickListener(submit)

                    val cancel = RatingClickListener(HomeCancelAction(this, 4), homeDialog, 0)
                    homeDialog.skipButton.setOnClickListener(cancel)

                    // isFinishing is checked so no dialog is attached to an activity that is going
                    // away; the same guard appears before every dialog in this class.
                    if (!this@HomeActivity.isFinishing) {
                        homeDialog.dialog.show()
                    }
                }
            }
        }
    }

    /* ========================== HELPER FUNCTIONS ========================== */

    fun checkRequirements() {
        // Checks the saved vehicle type and requirements against what the current instance
        // supports. It then drops cached campaigns and refreshes the price, so the price matches
        // the instance.
        val order = settingsManager.sessionSettings

        // Get vehicle type
        val vt = sessionStore.getVehicleType(this)
        // A null stored vehicle type stays null here; requestPriceEstimate later treats null as
        // "Any".
        order.vehicleType = vt
        if (vt != null) {
            if (!settingsManager.hasVehicleType(vt)) {
                showErrorDialog(
                    getString(2131886141),
                    getString(2131886588)
                )
                // An unsupported vehicle type is reported and replaced with "Any".
                order.vehicleType = "Any"
            }
        }

        // Check that all selected requirement types are supported
        val requirements = order.requirements
        if (requirements != null) {
            for (requirement in requirements) {
                FileLog.d(
                    TAG,
                    "Checking requirement ${requirement.name}, ${requirement.type}, ${requirement.id}"
                )

                // Each unsupported requirement opens its own error dialog, so two unsupported
                // requirements show two dialogs.
                if (!settingsManager.hasRequirementType(requirement.type)) {
                    FileLog.d(TAG, "Requirement ${requirement.type} is not supported")

                    // Three known types get their localized names; any other type falls back to
                    // the requirement's own name.
                    val requirementName = when (requirement.type) {
                        "Electric" -> getString(2131886268)
                        "Accessible" -> getString(2131886109)
                        "Animal" -> getString(2131886133)
                        else -> requirement.name
                    }

                    showErrorDialog(
                        getString(2131886141),
                        String.format(
                            getString(2131886535),
                            requirementName
                        )
                    )
                } else {
                    FileLog.d(TAG, "Requirement ${requirement.type} is supported")
                }
            }

            // Runs only when requirements exist. It replaces the settings' requirements with the
            // requirement types kept in the session store.
            settingsManager.setRequirements(sessionStore.getRequirementTypes(this))
        }

        // With no selected campaign, refreshPrice takes its fetch branch instead of showing the
        // old campaign.
        priceManager.selectedCampaign = null
        priceManager.campaigns.clear()
        requirementsChecked = false

        refreshPrice()
    }

    fun hideKeyboard(view: View) {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // Flag 0 hides the keyboard unconditionally for the window that holds the given view.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0)
    }

    /**
     * The reverse of showSearch: map gestures come back, and the watchers come off so typing while
     * the panel is closed is not reported.
     */
    fun hideSearchPanel() {
        // Close the search panel and show the buttons
        binding.searchContainer.visibility = View.GONE
        binding.menuButton.visibility = View.VISIBLE
        binding.locationButton.visibility = View.VISIBLE
        map.uiSettings
            .setScrollGesturesEnabled(true)
        map.uiSettings
            .setZoomGesturesEnabled(true)

        binding.searchPanel.pickupInput.removeTextChangedListener(pickupWatcher)
        binding.searchPanel.destinationInput.removeTextChangedListener(destinationWatcher)

        val animation: Animation =
            AnimationUtils.loadAnimation(
                this,
                2130772017
            )
        binding.searchPanel.panelLayout.startAnimation(animation)
        binding.searchPanel.panelLayout.visibility = View.GONE
    }

    /**
     * Starts a fresh order load. It clears the cached orders and paging flags, then asks for page
     * pollCount + 1, which is always 1 after the reset, once the access token is refreshed.
     */
    fun loadOrderPage() {
        val update = HomeCallback(this, 14)
        orderManager.pollCount = 0 // Reset the poll count to 0
        orderManager.orders.clear()
        OrderManager.allPagesLoaded = false
        OrderManager.allLoaded = false
        val retries = OrderResultCallback(8, update)
        val page = orderManager.pollCount + 1
        // The page result passes through ApiResultHandler(5, ...) and then OrderResultCallback(8,
        // ...) before reaching HomeCallback(this, 14).
        val postLogin = OrderPageSession(page, ApiResultHandler(5, retries), this)
        SessionStore.refreshAccessToken(this, postLogin)
    }

    fun moveToCurrentLocation() {
        // Either fine or coarse permission is enough. Without both it returns silently, because
        // enabling the my-location layer without permission throws a SecurityException.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }

        map.isMyLocationEnabled = true

        // With a cached position, the map moves and the estimate starts at once. Otherwise
        // HomeCallback(this, 17) waits for the first fix.
        if (locationManager.getLatLng() != null) {
            FileLog.d(
                TAG,
                "My cached location is " + locationManager.getLatLng()
            )

            focusMap(locationManager.getLatLng()!!)
            estimateTaxi(
                locationManager.getLatLng()!!,
                HomeCallback(this, 15)
            )
        } else {
            // Request location updates and wait for the first update before estimating taxis
            locationManager.requestLocation(
                this,
                HomeCallback(this, 17)
            )
        }
    }

    fun requestLocationPermission() {
        // Request missing location permission.
        if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION) &&
            !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_COARSE_LOCATION)
        ) {
            requestPermissions(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ),
                PERMISSION_REQUEST_LOCATION
            )
        } else {
            // A rationale is due, so a two-button explanation dialog comes first; its buttons run
            // the HomeCancelAction and HomeSettingsAction listeners.
            val dialog = MessageDialog(this)
            (dialog.titleView as TextView).text = getString(2131886141)
            dialog.setMessage(getString(2131886317))
            (dialog.positiveButton as Button).text = getString(2131886499)
            (dialog.negativeButton as Button).text = getString(2131886493)

            dialog.hideCloseButton()
            dialog.setPositiveListener(HomeCancelAction(this, 1))
            dialog.setNegativeListener(HomeSettingsAction(this, 1))
            if (!this.isFinishing) {
                dialog.show()
            }
        }
    }

    fun focusMap(latLng: LatLng) {
        FileLog.d(TAG, "Focusing map to location $latLng")

        val currentZoom = map.cameraPosition.zoom
        FileLog.d(TAG, "Current zoom level: $currentZoom")

        // Never zoom out further than the default zoom level
        val zoom = if (currentZoom > DEFAULT_ZOOM) currentZoom else DEFAULT_ZOOM

        val pos = CameraPosition.fromLatLngZoom(latLng, zoom)
        // moveCamera jumps to the position without animation.
        map.moveCamera(
            CameraUpdateFactory.newCameraPosition(pos)
        )
    }

    fun refreshPrice() {
        // A cached campaign is only redrawn. Without one, the campaign row is hidden until
        // HomeCallback(this, 9) gets the campaigns fetched for the current instance's url.
        if (priceManager.selectedCampaign != null) {
            // Show the cached campaign
            updatePriceDisplay()
        } else {
            // Fetch campaign from the server
            binding.campaignLayout.visibility = View.GONE

            // Get movit instance url from app settings
            val url = settingsManager.currentMovitInstance.url

            priceManager.fetchCampaigns(
                HomeCallback(this, 9),
                this, // context
                url // url
            )
        }
    }

    fun registerLocationListener() {
        // The callback is set before updates start. onPause and showSearch clear it again.
        locationManager.locationCallback = locationListener
        // Requesting again for the same callback replaces its earlier request.
        locationManager.startLocationUpdates(this)
    }

    /**
     * Like applyLocatedAddress, but locatedAddress is left alone, so updateAddressLabels can show
     * the pickup label when the two differ.
     */
    fun onPickupSelected(pickup: Address?) {
        if (pickup != null) {
            pickupAddress = pickup
            binding.searchPanel.confirmButton.isEnabled = true

            updateAddressLabels()
            updateFavorites()

            val location = pickup.latLng
            if (location != null) {
                focusMap(location)

                // Get price estimation and arrival time from the server
                requestPriceEstimate()
            }
        }
    }

    fun onAutocompleteSelected(index: Int) {
        // Did user select autocomplete result?
        if (recentResults.size <= index || index < 0) {
            return
        }

        FileLog.d(
            TAG,
            "User selected autocomplete result " + recentResults[index].mainText + ", " + recentResults[index].secondaryText
        )

        // Request the selected result by its id
        val placeId = recentResults.get(index).placeId

        val handler = HomeCallback(this, 3)
        // The place details are requested by place id only after the access token is refreshed;
        // HomeCallback(this, 3) receives them.
        val postLogin = BookOrderSession(handler, this, placeId!!)

        SessionStore.refreshAccessToken(this, postLogin)
    }

    fun estimateTaxi(latLng: LatLng, callback: Function1<*, *>) {
        // The estimate image is hidden and the progress bar is shown while the request runs. The
        // caller's callback is wrapped together with the activity in TaxiEstimateCallback.
        binding.estimateImage.visibility = View.GONE
        binding.progressBar.visibility = View.VISIBLE

        apiClient.fetchForLocation(
            latLng.latitude, // latitude
            latLng.longitude, // longitude
            TaxiEstimateCallback(this, callback), // UI thread handler
            this // Context
        )
    }

    fun requestPriceEstimate() {
        // Fetch price estimate from the server and display it in the UI
        val bookingTime = DateFormatter.formatIsoUtc(Date())
        val regions = settingsManager.sessionSettings
        var vehicleType = regions.vehicleType
        if (vehicleType == null) {
            vehicleType = "Any"
        }
        val pickupLatLng = pickupAddress
        // No request is made without a pickup address or a formatted booking time.
        if (pickupLatLng != null && bookingTime != null) {
            val selectedRequirements = regions.requirements
            // Sends the ids of the selected requirements, or null rather than an empty list when
            // none are selected.
            val requirementIds = if (selectedRequirements != null && !selectedRequirements.isEmpty()) {
                val requirementIds = ArrayList<Int>()
                for (requirement in regions.requirements!!) {
                    requirementIds.add(requirement.id!!)
                }
                requirementIds
            } else {
                null
            }

            // Get price estimation and arrival time from the server
            val handler = HomeCallback(this, 6)

            // Only the pickup is sent; the destination goes as null.
            apiClient.fetchBookingEstimate(
                pickupLatLng, // Address
                null, // Destination address
                handler, // UI thread handler
                this, // Context
                bookingTime, // Booking time
                vehicleType, // Vehicle type
                requirementIds
            )
        }
    }

    fun showConfirmDialog() {
        // Without a pickup, a single-button dialog explains this and nothing else happens.
        if (pickupAddress == null) {
            val dialog = MessageDialog(this)
            (dialog.titleView as TextView).text = getString(2131886488)
            dialog.setMessage(getString(2131886487))
            (dialog.positiveButton as Button).text = getString(2131886499)

            dialog.hideNegativeButton()
            dialog.setPositiveListener(HomeDialogAction(this, 3))
            dialog.setCloseListener(HomeCancelAction(this, 3))
            if (!this.isFinishing) {
                dialog.show()
            }
            return
        }

        hideSearchPanel()

        val pickup = pickupAddress!!
        // The Order holds only the pickup and destination; every other constructor argument is
        // null.
        val order = Order(
            null, null, null, null, null,
            pickup, // Pickup location
            destinationAddress, // Destination
            null, null, null, null, null, null, null, null, null
        )
        orderManager.setCurrentOrder(order)

        // The local selections are cleared once they are handed to the order manager, so the next
        // visit starts empty. Resetting lastOrderId lets a later "Done" intent for any order show
        // the rating dialog again.
        locatedAddress = null
        pickupAddress = null
        destinationAddress = null
        currentOrder = null
        lastOrderId = ""

        // Open the order confirmation page
        startActivity(Intent(this, OrderConfirmationActivity::class.java))
        overridePendingTransition(2130772012, 2130772015)
    }

    // The listeners name these steps by what they lead to: the order confirmation page (or the
    // no-pickup dialog).
    fun confirmOrder() = showConfirmDialog()

    fun estimateFromDestination() = showConfirmDialog()

    /**
     * The text typed into the pickup field.
     */
    val searchQuery: String
        get() = binding.searchPanel.pickupInput.text.toString()

    /**
     * Four cases. If both addresses are null, nothing changes. If only the pickup is set, or the
     * two differ in street or house number, the pickup is shown under the pickup label. Otherwise
     * the located address is shown under its own label.
     */
    fun updateAddressLabels() {
        FileLog.d(
            TAG,
            "Located address: " + locatedAddress?.street + " " + locatedAddress?.houseNumber
        )
        FileLog.d(
            TAG,
            "Pickup address: " + pickupAddress?.street + " " + pickupAddress?.houseNumber
        )

        if (locatedAddress == null && pickupAddress == null) {
            return
        }

        if (locatedAddress == null && pickupAddress != null) {
            // Update address in UI
            binding.addressLabel.text = getString(2131886578)
            val pickupFormatted = AddressFormatter.format(pickupAddress)
            binding.addressText.text = pickupFormatted
        } else {
            if (locatedAddress != null &&
                pickupAddress != null
            ) {
                // Equality looks only at street and house number. For example, located "Main 1"
                // and pickup "Main 3" differ, so the pickup is shown.
                val sameAddress =
                    (locatedAddress!!.street == pickupAddress!!.street &&
                            locatedAddress!!.houseNumber == pickupAddress!!.houseNumber)

                if (!sameAddress) {
                    // Update address in UI
                    binding.addressLabel.text = getString(2131886578)
                    val pickupFormatted = AddressFormatter.format(pickupAddress)
                    binding.addressText.text = pickupFormatted
                    return
                }
            }

            // Update address in UI
            binding.addressLabel.text = getString(2131886477)
            val locationFormatted = AddressFormatter.format(locatedAddress)
            binding.addressText.text = locationFormatted
        }
    }

    /**
     * A dialog with a single positive button, with the close and negative buttons hidden.
     */
    fun showErrorDialog(title: String, message: String) {
        val dialog = MessageDialog(this)
        (dialog.titleView as TextView).text = title
        dialog.setMessage(message)
        (dialog.positiveButton as Button).text = getString(2131886205)

        dialog.hideCloseButton()
        dialog.hideNegativeButton()

        dialog.setPositiveListener(HomeDialogAction(this, 2))
        if (!this.isFinishing) {
            dialog.show()
        }
    }

    fun updateFavorites() {
        favoriteResults.clear()
        favoriteLongResults.clear()
        FileLog.d(
            TAG,
            "We have " + favoriteManager.favorites.size + " favorites"
        )

        // Exclude current pickup address from favorites
        for (item in favoriteManager.favorites) {
            // Do not show same favorite item
            if (item.address.street == pickupAddress?.street &&
                item.address.houseNumber == pickupAddress?.houseNumber
            ) {
                continue
            }

            // The first three kept favorites go to the short list; all kept favorites go to the
            // long list.
            if (favoriteResults.size < 3) {
                favoriteResults.add(item)
            }

            favoriteLongResults.add(item)
        }

        val only = favoriteManager.favorites.filter { it.type == "Other" }

        // Without other or history favorites only the home and work shortcuts are shown
        if (only.isEmpty()) {
            val history =
                favoriteManager.favorites.filter { it.type == "History" }

            if (history.isEmpty()) {
                // Show empty state and hide list view
                binding.emptyFavoritesLayout.visibility = View.VISIBLE
                binding.favoritesList.visibility = View.GONE

                // A set home favorite shows "street houseNumber" with one icon; otherwise a
                // fallback text and icon are shown.
                if (favoriteManager.getHomeFavorite() != null) {
                    binding.homeFavoriteText.text = String.format(
                        "%s %s",
                        (favoriteManager.getHomeFavorite())?.address?.street,
                        favoriteManager.getHomeFavorite()?.address?.houseNumber
                    )
                    binding.homeFavoriteIcon.setImageResource(2131230944)
                } else {
                    binding.homeFavoriteText.text = getString(2131886117)
                    binding.homeFavoriteIcon.setImageResource(2131230978)
                }

                if (favoriteManager.getWorkFavorite() != null) {
                    binding.workFavoriteText.text = String.format(
                        "%s %s",
                        (favoriteManager.getWorkFavorite())?.address?.street,
                        favoriteManager.getWorkFavorite()?.address?.houseNumber
                    )
                    binding.workFavoriteIcon.setImageResource(2131231008)
                    return
                }

                binding.workFavoriteText.text = getString(2131886117)
                binding.workFavoriteIcon.setImageResource(2131230978)
                return
            }
        }

        // Show list view and hide empty state
        binding.emptyFavoritesLayout.visibility = View.GONE
        binding.favoritesList.visibility = View.VISIBLE

        favViewAdapter.notifyDataSetChanged()
        filterFavorites("")
    }

    fun updatePriceDisplay() {
        if (priceManager.selectedCampaign != null) {
            if (priceManager.selectedCampaign!!.price != null) {
                binding.campaignLayout.visibility = View.VISIBLE
                // A whole-number price is shown without decimals and any other price with two. For
                // example, 10.0 prints as "10€" and 9.5 as "9.50€", each followed by the localized
                // text. String.format uses the default locale, so the decimal separator follows
                // the device.
                if (priceManager.selectedCampaign!!.price!! % 1 == 0.0) {
                    binding.campaignText.text = String.format(
                        "%.0f€ ${getString(2131886257)}",
                        priceManager.selectedCampaign!!.price
                    )
                } else {
                    binding.campaignText.text = String.format(
                        "%.2f€ ${getString(2131886257)}",
                        priceManager.selectedCampaign!!.price
                    )
                }
            }
        } else {
            // With a campaign whose price is null, neither branch runs, and the campaign row keeps
            // its earlier visibility.
            binding.campaignLayout.visibility = View.GONE
        }
    }

    /**
     * Rebuilds the long list from all favorites. It skips the one matching the pickup and keeps
     * the rest when the filter is blank, or when the street or name contains the filter, ignoring
     * case. For example, "park" matches street "Parkway" and name "My Park".
     */
    fun filterFavorites(filter: String) {
        // Show only the favorite items that match the filter
        favoriteLongResults.clear()
        for (item in favoriteManager.favorites) {
            // Do not show same favorite item
            if (item.address.street == pickupAddress?.street &&
                item.address.houseNumber == pickupAddress?.houseNumber
            ) {
                continue
            }

            // Check if the favorite item contains the search text
            if (filter.isBlank() ||
                (item.address.street != null && item.address.street!!.contains(
                    filter,
                    ignoreCase = true
                )) ||
                (item.address.name != null && item.address.name!!.contains(
                    filter,
                    ignoreCase = true
                ))
            ) {
                favoriteLongResults.add(item)
            }
        }

        FileLog.d(
            TAG,
            "Favorites long list updated with " + favoriteLongResults.size + " entries"
        )

        favLongViewAdapter.notifyDataSetChanged()
    }

    fun showSearch(field: String) {
        // Clears locationManager's callback reference while the search panel is open.
        locationManager.locationCallback = null

        // Open the search panel
        binding.searchContainer.visibility = View.VISIBLE
        binding.menuButton.visibility = View.GONE
        binding.locationButton.visibility = View.GONE
        // Map gestures are locked while the panel covers the map. hideSearchPanel enables them
        // again.
        map.uiSettings
            .setScrollGesturesEnabled(false)
        map.uiSettings
            .setZoomGesturesEnabled(false)
        // The list is emptied without notifying viewAdapter here.
        recentResults.clear()

        // Only "destination" and "pickup" move focus; any other value leaves focus where it is.
        if (field == "destination") {
            binding.searchPanel.destinationInput.requestFocus()
        } else if (field == "pickup") {
            binding.searchPanel.pickupInput.requestFocus()
        }

        // The watchers are attached after the focus change, so they report only what the user
        // types from now on.
        binding.searchPanel.pickupInput.addTextChangedListener(pickupWatcher)
        binding.searchPanel.destinationInput.addTextChangedListener(destinationWatcher)
        binding.searchPanel.panelLayout.visibility = View.VISIBLE

        val animation: Animation =
            AnimationUtils.loadAnimation(
                this,
                2130772013
            )
        binding.searchPanel.panelLayout.startAnimation(animation)
    }

    fun showLocationServicesDialog() {
        // Explains why location is needed, using one positive button and a close action.
        val dialog = MessageDialog(this)
        (dialog.titleView as TextView).text = getString(2131886141)
        dialog.setMessage(getString(2131886316))
        (dialog.positiveButton as Button).text = getString(2131886499)

        dialog.hideNegativeButton()

        dialog.setPositiveListener(HomeResultCallback(this, 1))
        dialog.setCloseListener(HomeDialogAction(this, 1))
        if (!this.isFinishing) {
            dialog.show()
        }
    }
}
