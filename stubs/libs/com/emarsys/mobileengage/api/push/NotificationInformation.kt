// Stand-in for Emarsys' NotificationInformation (com.emarsys:emarsys-sdk, not on Maven Central): which campaign
// a received push belongs to.
package com.emarsys.mobileengage.api.push

data class NotificationInformation(val campaignId: String?)
