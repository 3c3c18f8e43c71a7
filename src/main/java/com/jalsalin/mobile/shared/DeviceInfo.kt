/*
 * Read-only device, app and SDK version fields that the ad-view inspector and Telemetry read to
 * fill their reported values.
 */
package com.jalsalin.mobile.shared

interface DeviceInfo {
    val tagId: String

    val screenWidth: Int

    val screenHeight: Int

    val platform: String

    val platformVersion: String

    val tenantCode: String

    val appIdentifier: String

    val appVersion: String

    val gamIdentifier: String

    val gamVersion: String

    val prebidVersion: String

    val fuseSdkVersion: String
}
