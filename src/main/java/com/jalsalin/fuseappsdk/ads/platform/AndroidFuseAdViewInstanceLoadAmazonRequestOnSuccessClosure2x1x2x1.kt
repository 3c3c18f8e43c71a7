/*
 * Turns a successful Amazon response into a FuseEvent.RequestLoaded tagged "Amazon" for the given
 * context, with the captured DTBAdResponse's toString text as the detail.
 */
package com.jalsalin.fuseappsdk.ads.platform

import com.amazon.device.ads.DTBAdResponse
import com.jalsalin.mobile.shared.ui.events.FuseEvent
import com.jalsalin.mobile.shared.ui.events.FuseEventContext

internal class AndroidFuseAdViewInstanceLoadAmazonRequestOnSuccessClosure2x1x2x1(
    private val dtbAdResponse: DTBAdResponse
) : Function1<FuseEventContext, FuseEvent> {
    override fun invoke(context: FuseEventContext): FuseEvent =
        FuseEvent.RequestLoaded(context, "Amazon", dtbAdResponse.toString())
}
