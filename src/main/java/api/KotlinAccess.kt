/*
 * Maps each Java static of the api managers and helpers onto a Kotlin extension on the same owner
 * type. The extension never reads its receiver, so every call and property access reaches the one
 * static field or method, however the instance was obtained. Properties with setters write
 * straight through to the static, so a change made from Kotlin is seen by Java callers, and the
 * other way round. Extensions are grouped by owner class; the few that rename or cast what they
 * forward are marked where they occur.
 */
@file:JvmName("KotlinAccess")
@file:Suppress("UNCHECKED_CAST")

package api

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.maps.model.LatLng
import fi.calnebex.optigocustomerapp.activities.main.BaseActivity
import fi.calnebex.optigocustomerapp.models.Requirement
import model.Address
import model.Campaign
import model.FavoriteItem
import model.MovitInstance
import model.Order
import model.OrderStatus
import session.OrderSession
import java.util.Date

/*
 * The Kotlin screens keep the api singletons in a val (`val orderManager = OrderManager.INSTANCE`)
 * and reach their members through it, as Kotlin does with an object. The members are Java statics,
 * which Kotlin reaches only through the class name, so these extensions forward each one.
 */

// OrderManager
var OrderManager.currentOrder: Order?
    get() = OrderManager.currentOrder
    set(value) {
        // Assigns the static itself; an extension property has no backing field, so no second copy
        // exists to drift apart.
        OrderManager.currentOrder = value
    }
var OrderManager.pollCount: Int
    get() = OrderManager.pollCount
    set(value) {
        OrderManager.pollCount = value
    }
val OrderManager.orders: ArrayList<Order> get() = OrderManager.orders
/**
 * Named settingsManager on the Kotlin side, but forwards OrderManager.settings.
 */
val OrderManager.settingsManager: SettingsManager get() = OrderManager.settings
/**
 * The currentOrder extension property's setter already compiles to a JVM method
 * setCurrentOrder(OrderManager, Order), which this function would clash with. The JvmName gives
 * this function another JVM name, while Kotlin callers still write setCurrentOrder.
 */
@JvmName("setCurrentOrderLogged")
fun OrderManager.setCurrentOrder(order: Order?) = OrderManager.setCurrentOrder(order)
fun OrderManager.findOrderById(orderId: String?): Order? = OrderManager.findOrderById(orderId)
/**
 * requirementId is a non-null Kotlin Int, so Kotlin callers cannot pass a null id through this
 * extension.
 */
fun OrderManager.addRequirement(requirementId: Int) = OrderManager.addRequirement(requirementId)
fun OrderManager.countActiveOrders(): Int = OrderManager.countActiveOrders()
fun OrderManager.clearCurrentOrder() = OrderManager.clearCurrentOrder()
fun OrderManager.updateOrderStatus(orderId: String?, status: OrderStatus?) = OrderManager.updateOrderStatus(orderId, status)

// SettingsManager
val SettingsManager.currentInstance: MovitInstance get() = SettingsManager.currentInstance
val SettingsManager.currentMovitInstance: MovitInstance get() = SettingsManager.currentMovitInstance
/**
 * The cast to List<MovitInstance> is unchecked, and the file suppresses that warning, so a wrong
 * element type fails only where an element is used, not here.
 */
val SettingsManager.movitInstances: List<MovitInstance> get() = SettingsManager.movitInstances as List<MovitInstance>
val SettingsManager.sessionSettings: OrderSession get() = SettingsManager.sessionSettings
fun SettingsManager.hasVehicleType(vehicleTypeId: String?): Boolean = SettingsManager.hasVehicleType(vehicleTypeId)
fun SettingsManager.hasRequirementType(type: String?): Boolean = SettingsManager.hasRequirementType(type)
/**
 * Accepts a list of any element type and passes it unchanged to the Java setter.
 */
fun SettingsManager.setRequirements(requirements: ArrayList<*>?) = SettingsManager.setRequirements(requirements)
fun SettingsManager.selectMovitInstance(instanceId: String?) = SettingsManager.selectMovitInstance(instanceId)
fun SettingsManager.getRequirementIconRes(movitInstanceId: String?, requirementId: Int): Int =
    SettingsManager.getRequirementIconRes(movitInstanceId, requirementId)
/**
 * The Kotlin name differs from the Java one: this forwards to findRequirementByType.
 */
fun SettingsManager.findRequirement(type: String?): Requirement? = SettingsManager.findRequirementByType(type)
fun SettingsManager.fetchVehicleTypes(context: Context?, continuation: Function1<*, *>?) =
    SettingsManager.fetchVehicleTypes(context, continuation)

// CampaignManager
var CampaignManager.selectedCampaign: Campaign?
    get() = CampaignManager.selectedCampaign
    set(value) {
        // Writes the static, so the chosen campaign is shared by every screen that reads
        // CampaignManager.selectedCampaign.
        CampaignManager.selectedCampaign = value
    }
val CampaignManager.campaigns: ArrayList<Campaign> get() = CampaignManager.campaigns
fun CampaignManager.fetchCampaigns(callback: Function1<*, *>?, context: BaseActivity?, instanceId: String?) =
    CampaignManager.fetchCampaigns(callback, context, instanceId)
fun CampaignManager.removeAutomaticCampaigns() = CampaignManager.removeAutomaticCampaigns()

