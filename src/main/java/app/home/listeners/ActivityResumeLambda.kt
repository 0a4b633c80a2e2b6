/*
 * Routes one callback argument to one of twenty-two numbered behaviours, or a default, chosen by
 * an integer case fixed at construction, using two captured values that each case casts to the
 * types it needs. The cases handle API results for address settings, login tokens, favorites,
 * orders and logout, build authenticated requests from an access token, write formatted dates into
 * views, and settle a channel or a future once work ends. Secondary constructors fix the case
 * number for common pairings; other cases are reached through the primary constructor, as case 19
 * does when it builds a case-11 instance. A value of the wrong type makes the cast throw
 * ClassCastException when invoke runs, not at construction. Several cases write to shared
 * singletons such as SessionStore, SettingsManager, OrderManager and FavoriteManager, so the rest
 * of the app sees what they change.
 */
package app.home.listeners

import android.content.Context
import android.content.Intent
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.concurrent.futures.CallbackToFutureAdapter
import api.*
import api.ApiClient
import api.ApiResultListener
import api.ContextRequest
import api.FavoriteManager
import api.HeadersRequest
import api.OrderManager
import api.PayloadRequest
import api.ResponseHandler
import api.RestArrayHandler
import api.RestObjectForwarder
import api.RestObjectRelay
import api.SessionStore
import api.SettingsResultHandler
import api.SettingsManager
import api.TimeZoneHelper
import app.booking.BookingParser
import app.clicks.EditFavoriteResultCallback
import app.home.databinding.ProgressAlertDialog
import model.ApiResult
import model.ErrorInfo
import model.FavoriteItem
import model.OrderStatus
import app.callbacks.ResultListener
import app.maps.MapsHelper
import app.support.ErrorParser
import app.support.FormatHelper
import com.google.gson.Gson
import fi.calnebex.optigocustomerapp.activities.main.HomeActivity
import fi.calnebex.optigocustomerapp.activities.main.SelectAddressMapActivity
import fi.calnebex.optigocustomerapp.activities.menu.EditFavoriteActivity
import fi.calnebex.optigocustomerapp.activities.menu.OrderDetailsActivity
import fi.calnebex.optigocustomerapp.activities.onboarding.ActivationCodeActivity
import fi.calnebex.optigocustomerapp.activities.onboarding.PhoneNumberActivity
import j3.q_2
import U.p_2
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.Channel
import java.util.Base64
import java.util.Date
import java.util.concurrent.CancellationException
import kotlin.math.roundToInt

/**
 * Single-argument callback whose behaviour is selected by [caseId];
 * [capturedValue] and [extraValue] hold the values it was created with.
 */
class ActivityResumeLambda(val capturedValue: Any?, val caseId: Int, val extraValue: Any?) : (Any?) -> Unit {

    /**
     * Selects case 12, which removes this favorite from FavoriteManager.favorites only when the
     * API result carries data.
     */
    constructor(favorite: FavoriteItem, callback: Function1<*, *>) : this(favorite, 12, callback)

    /**
     * The callback comes first here, which tells this overload apart from the HomeActivity one
     * below; it selects case 19 and stores the activity as the captured value.
     */
    constructor(callback: Function1<*, *>, activity: AppCompatActivity) : this(activity, 19, callback)

    /**
     * Selects case 0, the home screen's handling of the settings result.
     */
    constructor(activity: HomeActivity, callback: Function1<*, *>) : this(activity, 0, callback)

    /**
     * Selects case 2, which also records the movit instance id on the map activity.
     */
    constructor(activity: SelectAddressMapActivity, callback: Function1<*, *>) : this(activity, 2, callback)

    /**
     * Selects case 13; the string is the id of the order that is marked cancelled on success.
     */
    constructor(orderId: String, callback: Function1<*, *>) : this(orderId, 13, callback)

    /**
     * Selects case 17; the date is the local time that gets shifted by the server offset.
     */
    constructor(date: Date, callback: Function1<*, *>) : this(date, 17, callback)

