package com.jalsalin.mobile.shared.ui.events

import com.jalsalin.mobile.shared.logger.FuseLogLevel

interface FuseEventEmitter {

    /**
     * Receives an event builder lambda which is invoked with the current [FuseEventContext]
     * to build the event that gets emitted.
     */
    fun emitEvent(eventBuilder: (FuseEventContext) -> FuseEvent)

    /**
     * Receives a message builder lambda and emits it as a [FuseEvent.LogMessage]
     * with the given [logLevel].
     */
    fun emitLogEvent(logLevel: FuseLogLevel = FuseLogLevel.DEBUG, msgBuilder: () -> String) {
        emitEvent { FuseEvent.LogMessage(it, logLevel, msgBuilder) }
    }
}
