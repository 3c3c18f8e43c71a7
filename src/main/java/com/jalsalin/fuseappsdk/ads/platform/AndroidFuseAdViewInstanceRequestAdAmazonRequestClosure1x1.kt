/*
 * A suspending wrapper that ignores its CoroutineScope argument and returns whatever
 * loadAmazonRequest on the captured instance yields, which may be null.
 */
package com.jalsalin.fuseappsdk.ads.platform

import com.amazon.device.ads.DTBAdResponse
import kotlinx.coroutines.CoroutineScope

internal class AndroidFuseAdViewInstanceRequestAdAmazonRequestClosure1x1(
    private val instance: AndroidFuseAdViewInstance,
) : suspend (CoroutineScope) -> DTBAdResponse? {
    override suspend fun invoke(scope: CoroutineScope): DTBAdResponse? =
        instance.loadAmazonRequest()
}
