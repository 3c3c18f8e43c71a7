// Stand-in for Emarsys' mobileEngage() component (com.emarsys:emarsys-sdk, not on Maven Central): only its
// remoteMessageMapperFactory, which reads a push's data into the texts and icon of a notification.
package com.emarsys.mobileengage.di

import com.emarsys.Emarsys

fun mobileEngage(): MobileEngageComponent = MobileEngageComponent

object MobileEngageComponent {
    val remoteMessageMapperFactory = RemoteMessageMapperFactory()
}

class RemoteMessageMapperFactory {
    fun create(remoteMessageData: Map<String, String>): RemoteMessageMapper = RemoteMessageMapper()
}

class RemoteMessageMapper {
    /** The "title" and "body" of the data; the icon is the app's own (a plain system icon before setup). */
    fun map(remoteMessageData: Map<String, String>): NotificationData {
        val appIcon = Emarsys.config?.application?.applicationInfo?.icon ?: 0
        return NotificationData(
            title = remoteMessageData["title"],
            body = remoteMessageData["body"],
            smallIconResourceId = if (appIcon != 0) appIcon else android.R.drawable.ic_dialog_info,
        )
    }
}

data class NotificationData(val title: String?, val body: String?, val smallIconResourceId: Int)
