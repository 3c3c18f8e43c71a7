/*
 * Turns a failed Amazon request into a FuseEvent.RequestError tagged "Amazon" for the given
 * context, with the captured AdError's message as the detail text.
 */
package com.jalsalin.fuseappsdk.ads.platform

import com.amazon.device.ads.AdError
import com.jalsalin.mobile.shared.ui.events.FuseEvent
import com.jalsalin.mobile.shared.ui.events.FuseEventContext

internal class AndroidFuseAdViewInstanceLoadAmazonRequestOnFailureClosure2x1x2x1(
    private val adError: AdError
) : Function1<FuseEventContext, FuseEvent> {
    override fun invoke(context: FuseEventContext): FuseEvent =
        FuseEvent.RequestError(context, "Amazon", adError.message)
}
