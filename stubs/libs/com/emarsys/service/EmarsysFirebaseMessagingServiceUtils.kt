// Stand-in for Emarsys' EmarsysFirebaseMessagingServiceUtils (com.emarsys:emarsys-firebase, not on Maven Central).
// A push is Emarsys' own when its data has "ems_msg". Such a push is handled here: a silent one
// ("silent" = "true") goes to the silent listener and handler only; any other is shown as a notification on the
// "ems_messages" channel, then given to the notification listener and handler. Handlers get the event
// "push:payload" with the push data as payload; listeners get the data's "campaign_id".
package com.emarsys.service

import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat
import com.emarsys.Emarsys
import com.emarsys.mobileengage.api.push.NotificationInformation
import com.emarsys.mobileengage.di.mobileEngage
import com.google.firebase.messaging.RemoteMessage
import org.json.JSONObject

object EmarsysFirebaseMessagingServiceUtils {
    const val MESSAGE_FILTER = "ems_msg"

    /** Handles the push when it is Emarsys' own; false lets the app handle it. */
    @JvmStatic
    fun handleMessage(context: Context, remoteMessage: RemoteMessage): Boolean {
        val data = remoteMessage.data
        if (!data.containsKey(MESSAGE_FILTER)) return false
        val push = Emarsys.push
        val information = NotificationInformation(data["campaign_id"])
        val payload = JSONObject(data as Map<*, *>)
        if (data["silent"] == "true") {
            push.silentNotificationInformationListener?.onNotificationInformationReceived(information)
            push.silentMessageEventHandler?.handleEvent(context, "push:payload", payload)
        } else {
            val notification = mobileEngage().remoteMessageMapperFactory.create(data).map(data)
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            manager.notify(
                data["campaign_id"].hashCode(),
                NotificationCompat.Builder(context, "ems_messages")
                    .setContentTitle(notification.title)
                    .setContentText(notification.body)
                    .setSmallIcon(notification.smallIconResourceId)
                    .setAutoCancel(true)
                    .build()
            )
            push.notificationInformationListener?.onNotificationInformationReceived(information)
            push.notificationEventHandler?.handleEvent(context, "push:payload", payload)
        }
        return true
    }
}
