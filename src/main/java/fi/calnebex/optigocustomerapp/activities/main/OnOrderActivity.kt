/*
 * Shows the current ride order from OrderManager on a map screen: pickup, car and destination
 * markers, the address and note panels, and buttons that lead back to HomeActivity. onCreate fills
 * the text views and asks the map fragment for its map, and onMapReady stores it in map. Every
 * marker and camera method reads map, so none of them may run before onMapReady. While the screen
 * is resumed, a daemon Timer runs ActivityTimerTask every refreshIntervalMs, and onPause cancels
 * it. updateMapContent rebuilds all markers from OrderManager.currentOrder and picks the camera by
 * order status, through focusMap for one point or zoomToBounds for two.
 */
package fi.calnebex.optigocustomerapp.activities.main

import app.home.listeners.CallbackRegistry
import app.home.listeners.MapIdleListener
import app.home.listeners.MarkerRunnable
import app.home.listeners.ActivityTimerTask
import app.home.listeners.OnOrderClickListener

import databinding.ActivityOrderBinding

import com.google.android.gms.maps.CameraUpdateFactory
import maps.MapIdleCallback
import com.google.android.gms.maps.OnMapReadyCallback


import app.injection.MessageDialog
import com.google.android.gms.maps.model.RuntimeRemoteException

import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

import api.LocationManager
import api.OrderManager
import api.*

import model.OrderStatus

import app.support.ErrorParser
import app.support.FormatHelper

import androidx.core.content.ContextCompat

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import android.view.View
import android.widget.Button
import android.widget.TextView

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng

import logging.DebugLog

import fi.calnebex.optigocustomerapp.R
import fi.calnebex.optigocustomerapp.core.OptigoCustomerApp

import java.util.Timer

class OnOrderActivity : BaseActivity(), GoogleMap.InfoWindowAdapter, OnMapReadyCallback {
    lateinit var binding: ActivityOrderBinding
    /**
     * Marker of the car from the last updateMapContent that had a car position, exposed as a plain
     * JVM field.
     */
    @JvmField
    var carMarker: Marker? = null
    /**
     * Marker of the destination from the last redraw, tagged "destination" so that getInfoWindow
     * recognises it, exposed as a plain JVM field.
     */
    @JvmField
    var destinationMarker: Marker? = null
    lateinit var map: GoogleMap
    /**
     * Null whenever no polling runs, so onResume can tell that a new timer is needed.
     */
    var countdownTimer: Timer? = null
    val tag = "OnOrderActivity"
    @JvmField
    val TAG = tag
    @JvmField
    val orderRepository = OrderManager.INSTANCE
    val locationProvider = LocationManager.INSTANCE
    val windowInsetsHelper = OptigoCustomerApp.appUtils
    /**
     * Upper zoom limit that zoomToBounds sets, so two close points are not framed closer than
     * this.
     */
    val boundsZoom = 15.6f
    /**
     * Period of the polling timer started in onResume, 5 seconds, with the first run at once.
     */
    val refreshIntervalMs = 5000L

    companion object {
        /** Read (and unused) by the listeners' kind branches. */
        const val `$stable` = 0
    }

    fun showErrorDialog() {
        // The dialog cannot be dismissed by back or an outside tap; its only way out is the
        // button, which closes this screen.
        val dialog = MessageDialog(this).apply {
            (titleView as TextView).text = getString(R.string.ride_acceptance_error_title)
            setMessage(getString(R.string.ride_acceptance_error_message))
            (positiveButton as Button).text = getString(R.string.ok_dialog_positive)
            setNotCancelable()
            setNotCanceledOnTouchOutside()
            setOnButtonClick {
                finish()
            }
        }
        // Skipped while the activity is finishing, so no dialog window is attached to a screen
        // that is going away.
        if (!isFinishing) dialog.show()
    }

    fun cancelCountdown() {
        countdownTimer?.cancel()
        // Reset to null so that the next onResume schedules a fresh Timer, since a cancelled Timer
        // cannot take new tasks.
        countdownTimer = null
    }

    /** Status updates stop: the polling timer is cancelled. */
    fun stopStatusUpdates() = cancelCountdown()

    /** Leaves the order view for home once the order is over (cancelled); the order is no longer current. */
    fun closeOrderView() {
        OrderManager.clearCurrentOrder()
        // Passing null starts HomeActivity without the status and orderId extras.
        openHomeWithStatus(null)
        finish()
    }

    /** Redraws the pickup, car and destination markers and the camera for the current order. */
    fun updateMapMarkers() = updateMapContent()

