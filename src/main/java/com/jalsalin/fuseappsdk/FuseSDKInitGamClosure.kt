/*
 * Starts the Google Mobile Ads SDK from a suspend block, then logs each adapter's name with its
 * status description once initialization completes.
 */
package com.jalsalin.fuseappsdk

import android.content.Context

import com.google.android.gms.ads.MobileAds
import com.jalsalin.fuseappsdk.utils.FuseLoggingUtil

import kotlinx.coroutines.CoroutineScope

internal class FuseSDKInitGamClosure(private val context: Context) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The callback can run after invoke has returned, because invoke does not wait for
        // initialization to finish.
        MobileAds.initialize(context) { status ->
            FuseLoggingUtil.i(
                "MobileAds initialised: " +
                        status.adapterStatusMap.asIterable().joinToString(",") { entry ->
                            "${entry.key} => ${entry.value.description}" } )
        }
    }
}
