/*
 * Supplies DeviceInfo values for an Android app, reading package identity from PackageInfo, ad and
 * tenant settings from the metadata Bundle, and screen size from DisplayMetrics. Each property is
 * a getter, so it is recomputed from these sources on every read.
 */
package com.jalsalin.fuseappsdk

import android.content.pm.PackageInfo
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics

import com.google.android.gms.ads.MobileAds
import com.jalsalin.fuseappsdk.utils.pxToDp
import com.jalsalin.mobile.shared.DeviceInfo

class AndroidDeviceInfo(
    private val packageInfo: PackageInfo,
    private val metaData: Bundle,
    private val displayMetrics: DisplayMetrics = Resources.getSystem().displayMetrics
) : DeviceInfo {

    override val appIdentifier: String get() = packageInfo.packageName

    /**
     * A null versionName becomes an empty string, as do the missing metadata strings below.
     */
    override val appVersion: String get() = packageInfo.versionName ?: ""

    override val fuseSdkVersion: String get() = "1.7.3"

    override val gamIdentifier: String get() = metaData
        .getString("com.google.android.gms.ads.APPLICATION_ID") ?: ""

    override val gamVersion: String get() = MobileAds.getVersion().toString()

    override val platform: String get() = "Android"

    override val platformVersion: String get() = Build.VERSION.RELEASE

    override val prebidVersion: String get() = "2.2.3"

    /**
     * Raw pixel counts are passed through pxToDp before being reported.
     */
    override val screenHeight: Int get() = displayMetrics.heightPixels.pxToDp()

    override val screenWidth: Int get() = displayMetrics.widthPixels.pxToDp()
    /**
     * Bundle.getInt returns 0 for a missing key, so an absent tag id reads as "0" rather than
     * empty.
     */
    override val tagId: String get() = metaData.getInt("com.jalsalin.mobile.TAG_ID").toString()

    override val tenantCode: String get() = metaData
        .getString("com.jalsalin.mobile.TENANT_CODE") ?: ""
}
