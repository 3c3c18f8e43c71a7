package com.jalsalin.mobile.shared.ui.banner

import kotlinx.coroutines.CoroutineScope

/**
 * Collects the events of the [FuseAdViewInstance]'s event producer with a collector
 * bound to the [FuseAdViewModel]'s own event producer.
 */
internal class FuseAdViewModelAttachToViewModelClosure2(
    private val instance: FuseAdViewInstance<*>,
    private val viewModel: FuseAdViewModel<*>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        instance.eventProducer.events.collect(FuseAdViewModelAttachToViewModelClosure2x1(viewModel.eventProducer))
    }
}
