/*
 * Wraps a FuseEventContext into a FuseEvent.AdClicked; the object holds no state, so one shared
 * instance serves every call.
 */
package com.jalsalin.fuseappsdk.ads.platform

import com.jalsalin.mobile.shared.ui.events.FuseEvent
import com.jalsalin.mobile.shared.ui.events.FuseEventContext

internal object AndroidFuseAdViewInstanceAdListenerOnAdClickedClosure1x1 : (FuseEventContext) -> FuseEvent {
    override fun invoke(context: FuseEventContext): FuseEvent =
        FuseEvent.AdClicked(context)
}
