/*
 * Reports an Amazon request as loading: invoke builds a FuseEvent.RequestLoading tagged "Amazon"
 * for the given context, with the DTBAdLoader's toString text as detail.
 */
package com.jalsalin.fuseappsdk.ads.platform

import com.amazon.device.ads.DTBAdLoader
import com.jalsalin.mobile.shared.ui.events.FuseEvent
import com.jalsalin.mobile.shared.ui.events.FuseEventContext

internal class AndroidFuseAdViewInstanceLoadAmazonRequestClosure2x1x1(
    private val loader: DTBAdLoader
) : Function1<FuseEventContext, FuseEvent> {
    override fun invoke(context: FuseEventContext): FuseEvent =
        FuseEvent.RequestLoading(context, "Amazon", loader.toString())
}
