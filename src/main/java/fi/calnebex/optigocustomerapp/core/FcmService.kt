/*
 * Handles push messages and token refreshes. A data message is parsed into an order id and an
 * OrderStatus, and that status is written to the order manager. For the three in-ride statuses it
 * also sets the current order and, when the app process is in the foreground or visible, sends a
 * local navigation broadcast. Every message then goes to showNotification, which picks
 * OnOrderActivity or HomeActivity from the raw status string and posts the notification under a
 * fixed ID.
 */
package fi.calnebex.optigocustomerapp.core

import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import api.AppUtils
import api.OrderManager
import api.SessionStore
import api.currentOrder
import api.findOrderById
import api.saveFcmToken
import api.updateOrderStatus
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import fi.calnebex.optigocustomerapp.R
import fi.calnebex.optigocustomerapp.activities.main.HomeActivity
import fi.calnebex.optigocustomerapp.activities.main.OnOrderActivity
import model.OrderStatus

/**
 * - receives order status changes and updates the order in the app
 * - stores the new FCM token
 */
class FcmService : FirebaseMessagingService() {
    private val tag = "FcmService"
    /**
     * Singleton store, used here only to persist a new token.
     */
    private val pushRegistrar = SessionStore.INSTANCE
    private val orderManager = OrderManager.INSTANCE

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {

        // A data payload carries the order fields. Otherwise only the title and body of the
        // notification payload are used.
        if (remoteMessage.data.isNotEmpty()) {
            Log.d(tag, "FCM message data: ${remoteMessage.data}")
            // Missing keys become empty strings, so the check below rejects absent and empty
            // values alike.
            val orderId = remoteMessage.data["orderId"] ?: ""
            val newStatusStr = remoteMessage.data["status"] ?: "";

            // An invalid payload skips the order update but still reaches showNotification below.
            if (orderId.isEmpty() || newStatusStr.isEmpty()) {
                Log.d(tag, "Invalid push message data")
            } else {
                // Matching is exact and case-sensitive. Any other string, for example "done", maps
                // to null and leaves the order untouched.
                val newStatus = when(newStatusStr) {
                    "New" -> { Log.d(tag, "Callback received: new"); Log.i("FcmService","Order $orderId: New"); OrderStatus.NEW }
                    "Dispatching" -> { Log.d(tag, "Callback received: dispatching"); Log.i("FcmService","Order $orderId: Dispatching"); OrderStatus.DISPATCHING }
                    "CarAssigned" -> { Log.d(tag, "Callback received: car assigned"); Log.i("FcmService","Order $orderId: Car assigned"); OrderStatus.CAR_ASSIGNED }
                    "CarOnTheWay" -> { Log.d(tag, "Callback received: car on the way"); Log.i("FcmService","Order $orderId: Car on the way"); OrderStatus.CAR_ON_THE_WAY }
                    "CarAtPickup" -> { Log.d(tag, "Callback received: car at pickup"); Log.i("FcmService","Order $orderId: Car at pickup"); OrderStatus.CAR_AT_PICKUP }
                    "PassengerOnBoard" -> { Log.d(tag, "Callback received: passenger on board"); Log.i("FcmService","Order $orderId: Passenger on board"); OrderStatus.PASSENGER_ON_BOARD }
                    "NoShow" -> { Log.d(tag, "Callback received: no show"); Log.i("FcmService","Order $orderId: No show"); OrderStatus.NO_SHOW }
                    "Done" -> { Log.d(tag, "Callback received: done"); Log.i("FcmService","Order $orderId: Done"); OrderStatus.DONE }
                    else -> { Log.d(tag, "Callback received: unknown"); Log.i("FcmService","Unknown order status: $newStatusStr"); null }
                }

                if (newStatus != null) {
                    orderManager.updateOrderStatus(orderId, newStatus)
                    // Only these statuses make the order current. "CarAtPickup" sets it, while
                    // "Done" only updates the status.
                    if (newStatus == OrderStatus.CAR_ON_THE_WAY || newStatus == OrderStatus.CAR_AT_PICKUP || newStatus == OrderStatus.PASSENGER_ON_BOARD) {
                        Log.i("FcmService", "Setting current order by order id ${orderId}")
                        orderManager.currentOrder = orderManager.findOrderById(orderId)
                        val appProcessInfo = ActivityManager.RunningAppProcessInfo()
                        // Fills importance for this app's own process.
                        ActivityManager.getMyMemoryState(appProcessInfo)
                        // The broadcast is sent only when the app is foreground or visible. In the
                        // background the user reaches the order through the notification instead.
                        if (appProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND || appProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE) {
                            Log.d(tag, "Callback received: onorderactivity")
                            val intent = Intent("fi.calnebex.optigocustomerapp.NAVIGATE")
                            intent.putExtra("destination", "OnOrderActivity")
                            // LocalBroadcastManager delivers only to receivers registered in this
                            // process for this action.
                            val broadcastManager = LocalBroadcastManager.getInstance(this)
                            broadcastManager.sendBroadcast(intent)
                        }
                    }
                }
            }

            // The raw strings are passed on, so an unknown or invalid status still produces a
            // notification, as long as a title and message are present.
            showNotification(remoteMessage.data["title"], remoteMessage.data["message"], remoteMessage.data["orderId"], remoteMessage.data["status"])
        } else {
            Log.d(tag, "FCM message notification: ${remoteMessage.notification?.title}, ${remoteMessage.notification?.body}")
            // With no orderId or status, the notification opens HomeActivity.
            showNotification(remoteMessage.notification?.title, remoteMessage.notification?.body, null, null)
        }
    }

