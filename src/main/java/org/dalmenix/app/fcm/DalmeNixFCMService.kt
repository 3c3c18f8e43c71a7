/*
 * Turns incoming Firebase push messages into local notifications and passes push tokens to the
 * Emarsys SDK and a shared cache. onMessageReceived hands each message to createNotification,
 * which stops early when the Emarsys SDK claims the message. Otherwise it maps the payload through
 * the Emarsys mapper, builds a notification that opens HomeActivity and, on Android 8.0+,
 * registers the channel through channelComment before posting. The two instance fields carry the
 * manager and builder between those two methods, so channelComment must run after both are set.
 * New tokens arrive through onNewToken, or on demand through getDeviceToken, which also subscribes
 * to the topic.
 */
package org.dalmenix.app.fcm

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.util.Log
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import com.emarsys.Emarsys
import com.emarsys.mobileengage.di.mobileEngage
import com.emarsys.service.EmarsysFirebaseMessagingServiceUtils
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import org.dalmenix.app.DalmeNix
import org.dalmenix.app.strings.Constants
import org.dalmenix.app.utils.AppUtils
import org.dalmenix.app.utils.GoodWillCache
import org.dalmenix.app.view.HomeActivity
import java.util.UUID

class DalmeNixFCMService : FirebaseMessagingService() {
    /**
     * Set by createNotification and reused by channelComment to register the channel.
     */
    var notificationManager: NotificationManager? = null
    /**
     * Rebuilt for every message; channelComment adds the channel ID to it, so it must be assigned
     * before that call.
     */
    var notificationBuilder: NotificationCompat.Builder? = null


    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        Log.e("push_message", remoteMessage.data.toString())
        // createNotification asks the Emarsys SDK first and posts a local notification only when
        // the SDK declines the message.
        createNotification(remoteMessage)
        if (!EmarsysFirebaseMessagingServiceUtils.handleMessage(this, remoteMessage)) {
            Log.e("pushmessage", remoteMessage.toString())
            Log.e("not handled by emarsys", "")
        }
    }

    /**
     * Caches the rotated token and hands it to Emarsys; unlike getDeviceToken, it leaves the
     * companion token as it was and does not subscribe to the topic.
     */
    override fun onNewToken(token: String) {
        Log.e("token_recived", token)
        AppUtils.log(token)
        GoodWillCache.deviceToken = token
        Emarsys.push.setPushToken(token)

    }

    private fun createNotification(remoteMessage: RemoteMessage?) {

        if (EmarsysFirebaseMessagingServiceUtils.handleMessage(
                this,
                remoteMessage!!
            )
        ) // Messages handled by the Emarsys SDK need nothing more here
            return

        val context = DalmeNix.context
        notificationManager =
            context.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        val intent = Intent(this, HomeActivity::class.java)
        intent.flags =
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        // Each field read here and below runs the mapper again on the same payload, so title, icon
        // and body come from the Emarsys mapping rather than raw data keys.
        intent.putExtra(
            "title",
            mobileEngage().remoteMessageMapperFactory
                .create(remoteMessage.data).map(remoteMessage.data).title
        )
        // The mask 0xfffffff (268435455) keeps the low 28 bits, so the value is a non-negative Int
        // between 0 and 268435455. It also serves as the notification ID, so messages in different
        // milliseconds get separate notifications.
        val requestCode = (System.currentTimeMillis() and 0xfffffff).toInt()
        // Android 12 and later require FLAG_IMMUTABLE or FLAG_MUTABLE to be given.
        val pendingIntent = PendingIntent.getActivity(
            context,
            requestCode,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // No separator is added, so the ID is the package name followed directly by ems_messages.
        val channelID = context.packageName + "ems_messages"
        notificationBuilder = NotificationCompat.Builder(context, channelID)
            .setContentTitle(
                mobileEngage().remoteMessageMapperFactory
                    .create(remoteMessage.data).map(remoteMessage.data).title
            )
            .setTicker(
                mobileEngage().remoteMessageMapperFactory
                    .create(remoteMessage.data).map(remoteMessage.data).title
            )
            .setSmallIcon(
                mobileEngage().remoteMessageMapperFactory
                    .create(remoteMessage.data).map(remoteMessage.data).smallIconResourceId
            )
            .setContentText(
                mobileEngage().remoteMessageMapperFactory
                    .create(remoteMessage.data).map(remoteMessage.data).body
            )
            .setStyle(
                NotificationCompat.BigTextStyle().bigText(
                    mobileEngage().remoteMessageMapperFactory
                        .create(remoteMessage.data).map(remoteMessage.data).body
                )
            )
            .setAutoCancel(true)
        if (notificationBuilder != null) {
            notificationBuilder!!.setContentIntent(pendingIntent)
        }

        if (notificationBuilder != null) {
            notificationBuilder!!.setColor(0)
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            channelComment(channelID)
        }

        if (notificationManager != null)
            // This runs after channelComment, so on Android 8.0+ the channel exists before a
            // notification that uses it is posted.
            notificationManager!!.notify(requestCode, notificationBuilder!!.build())


    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private fun channelComment(channelID: String) {
        if (notificationBuilder != null) {
            notificationBuilder!!.setChannelId(channelID)
        }
        val channelName = "Comment Notifications"
        val importance = NotificationManager.IMPORTANCE_HIGH

        @SuppressLint("WrongConstant") val notificationChannel =
            NotificationChannel(channelID, channelName, importance)
        notificationChannel.description = "Dalmenix"
        notificationChannel.enableLights(true)
        notificationChannel.lightColor = Color.parseColor("#3ECAFC")
        notificationChannel.enableVibration(true)
        if (notificationManager != null) {
            notificationManager!!.createNotificationChannel(notificationChannel)
        }
    }

    companion object {
        @JvmStatic
        var token = ""

        /**
         * Returns at once, and the result arrives in the listener. On failure it only logs,
         * leaving the token, cache and topic untouched.
         */
        fun getDeviceToken() {
            Log.e("deviceToken", "coming....................")
            // Without the Play services FCM needs (the setting dalmenix.play.fake), a device-local token stands in
            val tokenTask = if (java.lang.Boolean.getBoolean("dalmenix.play.fake"))
                Tasks.forResult(GoodWillCache.deviceToken ?: UUID.randomUUID().toString()) else FirebaseMessaging.getInstance().token
            tokenTask.addOnCompleteListener { task ->
                if (!task.isSuccessful) {
                    AppUtils.log("Fetching FCM registration token failed - " + task.exception)
                    return@addOnCompleteListener
                }
                token = task.result.toString()
                Log.e("token_recived_test", token)
                AppUtils.log(token)
                GoodWillCache.deviceToken = token
                Emarsys.push.setPushToken(token)
                subscribeToTopic()
            }
        }

        private fun subscribeToTopic() {

            FirebaseMessaging.getInstance().subscribeToTopic(Constants.subscriptionTopic)

        }

    }
}
