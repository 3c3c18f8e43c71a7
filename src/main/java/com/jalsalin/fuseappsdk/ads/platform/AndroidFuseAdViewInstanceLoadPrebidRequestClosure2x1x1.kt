/*
 * Reports a Prebid request as loading: invoke builds a FuseEvent.RequestLoading tagged "Prebid"
 * and takes its detail from dump on the captured request. It differs from the GAM closure only in
 * that tag.
 */
package com.jalsalin.fuseappsdk.ads.platform

import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.jalsalin.fuseappsdk.utils.dump
import com.jalsalin.mobile.shared.ui.events.FuseEvent
import com.jalsalin.mobile.shared.ui.events.FuseEventContext

internal class AndroidFuseAdViewInstanceLoadPrebidRequestClosure2x1x1(
    private val request: AdManagerAdRequest
) : Function1<FuseEventContext, FuseEvent> {
    override fun invoke(context: FuseEventContext): FuseEvent =
        FuseEvent.RequestLoading(context, "Prebid", request.dump())
}