    /** Shows the car's way to the destination: the camera frames both. */
    fun showRoute(destination: LatLng, carPosition: LatLng) = zoomToBounds(carPosition, destination)

    /**
     * Rebuilds the map from OrderManager.currentOrder. Each marker is added in its own try, so one
     * failing part, such as a missing pickup location thrown by !!, is logged and the rest still
     * draw.
     */
    fun updateMapContent() {
        // Clears the map's markers; remote failures are rethrown unchecked
        try {
            map.clear()
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        try {
            val pickupPosition = OrderManager.currentOrder!!.pickup?.location!!

            val markerOptions = MarkerOptions().apply {
                position(pickupPosition)
                title(ErrorParser.formatAddress(OrderManager.currentOrder!!.pickup))
                icon(FormatHelper().createBitmapDescriptor(this@OnOrderActivity, R.drawable.ic_pickup_marker))
            }

            map.addMarker(markerOptions)
        } catch (e: Exception) {
            DebugLog.startMessage(tag, "TAG", "Error adding map marker: ").append(e.message)
                .toString()
        }
        // The car marker is drawn only when the order has a car position, and carMarker is
        // replaced only then.
        val carPosition = OrderManager.currentOrder?.carInfo?.position as LatLng?
        carPosition?.let {
            try {
                val markerOptions = MarkerOptions().apply {
                    position(it)
                    title(OrderManager.currentOrder?.carInfo?.title as String?)
                    icon(
                        FormatHelper().createBitmapDescriptor(this@OnOrderActivity, R.drawable.ic_car_marker)
                    )
                }
                carMarker = map.addMarker(markerOptions)
            } catch (e: Exception) {
                DebugLog.startMessage(tag, "TAG", "Error adding car marker: ").append(e.message)
                    .toString()
            }
        }


        if (OrderManager.currentOrder?.destination != null) {
            try {
                val destinationPosition = OrderManager.currentOrder?.destination?.location
                val markerOptions = MarkerOptions().apply {
                    position(destinationPosition!!)
                    title(ErrorParser.formatAddress(OrderManager.currentOrder?.destination))
                    icon(
                        FormatHelper().createBitmapDescriptor(this@OnOrderActivity, R.drawable.ic_destination_marker)
                    )
                }
                destinationMarker = map.addMarker(markerOptions)
                if (destinationMarker != null) {
                    destinationMarker?.setTag("destination")
                    // MarkerRunnable is handed the new destination marker and runs on the main
                    // thread 200 ms later, after this redraw has returned.
                    val runnable: Runnable = MarkerRunnable(destinationMarker!!, 0)
                    Handler(Looper.getMainLooper()).postDelayed(runnable, 200L)
                }
            } catch (e: Exception) {
                DebugLog.startMessage(tag, "TAG", "Error adding destination marker: ")
                    .append(e.message).toString()
            }
        }

        try {
            // CAR_ON_THE_WAY and CAR_AT_PICKUP frame pickup and car together. PASSENGER_ON_BOARD
            // frames car and destination or, with no destination, centres on the car. DONE centres
            // on the device location, and all other statuses centre on the pickup. A missing car
            // position in those states throws from !! and ends in the catch below, leaving the
            // camera where it was.
            when (OrderManager.currentOrder?.status) {
                OrderStatus.NEW, OrderStatus.DISPATCHING, OrderStatus.CAR_ASSIGNED -> {
                    focusMap(OrderManager.currentOrder!!.pickup?.location!!)
                }

                OrderStatus.CAR_ON_THE_WAY -> {
                    val pickupLatLng = OrderManager.currentOrder!!.pickup?.location!!
                    val carLatLng = (OrderManager.currentOrder!!.carInfo?.position as LatLng?)!!
                    zoomToBounds(pickupLatLng, carLatLng)
                }

                OrderStatus.CAR_AT_PICKUP -> {
                    val pickupLatLng = OrderManager.currentOrder!!.pickup?.location!!
                    val carLatLng = (OrderManager.currentOrder!!.carInfo?.position as LatLng?)!!
                    zoomToBounds(pickupLatLng, carLatLng)
                }

                OrderStatus.PASSENGER_ON_BOARD -> {
                    if (OrderManager.currentOrder?.destination != null) {
                        val carLatLng = (OrderManager.currentOrder!!.carInfo?.position as LatLng?)!!
                        val destLatLng = OrderManager.currentOrder!!.destination?.location!!
                        zoomToBounds(carLatLng, destLatLng)
                    } else {
                        val carLatLng = (OrderManager.currentOrder!!.carInfo?.position as LatLng?)!!
                        focusMap(carLatLng)
                    }
                }

                OrderStatus.DONE -> {
                    // If locationProvider has no position, the camera is left unchanged.
                    locationProvider.getLatLng()?.let { focusMap(it) }
                }

                else -> {
                    focusMap(OrderManager.currentOrder!!.pickup?.location!!)
                }
            }
        } catch (e: Exception) {
            DebugLog.startMessage(tag, "TAG", "Error setting map bounds: ")
                .append(e.message).toString()
        }
    }

    /**
     * Returning null here, and from getInfoWindow for every marker but the destination, leaves
     * those markers with the map's default info window.
     */
    override fun getInfoContents(marker: Marker): View? {
        return null
    }

    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        map.uiSettings.isMyLocationButtonEnabled = false
        map.uiSettings.isRotateGesturesEnabled = false
        map.setInfoWindowAdapter(this)
        // The camera starts on the pickup only when the current order has a pickup location;
        // otherwise the map keeps its default position.
        if (OrderManager.currentOrder != null) {
            if (OrderManager.currentOrder!!.pickup?.location != null) {
                focusMap(OrderManager.currentOrder!!.pickup?.location!!)
            }
        }

        // Two separate MapIdleListener instances are made, one for camera idle and one wrapped for
        // marker taps, and both get this activity.
        map.setOnCameraIdleListener(MapIdleListener(this))
        val mapIdleListener = MapIdleListener(this)
        // A tap on a marker runs the idle listener as well; the map's default reaction stays
        try {
            map.setOnMarkerClickListener(MapIdleCallback(mapIdleListener))
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }

    override fun getInfoWindow(marker: Marker): View? {
        // Only the marker tagged "destination" in updateMapContent gets a custom window, showing
        // the order's time formatted by FormatHelper.
        val isDestinationMarker = marker.getTag() == "destination"
        if (!isDestinationMarker) return null
        val view = layoutInflater.inflate(R.layout.layout_berth_marker_info_window, null)
        val textView = view.findViewById<TextView>(R.id.date)!!
        textView.text = FormatHelper().formatTime(OrderManager.currentOrder?.time)
        return view
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        binding = ActivityOrderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        windowInsetsHelper.applyEdgeToEdge(window, binding.rootView)

        // Back presses go to CallbackRegistry kind 2 instead of the default back handling while
        // this activity is started.
        onBackPressedDispatcher.addCallback(this, CallbackRegistry(this, 2))

        // The close button does nothing when no current order exists. Confirm and back below pass
        // a possibly null id, which opens home without extras.
        binding.closeButton.setOnClickListener {
            if (OrderManager.currentOrder != null) {
                openHomeWithStatus(OrderManager.currentOrder!!.id)
            }
        }

        // The cancel-order button asks first, then cancels (OnOrderClickListener kind 1); the car details
        // open the driver dialog with the call button (any other kind).
        binding.actionButton.setOnClickListener(OnOrderClickListener(this, 1))
        binding.carDetailsView.setOnClickListener(OnOrderClickListener(this, 2))

        binding.confirmButton.setOnClickListener {
            openHomeWithStatus(OrderManager.currentOrder?.id)
        }

        binding.backButton.setOnClickListener {
            openHomeWithStatus(OrderManager.currentOrder?.id)
        }

        if (OrderManager.currentOrder != null) {
            binding.pickupText.text = ErrorParser.formatAddress(OrderManager.currentOrder!!.pickup)
            if (OrderManager.currentOrder!!.destination != null) {
                // priceText shows the destination address, switching to black only when a
                // destination exists; otherwise it keeps its layout text and colour.
                binding.priceText.text = ErrorParser.formatAddress(OrderManager.currentOrder!!.destination)
                binding.priceText.setTextColor(ContextCompat.getColor(this, R.color.black))
            }

        }

        val note = OrderManager.currentOrder?.note
        // The note panel shows only for a non-blank note. Null, empty or whitespace-only notes
        // hide it with GONE, so it takes no space.
        if (note != null && !note.isBlank()) {
            binding.addressPanel.visibility = View.VISIBLE
            binding.addressText.text = OrderManager.currentOrder?.note ?: ""
        } else {
            binding.addressPanel.visibility = View.GONE
        }


        (supportFragmentManager.findFragmentById(R.id.map) as? SupportMapFragment)?.getMapAsync(this);
    }

    override fun onPause() {
        super.onPause()
        // Polling stops whenever the screen leaves the foreground, and onResume starts it again.
        cancelCountdown()
    }

    override fun onResume() {
        super.onResume()
        windowInsetsHelper.restartIfNeeded(this)
        // The null check keeps onResume from adding a second timer if it runs twice without
        // onPause in between.
        if (countdownTimer == null) {
            // Daemon thread, so the timer does not keep the process alive. The task runs on that
            // background thread, first at once, then every 5000 ms at fixed rate, so delayed runs
            // catch up.
            countdownTimer = Timer("countdown-timer", true).apply {
                scheduleAtFixedRate(ActivityTimerTask(this@OnOrderActivity, 1), 0, refreshIntervalMs)
            }
        }
    }

    fun openHomeWithStatus(id: String?) {
        // With an id, home gets the status "Done" and orderId extras; without one, it is a plain
        // start. A fade animation replaces the default transition.
        val intent = Intent(this, HomeActivity::class.java)
        if (id != null) {
            intent.putExtra("status", "Done")
            intent.putExtra("orderId", id)
        }
        startActivity(intent)
        overridePendingTransition(R.anim.fade_enter, R.anim.fade_exit)
    }

    /**
     * Frames all given points, then shifts the centre for the uneven padding. An empty call prints
     * a message and does nothing; if the map fragment has no view yet, the camera is not moved.
     */
    fun zoomToBounds(vararg coordinates: LatLng) {
        if (coordinates.size == 0) {
            println("No coordinates provided.")
            return
        }

        val builder = LatLngBounds.Builder()
        for (latLng in coordinates) {
            builder.include(latLng)
        }

        val bounds = builder.build()

        // Paddings in dp are 36 left and right, 107 bottom and 85 top, turned into pixels by
        // FormatHelper.
        val paddingLeft = FormatHelper().dpToPx(this, 36F)
        val paddingBottom = FormatHelper().dpToPx(this, 107F)
        val paddingRight = FormatHelper().dpToPx(this, 36F)
        val paddingTop = FormatHelper().dpToPx(this, 85F)

        val fragment =
            supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        val mapView = fragment.view

        if (mapView == null) return

        val width = mapView.width
        val height = mapView.height

        // The view size minus the paddings is given as the box to fit the bounds in, with zero
        // extra padding. For example, a 1080 by 1920 px view whose paddings come to 216 px across
        // and 576 px down fits the bounds into 864 by 1344 px.
        val cameraUpdate = CameraUpdateFactory.newLatLngBounds(
            bounds,
            (width - (paddingLeft + paddingRight)).toInt(),
            (height - (paddingBottom + paddingTop)).toInt(), 0
        )
        map.animateCamera(cameraUpdate)
        try {
            // boundsZoom (15.6) becomes the maximum zoom, after the bounds update is applied.
            map.setMaxZoomPreference(boundsZoom)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }

        // Moves the center to make up for the uneven padding on each side
        val cameraPosition = map.cameraPosition
        val finalCenter = cameraPosition.target
        // With paddings of 321 px bottom and 255 px top on a 1920 px tall view, centerOffsetLat is
        // 66 / 1920 ≈ 0.034, so on bounds 0.02° tall the centre moves about 0.00069° north. Left
        // and right both use 36 dp, so the longitude shift is zero.
        val centerOffsetLat = (paddingBottom - paddingTop).toDouble() / height
        val centerOffsetLng = (paddingLeft - paddingRight).toDouble() / width
        val latOffset = (bounds.northeast.latitude - bounds.southwest.latitude) * centerOffsetLat
        val lngOffset = (bounds.northeast.longitude - bounds.southwest.longitude) * centerOffsetLng
        val adjustedCenter = LatLng(finalCenter.latitude + latOffset, finalCenter.longitude + lngOffset)
        // Zoom, tilt and bearing are read from map.cameraPosition at this moment and kept; only
        // the centre changes.
        val zoom = cameraPosition.zoom
        val tilt = cameraPosition.tilt
        val bearing = cameraPosition.bearing
        val newCamPos = CameraPosition(adjustedCenter, zoom, tilt, bearing)
        map.animateCamera(CameraUpdateFactory.newCameraPosition(newCamPos))
    }

    /**
     * Centres on one point at zoom 14 with no tilt or bearing, moving at once without animation.
     */
    fun focusMap(coordinate: LatLng) {
        val cameraPosition = CameraPosition(coordinate, 14F, 0F, 0F)
        val cameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition)
        map.moveCamera(cameraUpdate)
    }
}
