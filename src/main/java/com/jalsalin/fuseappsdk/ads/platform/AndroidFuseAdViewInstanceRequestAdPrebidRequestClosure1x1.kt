/*
 * A suspending wrapper that ignores its CoroutineScope argument and returns the AdManagerAdRequest
 * that loadPrebidRequest on the captured instance builds from the captured adRequest.
 */
package com.jalsalin.fuseappsdk.ads.platform

import com.google.android.gms.ads.admanager.AdManagerAdRequest
import kotlinx.coroutines.CoroutineScope

internal class AndroidFuseAdViewInstanceRequestAdPrebidRequestClosure1x1(
    private val instance: AndroidFuseAdViewInstance,
    private val adRequest: AdManagerAdRequest,
) : suspend (CoroutineScope) -> AdManagerAdRequest {
    override suspend fun invoke(scope: CoroutineScope): AdManagerAdRequest =
        instance.loadPrebidRequest(adRequest)
}
