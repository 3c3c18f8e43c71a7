/*
 * Reports a finished Prebid request as a FuseEvent.RequestLoaded tagged "Prebid", with the
 * ResultCode's name as the detail. A null result gives the literal text "null", because
 * null?.name.toString() evaluates to "null".
 */
package com.jalsalin.fuseappsdk.ads.platform

import com.jalsalin.mobile.shared.ui.events.FuseEvent
import com.jalsalin.mobile.shared.ui.events.FuseEventContext
import org.prebid.mobile.ResultCode

internal class AndroidFuseAdViewInstanceLoadPrebidRequestClosure2x1x2x1(
    private val result: ResultCode?
) : Function1<FuseEventContext, FuseEvent> {
    override fun invoke(context: FuseEventContext): FuseEvent =
        FuseEvent.RequestLoaded(context, "Prebid", result?.name.toString())
}