    /**
     * Each branch casts capturedValue, extraValue and argument blindly, so the caller must pair
     * every case number with values of exactly the types that branch expects.
     */
    @Suppress("UNCHECKED_CAST")
    @OptIn(ExperimentalCoroutinesApi::class)
    override fun invoke(argument: Any?) {
        // The cases are independent. Each reads only its own captured values and the argument, and
        // returns nothing; results go out through callbacks.
        when (caseId) {
            0 -> {
                val result = argument as ApiResult
                val activity = capturedValue as HomeActivity
                activity.binding.progressLayout.visibility = 8
                activity.binding.contentLayout.visibility = 0
                val callback = extraValue as (Any?) -> Unit
                val settings = result.data
                if (settings != null) {
                    // A missing key and a JSON null both count as no instance, so the address is
                    // still parsed and passed on.
                    val movitInstanceId: String? = if (settings.has("movitInstanceId") && !settings.isNull("movitInstanceId")) {
                        settings.getString("movitInstanceId")
                    } else {
                        null
                    }
                    // Without an instance id, requirements are checked at most once per activity,
                    // guarded by requirementsChecked.
                    if (movitInstanceId == null) {
                        if (!activity.requirementsChecked) {
                            activity.checkRequirements()
                            activity.requirementsChecked = true
                        }
                    } else {
                        // Requires SettingsManager.currentMovitInstance to be set, because the !!
                        // throws otherwise. A matching id keeps the one-time check; a different id
                        // switches instance and checks again whatever the flag says.
                        if (movitInstanceId == SettingsManager.currentMovitInstance!!.id) {
                            if (!activity.requirementsChecked) {
                                activity.checkRequirements()
                                activity.requirementsChecked = true
                            }
                        } else {
                            SettingsManager.selectMovitInstance(movitInstanceId)
                            activity.checkRequirements()
                        }
                    }
                    // The callback gets the parsed address after any instance switch, so later
                    // code sees the new instance.
                    callback(MapsHelper.parseAddress(settings))
                } else {
                    callback(null)
                }
            }
            // Like case 0, but nothing is checked or switched; the handler receives the address
            // and the raw instance id, or two nulls when the result has no data.
            1 -> {
                val result = argument as ApiResult
                val handler = extraValue as AddressSelectionHandler
                val settings = result.data
                if (settings != null) {
                    val movitInstanceId: String? = if (settings.has("movitInstanceId") && !settings.isNull("movitInstanceId")) {
                        settings.getString("movitInstanceId")
                    } else {
                        null
                    }
                    handler.invoke(MapsHelper.parseAddress(settings), movitInstanceId)
                } else {
                    handler.invoke(null, null)
                }
            }
            2 -> {
                val result = argument as ApiResult
                val callback = extraValue as (Any?) -> Unit
                val activity = capturedValue as SelectAddressMapActivity
                val settings = result.data
                if (settings != null) {
                    if (settings.has("movitInstanceId")) {
                        // The field is set only when the key is present, and otherwise keeps its
                        // earlier value; a null value (no service area) sets it to null.
                        activity.movitInstanceId = if (settings.isNull("movitInstanceId")) null else settings.getString("movitInstanceId")
                    }
                    callback(MapsHelper.parseAddress(settings))
                } else {
                    callback(null)
                }
            }
            3 -> {
                // The argument is the user's answer; true saves the favorite through
                // FavoriteManager, false closes the editor with a transition animation.
                val confirmed = argument as Boolean
                val activity = capturedValue as EditFavoriteActivity
                if (confirmed) {
                    val resultCallback = EditFavoriteResultCallback(activity, 1)
                    FavoriteManager.syncSettings(activity, extraValue as FavoriteItem, resultCallback)
                } else {
                    activity.finish()
                    activity.overridePendingTransition(2130772011, 2130772016)
                }
            }
            4 -> {
                val date = argument as Date?
                val activity = capturedValue as OrderDetailsActivity
                // A non-null date is shown with the current instance's time zone name appended;
                // with null, the fallback date in extraValue is shown without a zone. Both paths
                // need currentMovitInstance only in the first branch.
                if (date != null) {
                    val binding = activity.binding
                    val formatted = FormatHelper().formatRelativeDateTimeYear(activity, date)
                    val text = String.format(formatted + " (" + SettingsManager.currentMovitInstance!!.timeZone + ")")
                    binding.orderTimeText.text = text
                } else {
                    val binding = activity.binding
                    binding.orderTimeText.text = FormatHelper().formatRelativeDateTimeYear(activity, extraValue as Date)
                }
            }
            5 -> {
                val result = argument as ApiResult
                val activity = capturedValue as PhoneNumberActivity
                // The button and loading animation are restored before the outcome is examined, so
                // they reset on both success and failure.
                activity.binding.nextButton.isEnabled = true
                val string = activity.getString(2131886232)
                activity.binding.nextButton.text = string
                activity.binding.loadingAnimation.visibility = 8
                val json = result.data
                val phoneNumber = extraValue as String?
                if (json != null) {
                    val intent = Intent(activity, ActivationCodeActivity::class.java)
                    intent.putExtra("phoneNumber", phoneNumber)
                    intent.putExtra("acceptedAt", activity.acceptedAt)
                    activity.startActivity(intent)
                    activity.overridePendingTransition(2130772012, 2130772015)
                } else {
                    // The server's title and message are shown only when both are non-null;
                    // otherwise a generic title and a message formatted with the phone number are
                    // used, the same as when parsing finds nothing.
                    val eParsed = ErrorParser().parseError(result.error)
                    if (eParsed == null) {
                        val string3 = activity.getString(2131886273)
                        val string2 = activity.getString(2131886514)
                        PhoneNumberActivity.showDialog(activity, string3, String.format(string2, phoneNumber))
                    } else {
                        val eParsedError = eParsed.title
                        if (eParsedError != null) {
                            val eParsedMessage = eParsed.message
                            if (eParsedMessage != null) {
                                PhoneNumberActivity.showDialog(activity, eParsedError, eParsedMessage)
                                // Returns so the generic dialog below is not shown as well.
                                return
                            }
                        }
                        val string4 = activity.getString(2131886273)
                        val string5 = activity.getString(2131886514)
                        PhoneNumberActivity.showDialog(activity, string4, String.format(string5, phoneNumber))
                    }
                }
            }
            6 -> {
                val result = argument as ApiResult
                val callback = extraValue as ResponseHandler
                val settings = result.data
                if (settings != null) {
                    val context = capturedValue as Context
                    val accessToken: String?
                    if (settings.has("accessToken") && !settings.isNull("accessToken")) {
                        accessToken = settings.getString("accessToken")
                        SessionStore.saveAccessToken(context, accessToken)
                        // The second part of the JWT holds the claims, including the expiry time
                        val parts = accessToken.split(".").toTypedArray()
                        val map = HashMap<String, Any>()
                        val gson = Gson()
                        // Splitting a token of the form a.b.c gives three parts, and index 1 is
                        // the claims segment, in base64url. A token with no dot makes this index
                        // throw.
                        val decoded = Base64.getUrlDecoder().decode(parts[1])
                        val payload = String(decoded, Charsets.UTF_8)
                        // Gson reads untyped JSON numbers into a map as Double, which is why exp
                        // is cast to Double and rounded to an Int before it is stored.
                        val claims = gson.fromJson(payload, map.javaClass)
                        SessionStore.tokenExpiry = (claims["exp"] as Double).roundToInt()
                    } else {
                        accessToken = null
                    }

                    // The refresh token is saved on its own and has no effect on the reported
                    // outcome.
                    if (settings.has("refreshToken") && !settings.isNull("refreshToken")) {
                        val refreshToken = settings.getString("refreshToken")
                        SessionStore.saveRefreshToken(context, refreshToken)
                    }

                    // Success means an access token was present; a response with only a refresh
                    // token still reports false.
                    if (accessToken != null) {
                        callback.invoke(true)
                    } else {
                        callback.invoke(false)
                    }
                } else {
                    callback.invoke(false)
                }
            }
            7 -> {
                val token = argument as String
                // In cases 7 to 11 the argument is the access token handed in by the caller, as
                // refreshAccessToken does for case 11.
                val url = "${SessionStore.baseUrl}user"
                // The listener is another instance of this class, so the user response is
                // delivered to whichever case that instance was built with.
                val listener = extraValue as ActivityResumeLambda
                val context = capturedValue as Context
                // The same listener is wrapped twice, so both handler slots of the request report
                // to it.
                val request = PayloadRequest(context, token, url, RestObjectForwarder(listener) as Any, RestObjectForwarder(listener), 2)
                // Cases 7, 9 and 11 send with sendWithTimeout; cases 8 and 10 use plain send.
                ApiClient.sendWithTimeout(context, request)
            }
            8 -> {
                val token = argument as String
                val url = "${SessionStore.baseUrl}bookmarklocations"
                val handler = extraValue as ResponseHandler
                val context = capturedValue as Context
                val request = HeadersRequest(context, token, url, RestArrayHandler(handler), RestArrayHandler(handler), 1)
                ApiClient.send(context, request)
            }
            9 -> {
                val token = argument as String
                val url = "${SessionStore.baseUrl}settings"
                val handler = extraValue as ResponseHandler
                val context = capturedValue as Context
                val request = PayloadRequest(context, token, url, RestObjectRelay(handler), RestObjectRelay(handler), 5)
                ApiClient.sendWithTimeout(context, request)
            }
            10 -> {
                val token = argument as String
                val url = "${SessionStore.baseUrl}settings/instances"
                val instancesCallback = extraValue as SettingsResultHandler
                val context = capturedValue as Context
                // Two ApiResultListener wrappers with different first arguments share one
                // SettingsResultHandler, so it can tell which handler slot of the request fired.
                val request = HeadersRequest(context, token, url, ApiResultListener(0, instancesCallback), ApiResultListener(1, instancesCallback), 2)
                ApiClient.send(context, request)
            }
            11 -> {
                val token = argument as String
                val url = "${SessionStore.baseUrl}user"
                val handler = extraValue as ResponseHandler
                val activity = capturedValue as AppCompatActivity
                val request = ContextRequest(activity, token, url, RestObjectRelay(handler), RestObjectRelay(handler), 1)
                ApiClient.sendWithTimeout(activity, request)
            }
            12 -> {
                val result = argument as ApiResult
                val callback = extraValue as (Any?) -> Unit
                if (result.data != null) {
                    // Removal happens only after the server accepted the delete, so a failed call
                    // leaves the local list untouched.
                    FavoriteManager.favorites.remove(capturedValue as FavoriteItem)
                    callback(true)
                } else {
                    callback(false)
                }
            }
            13 -> {
                val result = argument as ApiResult
                val callback = extraValue as (Any?) -> Unit
                if (result.data != null) {
                    // The order is marked cancelled locally only when the cancel request returned
                    // data.
                    OrderManager.updateOrderStatus(capturedValue as String, OrderStatus.CANCELLED)
                    callback(true)
                } else {
                    callback(false)
                }
            }
            14 -> {
                val result = argument as ApiResult
                val callback = capturedValue as ActivityCallback
                val content = result.data
                if (content != null) {
                    val order = BookingParser.parse(content)
                    val status = order.status
                    if (status != null) {
                        // extraValue is the id of the order being refreshed; its status in the
                        // stored list is updated only when the parsed booking has a status.
                        OrderManager.updateOrderStatus(extraValue as String, status)
                    }

                    val currentCoordinates = OrderManager.currentOrder?.location?.coordinates
                    val location = order.location
                    // Coordinates are carried over only when the current order had some. For
                    // example, if the current order is at known coordinates and the update has a
                    // null latitude, the update takes the old coordinates.
                    if (currentCoordinates != null) {
                        val newCoordinates = location?.coordinates
                        // Keep the earlier coordinates when the update carries none
                        if (newCoordinates?.latitude == null || newCoordinates?.longitude == null) {
                            if (location != null) {
                                location.coordinates = OrderManager.currentOrder?.location?.coordinates
                            }
                        }
                    }

                    // The merge reads OrderManager.currentOrder, so it must run before
                    // setCurrentOrder replaces it below.
                    val previousOrder = OrderManager.currentOrder
                    val previousAddress = previousOrder?.location?.address
                    // Likewise, a missing address on the update is filled from the previous
                    // order's address, but only when the update has a location object to write
                    // into.
                    if (previousAddress != null && location?.address == null && location != null) {
                        location.address = previousOrder?.location?.address
                    }

                    OrderManager.setCurrentOrder(order)
                    callback.invoke(true)
                } else {
                    callback.invoke(false)
                }
            }
            15 -> {
                val result = argument as ApiResult
                val callback = capturedValue as ResultListener
                val content = result.data
                if (content != null) {
                    val order = BookingParser.parse(content)
                    // The new booking becomes the current order and is appended to the order list;
                    // a null passed to the callback means success.
                    OrderManager.setCurrentOrder(order)
                    OrderManager.orders.add(order)
                    callback.invoke(null)
                } else {
                    val eParsed = ErrorParser().parseError(result.error)
                    // When the error cannot be parsed, the callback gets an ErrorInfo with code 0
                    // and generic texts, so it always receives a non-null error on failure.
                    if (eParsed == null) {
                        val context = extraValue as Context
                        val title = context.resources.getString(2131886273)
                        val message = context.resources.getString(2131886280)
                        callback.invoke(ErrorInfo(0, title, message))
                    } else {
                        callback.invoke(eParsed)
                    }
                }
            }
            16 -> {
                val result = argument as ApiResult
                val callback = capturedValue as ResultListener
                val content = result.data
                if (content != null) {
                    val order = BookingParser.parse(content)
                    // An edited booking can come back under a new id; originalBookingId, when
                    // present, names the list entry to replace, otherwise the returned id is used.
                    var key: String? = if (content.has("originalBookingId") && !content.isNull("originalBookingId")) {
                        content.getString("originalBookingId")
                    } else {
                        null
                    }
                    if (key == null) {
                        key = order.id
                    }

                    val size = OrderManager.orders.size
                    // Only the first matching entry is replaced. If none matches, the list stays
                    // as it was and the callback still reports the new id.
                    for (i in 0 until size) {
                        val orders = OrderManager.orders
                        if (orders[i].id == key) {
                            orders[i] = order
                            break
                        }
                    }

                    // The pair is id and null on success, null and error on failure, so the caller
                    // tells the outcome from which side is set.
                    callback.invoke(Pair(order.id, null))
                    return
                }
                val eParsed = ErrorParser().parseError(result.error)
                // The fallback error mirrors case 15 but uses a different message resource.
                if (eParsed == null) {
                    val context = extraValue as Context
                    val title = context.resources.getString(2131886273)
                    val message = context.resources.getString(2131886283)
                    val error = ErrorInfo(0, title, message)
                    callback.invoke(Pair(null, error))
                } else {
                    callback.invoke(Pair(null, eParsed))
                }
            }
            17 -> {
                val serverOffset = argument as Int?
                val callback = extraValue as (Any?) -> Unit
                // A null server offset sends null to the callback and leaves cachedOffset
                // unchanged.
                if (serverOffset != null) {
                    val date = capturedValue as Date
                    // The difference in minutes becomes milliseconds and is cached for later
                    // conversions. For example, a server offset of 120 and a local offset of 60
                    // give 60 × 60000 = 3,600,000, so the date moves forward one hour.
                    TimeZoneHelper.cachedOffset = (serverOffset - TimeZoneHelper.getOffsetMinutes(date)) * 60000
                    val adjustedMillis: Long = date.time + TimeZoneHelper.cachedOffset
                    val converted = Date(adjustedMillis)
                    callback(converted)
                } else {
                    callback(null)
                }
            }
            18 -> {
                val result = argument as ApiResult
                val callback = extraValue as (Any?) -> Unit
                // Stored credentials are cleared only after the logout request returned data;
                // otherwise nothing is removed and the callback gets false.
                if (result.data != null) {
                    val context = capturedValue as Context
                    // SessionStore is initialised here if needed, so the editor exists before the
                    // keys are removed.
                    if (SessionStore.prefs == null || SessionStore.editor == null) {
                        SessionStore.init(context)
                    }

                    (SessionStore.editor ?: throw UninitializedPropertyAccessException("lateinit property editor has not been initialized")).remove(SessionStore.instanceName + "ACCESS_TOKEN")
                    (SessionStore.editor ?: throw UninitializedPropertyAccessException("lateinit property editor has not been initialized")).remove(SessionStore.instanceName + "REFRESH_TOKEN")
                    (SessionStore.editor ?: throw UninitializedPropertyAccessException("lateinit property editor has not been initialized")).remove(SessionStore.instanceName + "FCM_TOKEN")
                    (SessionStore.editor ?: throw UninitializedPropertyAccessException("lateinit property editor has not been initialized")).remove(SessionStore.instanceName + "VEHICLE_TYPE")
                    (SessionStore.editor ?: throw UninitializedPropertyAccessException("lateinit property editor has not been initialized")).remove(SessionStore.instanceName + "LANGUAGE")
                    (SessionStore.editor ?: throw UninitializedPropertyAccessException("lateinit property editor has not been initialized")).remove(SessionStore.instanceName + "BACKGROUND_TIME")
                    (SessionStore.editor ?: throw UninitializedPropertyAccessException("lateinit property editor has not been initialized")).apply()
                    (SessionStore.editor ?: throw UninitializedPropertyAccessException("lateinit property editor has not been initialized")).commit()

                    // Every stored key is prefixed with SessionStore.instanceName, so only the
                    // current instance's token, push token, vehicle type, language and background
                    // time entries are cleared.
                    callback.invoke(true)
                } else {
                    callback.invoke(false)
                }
            }
            19 -> {
                val token = argument as String?
                val callback = extraValue as (Any?) -> Unit
                // A null token means no session is available, and the callback is told false
                // without any request being made.
                if (token == null) {
                    callback(false)
                } else {
                    // The case-11 instance becomes the refresh callback; once refreshAccessToken
                    // hands it a token, it loads the user and reports through this ResponseHandler
                    // to the original callback.
                    val handler = ResponseHandler(8, callback)
                    val activity = capturedValue as AppCompatActivity
                    val request = ActivityResumeLambda(activity, 11, handler)
                    SessionStore.refreshAccessToken(activity, request)
                }
            }
            20 -> {
                val date = argument as Date?
                val dialog = capturedValue as ProgressAlertDialog
                // buttonBar and contentView are cast to TextView, so the dialog must hold text
                // views in both.
                val messageText = dialog.buttonBar as TextView
                val context = dialog.context as Context
                val contentView = dialog.contentView as TextView
                // With a date, the content shows an absolute date and time and the label names the
                // instance time zone; without one, it shows the fallback date in relative form and
                // the label is hidden.
                if (date != null) {
                    contentView.text = FormatHelper().formatDateTime(date)
                    val label = context.getText(2131886570).toString()
                    messageText.text = String.format(label + ": " + SettingsManager.currentMovitInstance!!.timeZone)
                    messageText.visibility = 0
                } else {
                    contentView.text = FormatHelper().formatRelativeDateTime(context, extraValue as Date)
                    messageText.visibility = 8
                }
            }
            21 -> {
                val cause = argument as Throwable?
                (capturedValue as (Throwable?) -> Unit).invoke(cause)
                val actor = extraValue as q_2
                // Closing before draining stops new elements from being sent, so the drain loop
                // ends once the queue is empty.
                val queue = actor.k as Channel<Any?>
                queue.close(cause)
                // Hand every message still queued to the undelivered-element handler
                while (true) {
                    // tryReceive fails once the closed queue is empty, and getOrNull turns that
                    // into null, which ends the loop.
                    val element = queue.tryReceive().getOrNull() ?: break
                    p_2.j.i(element, cause)
                }
            }
            else -> {
                // The default branch settles a CallbackToFutureAdapter future when a coroutine
                // finishes, with the cause null on normal completion.
                val cause = argument as Throwable?
                val completer = capturedValue as CallbackToFutureAdapter.Completer<Any?>
                if (cause != null) {
                    // Cancellation is reported as a cancelled future, not as a failure, so callers
                    // waiting on it see it cancelled.
                    if (cause is CancellationException) {
                        completer.setCancelled()
                    } else {
                        completer.setException(cause)
                    }
                } else {
                    // getCompleted throws if the Deferred has not finished, so this branch must
                    // run only after that Deferred completes.
                    completer.set((extraValue as Deferred<Any?>).getCompleted())
                }
            }
        }
    }
}
