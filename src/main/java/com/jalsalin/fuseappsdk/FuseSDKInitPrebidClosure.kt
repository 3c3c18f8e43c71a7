/*
 * Initializes the Prebid Mobile SDK from a suspend block and logs the status passed to its
 * callback: debug level on success, error level for anything else.
 */
package com.jalsalin.fuseappsdk

import android.content.Context

import com.jalsalin.fuseappsdk.utils.FuseLoggingUtil

import kotlinx.coroutines.CoroutineScope

import org.prebid.mobile.PrebidMobile
import org.prebid.mobile.api.data.InitializationStatus

internal class FuseSDKInitPrebidClosure(private val context: Context) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The callback can run after invoke returns, because invoke does not wait for it.
        PrebidMobile.initializeSdk(context) { status ->
            when(status) {
                InitializationStatus.SUCCEEDED -> FuseLoggingUtil.d("SDK initialized successfully!")
                // A server status warning gets its own message, separate from other failures, with
                // the status and its description on two lines.
                InitializationStatus.SERVER_STATUS_WARNING -> FuseLoggingUtil.e(
                    "Prebid Server status checking failed: $status\n${status.description}"
                )
                else -> FuseLoggingUtil.e(
                    "Prebid SDK initialization error: $status\n${status.description}"
                )
            }
        }
    }
}
