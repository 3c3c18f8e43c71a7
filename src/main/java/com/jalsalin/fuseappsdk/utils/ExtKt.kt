/*
 * Internal helpers: an identity-based hex tag for objects, running a block on the Android main
 * thread, and a heuristic emulator check over Build fields; none share state.
 */
package com.jalsalin.fuseappsdk.utils

import android.os.Build
import android.os.Looper
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Similar to [hashCode], but the returned value is constant for the object instance (same pointer in memory).
 *
 * @see hashCode
 */
internal fun Any.debugHash(): String =
    "0x%x".format(System.identityHashCode(this))

/**
 * On the main thread block runs at once; elsewhere it is launched in a new Main-dispatcher scope
 * and this returns before block has run.
 */
internal fun runOnMain(block: () -> Unit) {
    if (Thread.currentThread() == Looper.getMainLooper().thread) {
        block()
    } else {
        CoroutineScope(Dispatchers.Main).launch {
            block()
        }
    }
}

internal fun isEmulator(): Boolean {
    // Android emulator detections
    val emulatorProducts = setOf("sdk", "google_sdk", "sdk_x86", "vbox86p")
    val emulatorModels = setOf("Emulator", "google_sdk", "Android SDK built for x86")
    val pipeEmulatorHardwares = setOf("goldfish", "vbox86", "ranchu")

    // True if any single test matches, except the last pair: && binds tighter than ||, so brand
    // and device must both start with generic.
    return Build.MANUFACTURER.contains("Genymotion") ||
            Build.MODEL in emulatorModels ||
            Build.MODEL.lowercase(Locale.getDefault()).contains("droid4x") ||
            Build.HARDWARE in pipeEmulatorHardwares ||
            Build.HARDWARE.lowercase(Locale.getDefault()).contains("nox") ||
            Build.FINGERPRINT.startsWith("generic") ||
            Build.PRODUCT in emulatorProducts ||
            Build.PRODUCT.lowercase(Locale.getDefault()).contains("nox") ||
            Build.BOARD.lowercase(Locale.getDefault()).contains("nox") ||
            Build.BRAND.startsWith("generic") &&
            Build.DEVICE.startsWith("generic")
}
