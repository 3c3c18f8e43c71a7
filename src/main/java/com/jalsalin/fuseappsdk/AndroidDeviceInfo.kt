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

    override fun getAppIdentifier(): String = packageInfo.packageName

    override fun getAppVersion(): String = packageInfo.versionName ?: ""

    override fun getFuseSdkVersion(): String = "1.7.3"

    override fun getGamIdentifier(): String = metaData
        .getString("com.google.android.gms.ads.APPLICATION_ID") ?: ""

    override fun getGamVersion(): String = MobileAds.getVersion().toString()

    override fun getPlatform(): String = "Android"

    override fun getPlatformVersion(): String = Build.VERSION.RELEASE

    override fun getPrebidVersion(): String = "2.2.3"

    override fun getScreenHeight(): Int = pxToDp(displayMetrics.heightPixels)

    override fun getScreenWidth(): Int = pxToDp(displayMetrics.widthPixels)
    override fun getTagId(): String = metaData.getInt("com.jalsalin.mobile.TAG_ID").toString()

    override fun getTenantCode(): String = metaData
        .getString("com.jalsalin.mobile.TENANT_CODE") ?: ""
}
