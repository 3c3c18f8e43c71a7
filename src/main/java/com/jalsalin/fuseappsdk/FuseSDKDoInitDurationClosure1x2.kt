/*
 * Runs as a suspend block taking a CoroutineScope, which it ignores, and makes one telemetry call
 * per invocation.
 */
package com.jalsalin.fuseappsdk

import com.jalsalin.mobile.shared.di.SharedDI

import kotlinx.coroutines.CoroutineScope

/** Records the SDK load in telemetry. */
internal class FuseSDKDoInitDurationClosure1x2 : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        SharedDI.telemetry.recordFuseLoad()
    }
}