// LocationManager
var LocationManager.locationCallback: LocationCallback?
    get() = LocationManager.locationCallback
    set(value) {
        // Writes the static callback, so setting it from one screen replaces whatever another
        // screen set before.
        LocationManager.locationCallback = value
    }
/**
 * Declared nullable, so Kotlin callers must handle having no position.
 */
fun LocationManager.getLatLng(): LatLng? = LocationManager.getLatLng()
fun LocationManager.hasLocationPermission(activity: AppCompatActivity?): Boolean = LocationManager.hasLocationPermission(activity)
fun LocationManager.startLocationUpdates(activity: AppCompatActivity?) = LocationManager.startLocationUpdates(activity)
fun LocationManager.requestLocation(activity: BaseActivity?, callback: Function1<*, *>?) =
    LocationManager.requestLocation(activity, callback)

// FavoriteManager
val FavoriteManager.favorites: ArrayList<FavoriteItem> get() = FavoriteManager.favorites
fun FavoriteManager.getHomeFavorite(): FavoriteItem? = FavoriteManager.getHomeFavorite()
fun FavoriteManager.getWorkFavorite(): FavoriteItem? = FavoriteManager.getWorkFavorite()
fun FavoriteManager.syncSettings(context: Context?, favoriteItem: FavoriteItem?, callback: Function1<*, *>?) =
    FavoriteManager.syncSettings(context, favoriteItem, callback)
fun FavoriteManager.fetchFavorites(context: Context?, callback: Function1<*, *>?) = FavoriteManager.fetchFavorites(context, callback)

// SessionStore
fun SessionStore.getRequirementTypes(context: Context?): ArrayList<String>? = SessionStore.getRequirementTypes(context) as ArrayList<String>?
fun SessionStore.getVehicleType(context: Context?): String? = SessionStore.getVehicleType(context)
/**
 * Forwards the same Java call as getVehicleType, so both extensions always return the same value.
 */
fun SessionStore.getVehicleTypeId(context: Context?): String? = SessionStore.getVehicleType(context)
fun SessionStore.saveFcmToken(context: Context?, fcmToken: String?) = SessionStore.saveFcmToken(context, fcmToken)

// TimeZoneHelper
fun TimeZoneHelper.hasTimezoneMismatch(): Boolean = TimeZoneHelper.hasTimezoneMismatch()
fun TimeZoneHelper.convertPickupTime(context: Context?, pickupTime: Date?, continuation: Function1<*, *>?) =
    TimeZoneHelper.convertPickupTime(context, pickupTime, continuation)

// ApiClient
fun ApiClient.fetchBookingEstimate(
    pickup: Address?, destination: Address?, callback: Function1<*, *>?, context: BaseActivity?,
    pickupTime: String?, vehicleType: String?, requirementIds: ArrayList<*>?,
) = ApiClient.fetchBookingEstimate(pickup, destination, callback, context, pickupTime, vehicleType, requirementIds)
fun ApiClient.fetchAutocomplete(latitude: Double?, longitude: Double?, text: String?, context: Context?, callback: Function1<*, *>?) =
    ApiClient.fetchAutocomplete(latitude, longitude, text, context, callback)
/**
 * Coordinates are non-null Doubles here, unlike fetchAutocomplete, which accepts a null latitude
 * and longitude.
 */
fun ApiClient.fetchForLocation(latitude: Double, longitude: Double, callback: Function1<*, *>?, activity: BaseActivity?) =
    ApiClient.fetchForLocation(latitude, longitude, callback, activity)

// AppUtils (OptigoCustomerApp.appUtils)
fun AppUtils.applyEdgeToEdge(window: android.view.Window?, rootView: android.view.View?) = AppUtils.applyEdgeToEdge(window, rootView)
fun AppUtils.restartIfNeeded(activity: BaseActivity?) = AppUtils.restartIfNeeded(activity)

// FormatHelper (Kotlin callers write `FormatHelper().x(...)`)
fun app.support.FormatHelper.formatRelativeDateTime(context: Context?, date: Date?): String? =
    app.support.FormatHelper.formatRelativeDateTime(context, date)
fun app.support.FormatHelper.formatRelativeDate(context: Context?, date: Date?): String? =
    app.support.FormatHelper.formatRelativeDate(context, date)
fun app.support.FormatHelper.formatRelativeDateTimeYear(context: Context?, date: Date?): String? =
    app.support.FormatHelper.formatRelativeDateTimeYear(context, date)
fun app.support.FormatHelper.formatDateTime(date: Date?): String? = app.support.FormatHelper.formatDateTime(date)
fun app.support.FormatHelper.formatTime(date: Date?): String? = app.support.FormatHelper.formatTime(date)
fun app.support.FormatHelper.formatIsoUtc(date: Date?): String? = app.support.FormatHelper.formatIsoUtc(date)
fun app.support.FormatHelper.parseIsoDate(dateString: String?): Date? = app.support.FormatHelper.parseIsoDate(dateString)
fun app.support.FormatHelper.dpToPx(context: Context?, dp: Float): Float = app.support.FormatHelper.dpToPx(context, dp)
fun app.support.FormatHelper.convertToPlace(addressResult: model.AddressResult?): Address =
    app.support.FormatHelper.convertToPlace(addressResult)
fun app.support.FormatHelper.createBitmapDescriptor(context: Context?, resId: Int): com.google.android.gms.maps.model.BitmapDescriptor =
    app.support.FormatHelper.createBitmapDescriptor(context, resId)
