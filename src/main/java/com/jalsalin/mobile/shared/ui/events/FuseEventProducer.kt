/*
 * Turns event builders into events on a shared flow. emitEvent runs the builder on a background
 * coroutine with a context from contextProvider, calls logEvent on the result, then emits it to
 * events. Observers read events through observeEvents. While contextProvider is null, emitEvent
 * drops the event without building it, so the provider must be set first.
 */
package com.jalsalin.mobile.shared.ui.events

import com.jalsalin.mobile.shared.di.CoroutineDispatchers
import com.jalsalin.mobile.shared.utils.collectIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class FuseEventProducer(
    dispatchers: CoroutineDispatchers,
    replay: Int = 0,
) : FuseEventEmitter {

    /**
     * SupervisorJob keeps one failing launch from cancelling the scope and every later emit.
     */
    private val scope = CoroutineScope(SupervisorJob() + dispatchers.default)

    /**
     * With the default replay of 0, a collector that subscribes late misses all earlier events.
     */
    private val _events = MutableSharedFlow<FuseEvent>(replay = replay)
    val events: SharedFlow<FuseEvent> = _events.asSharedFlow()

    var contextProvider: FuseEventContextProvider? = null

    override fun emitEvent(eventBuilder: (FuseEventContext) -> FuseEvent) {
        contextProvider?.let { provider ->
            scope.launch {
                val event = eventBuilder(provider.getEventContext())
                event.logEvent()
                sendEvent(event)
            }
        }
    }

    suspend fun sendEvent(event: FuseEvent) {
        _events.emit(event)
    }

    fun observeEvents(callback: (FuseEvent) -> Unit): Job {
        return events.collectIn(scope, callback)
    }
}