    /**
     * It will be called if the FCM registration token is updated.
     *
     * @param token The new token.
     */
    override fun onNewToken(token: String) {
        Log.d(tag, "FCM token updated callback")
        Log.i("FcmService", "New FCM token received: $token")
        // When no context is available, the token is dropped without being saved.
        val context = AppUtils.getApplicationContext()
        if (context != null) {
            pushRegistrar.saveFcmToken(context, token)
        }
    }

    /**
     * Create and show a simple notification containing the received FCM message.
     *
     */
    fun showNotification(title: String?, msg: String?, orderId: String?, status: String?) {
        // Both title and message are required; either one missing means no notification.
        if (title == null || msg == null) {
            Log.d(tag, "Invalid push data, expecting title and message")
            return
        }


        val intent: Intent
        // This is the same status set as in onMessageReceived, here compared as strings. A null
        // status falls through to HomeActivity.
        if (status != null && (status == "CarOnTheWay" || status == "PassengerOnBoard" || status == "CarAtPickup")) {
            intent = Intent(this, OnOrderActivity::class.java)
            // CLEAR_TOP with SINGLE_TOP reuses an existing instance of the activity instead of
            // stacking a new one.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP

            // CAN BE NULL
            if (orderId != null) {
                intent.putExtra("orderId", orderId)
            }
            intent.putExtra("status", status)
        } else {
            intent = Intent(this, HomeActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP

            // CAN BE NULL
            if (orderId != null) {
                intent.putExtra("orderId", orderId)
            }

            // CAN BE NULL
            if (status != null) {
                intent.putExtra("status", status)
            }
        }

        // Request code 0 with FLAG_UPDATE_CURRENT makes a pending intent for the same activity
        // take the newest extras. FLAG_IMMUTABLE satisfies the mutability flag that newer Android
        // versions require.
        val pendingIntent = PendingIntent.getActivity(
            this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        //setup the channel
        val channelId = getString(R.string.default_notification_channel_id)
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Creating a channel whose ID already exists does not reset settings the user changed;
        // only its name and description may be updated.
        val channel = NotificationChannel(
            channelId, "taxi notifications",
            NotificationManager.IMPORTANCE_HIGH
        )
        // Replaces the literal name passed to the constructor.
        channel.name = getString(R.string.default_notification_channel_name)
        channel.description = getString(R.string.default_notification_channel_description)
        channel.enableLights(true)
        channel.enableVibration(true)
        notificationManager.createNotificationChannel(channel)
        val notificationBuilder =
            NotificationCompat.Builder(this, channelId)
        notificationBuilder.setContentTitle(title)
        notificationBuilder.setContentText(msg)
        notificationBuilder.setStyle(NotificationCompat.BigTextStyle())
        notificationBuilder.setSubText("Info")
        notificationBuilder.setPriority(NotificationManager.IMPORTANCE_HIGH)
        notificationBuilder.setContentIntent(pendingIntent)
        notificationBuilder.setAutoCancel(true)
        // Sound, vibration and lights defaults apply on devices older than channels; on newer ones
        // the channel settings govern.
        notificationBuilder.setDefaults(Notification.DEFAULT_ALL)
        // Set the scheduled time of the notification.
        notificationBuilder.setWhen(System.currentTimeMillis())
        notificationBuilder.setSmallIcon(R.drawable.logo_white)
        notificationBuilder.setColor(ContextCompat.getColor(this, R.color.notification_color))
        val notification = notificationBuilder.build()
        // The fixed ID means each new notification replaces the previous one from this app.
        notificationManager.notify(0 /* ID of notification */, notification)
    }
}
