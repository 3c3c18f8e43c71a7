/*
 * Captures an app event's name and info, then on invoke wraps them together with the given
 * FuseEventContext into a FuseEvent.AppEvent.
 */
package com.jalsalin.fuseappsdk.ads.platform

import com.jalsalin.mobile.shared.ui.events.FuseEvent
import com.jalsalin.mobile.shared.ui.events.FuseEventContext

internal class AndroidFuseAdViewInstanceAppEventListenerClosure1x1(
    private val name: String,
    private val info: String
) : Function1<FuseEventContext, FuseEvent> {
    override fun invoke(context: FuseEventContext): FuseEvent =
        FuseEvent.AppEvent(context, name, info)
}
