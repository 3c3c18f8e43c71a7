/*
 * Reads assets, package data and manifest meta-data through a Context, and walks ContextWrapper
 * chains to reach the Activity or Application behind a context.
 */
package com.jalsalin.fuseappsdk.utils

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import java.io.IOException

/**
 * Returns the whole asset as text, or null if it can't be opened or read.
 */
internal fun Context.readAsset(fileName: String): String? {
    return try {
        assets.open(fileName).bufferedReader().use { it.readText() }
    } catch (e: IOException) {
        null
    }
}

/**
 * Unwraps base contexts one level at a time until an Activity is found; a chain that ends in a
 * plain Context gives null.
 */
internal fun Context.toActivity(): Activity? {
    return when (this) {
        is Activity -> this
        is ContextWrapper -> baseContext?.toActivity()
        else -> null
    }
}

/**
 * A context that is neither an Application nor a wrapper is resolved through its
 * applicationContext.
 */
internal val Context.application: Application? get() {
    return when (this) {
        is Application -> this
        is ContextWrapper -> baseContext?.application
        else -> applicationContext.application
    }
}

internal fun Context.metaData(): Bundle {
    return readApplicationInfo().metaData
}

internal fun Context.readApplicationInfo(): ApplicationInfo {
    val manager = packageManager
    // Android 13 (TIRAMISU) and later take a flags object; older versions take int flags.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        manager.getApplicationInfo(
            packageName,
            PackageManager.ApplicationInfoFlags.of(PackageManager.GET_META_DATA.toLong())
        )
    } else {
        @Suppress("DEPRECATION")
        manager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
    }
}

internal fun Context.readPackageInfo(): PackageInfo {
    val manager = packageManager
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        manager.getPackageInfo(
            packageName,
            PackageManager.PackageInfoFlags.of(0L)
        )
    } else {
        @Suppress("DEPRECATION")
        manager.getPackageInfo(packageName, 0)
    }
}
