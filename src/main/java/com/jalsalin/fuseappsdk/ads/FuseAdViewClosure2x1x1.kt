package com.jalsalin.fuseappsdk.ads

import com.jalsalin.mobile.shared.ui.events.FuseEvent
import kotlinx.coroutines.flow.FlowCollector

// Forwards each collected event to the view's processEvent
internal class FuseAdViewClosure2x1x1(
    private val view: FuseAdView
) : FlowCollector<FuseEvent> {
    override suspend fun emit(value: FuseEvent) {
        view.processEvent(value)
    }
}
