// Stand-in for Emarsys' NotificationInformationListener (com.emarsys:emarsys-sdk, not on Maven Central): told of
// each Emarsys push received.
package com.emarsys.mobileengage.api.push

fun interface NotificationInformationListener {
    fun onNotificationInformationReceived(notificationInformation: NotificationInformation)
}
