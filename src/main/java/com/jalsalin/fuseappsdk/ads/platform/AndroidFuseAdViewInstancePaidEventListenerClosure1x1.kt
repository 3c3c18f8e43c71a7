/*
 * Turns a paid event's AdValue into a FuseEvent.PaidEvent for the given context. It passes
 * valueMicros, which counts millionths of the currency unit, along with the currency code and the
 * precision type.
 */
package com.jalsalin.fuseappsdk.ads.platform

import com.google.android.gms.ads.AdValue
import com.jalsalin.mobile.shared.ui.events.FuseEvent
import com.jalsalin.mobile.shared.ui.events.FuseEventContext

internal class AndroidFuseAdViewInstancePaidEventListenerClosure1x1(
    private val event: AdValue
) : Function1<FuseEventContext, FuseEvent> {
    override fun invoke(context: FuseEventContext): FuseEvent =
        FuseEvent.PaidEvent(context, event.valueMicros, event.currencyCode, event.precisionType)
}
