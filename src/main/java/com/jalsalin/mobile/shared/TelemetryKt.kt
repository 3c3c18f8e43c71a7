/*
 * Builds a random lowercase hex string of len digits using kotlin.random; Telemetry uses it for
 * session IDs.
 */
@file:JvmName("TelemetryKt")

package com.jalsalin.mobile.shared

import kotlin.random.Random

public fun genHexString(len: Int = 20): String {
    return buildString {
        for (i in 0 until len) {
            append(Random.nextInt(0, 16).toString(16))
        }
    }
}
