/*
 * Acts as a FlowCollector for FuseEvent values, so collecting a flow with it delivers each event
 * through the producer's sendEvent.
 */
package com.jalsalin.mobile.shared.ui.banner

import com.jalsalin.mobile.shared.ui.events.FuseEvent
import com.jalsalin.mobile.shared.ui.events.FuseEventProducer

import kotlinx.coroutines.flow.FlowCollector

// Forwards every collected event to the producer.
internal class FuseAdViewModelAttachToViewModelClosure2x1(
    private val producer: FuseEventProducer
) : FlowCollector<FuseEvent> {
    override suspend fun emit(value: FuseEvent) {
        producer.sendEvent(value)
    }
}
