/*
 * Exposes DeviceInfo to the ad-view inspector as a titled table. The title is fixed, and each of
 * the eleven label/value pairs is read from DeviceInfo again on every call.
 */
package com.jalsalin.mobile.shared

import com.jalsalin.mobile.shared.ui.banner.FuseAdViewInspector

class DeviceInfoAdViewInspectorProvider(
    private val deviceInfo: DeviceInfo,
) : FuseAdViewInspector.InfoProvider {
    override fun provideTitle(): String = "System Info"

    /**
     * mapOf keeps insertion order, so iteration follows the alphabetical labels written here.
     * Screen Size joins width and height, e.g. 1080 and 2400 give 1080x2400.
     */
    override fun provideInfo(): Map<String, String> =
        mapOf(
            "App ID" to deviceInfo.appIdentifier,
            "App Version" to deviceInfo.appVersion,
            "Fuse SDK Version" to deviceInfo.fuseSdkVersion,
            "GAM ID" to deviceInfo.gamIdentifier,
            "GAM SDK Version" to deviceInfo.gamVersion,
            "Platform" to deviceInfo.platform,
            "Platform Version" to deviceInfo.platformVersion,
            "Prebid SDK Version" to deviceInfo.prebidVersion,
            "Screen Size" to "${deviceInfo.screenWidth}x${deviceInfo.screenHeight}",
            "Tag ID" to deviceInfo.tagId,
            "Tenant Code" to deviceInfo.tenantCode,
        )
}
