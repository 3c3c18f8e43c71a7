package com.jalsalin.fuseappsdk.ads

import com.jalsalin.mobile.shared.ui.events.FuseEventProducer
import kotlinx.coroutines.CoroutineScope

/**
 * Forwards every event emitted by the producer to the view.
 */
internal class FuseAdViewClosure2x1(
    private val eventProducer: FuseEventProducer,
    private val view: FuseAdView,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        eventProducer.events.collect(FuseAdViewClosure2x1x1(view))
    }
}
