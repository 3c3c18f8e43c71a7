/*
 * Models the events an ad view emits as a sealed family. Each event carries a context, a log level
 * that defaults to DEBUG, and a creation timestamp. Subclasses supply the human-readable message.
 * logEvent compares the event's level with the logger's global level and writes the plain message,
 * a detailed pipe-separated debug line, or both.
 */
package com.jalsalin.mobile.shared.ui.events

import com.jalsalin.mobile.shared.logger.FuseLogLevel
import com.jalsalin.mobile.shared.logger.FuseLogger
import com.jalsalin.mobile.shared.ui.error.FuseAdViewPlatformException
import com.jalsalin.mobile.shared.utils.currentThreadInfo
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

sealed class FuseEvent(
    val eventContext: FuseEventContext,
    val logLevel: FuseLogLevel = FuseLogLevel.DEBUG,
    val timestamp: Instant = Clock.System.now(),
) {
    abstract val message: String

    open fun getDebugMessage() =
        with(eventContext) {
            buildString {
                append(SEPARATOR)
                append(code)
                append(SEPARATOR)
                append(currentThreadInfo())
                append(SEPARATOR)
                append(instanceId ?: "<none>")
                append(SEPARATOR)
                append(debugInfo ?: "<none>")
                append(SEPARATOR)
                append(message)
            }
        }

    /**
     * Nothing is written when the logger level is above the event level. A Loaded (INFO) event
     * writes its INFO message plus the debug line when the logger is at DEBUG, and only the INFO
     * message when the logger is at INFO. A DEBUG event writes only the debug line.
     */
    fun logEvent() {
        if (FuseLogger.logLevel <= logLevel) {
            if (logLevel > FuseLogLevel.DEBUG) {
                FuseLogger.log(logLevel, message)
            }
            if (FuseLogger.logLevel <= FuseLogLevel.DEBUG) {
                FuseLogger.log(FuseLogLevel.DEBUG, getDebugMessage())
            }
        }
    }

    override fun toString(): String = this::class.simpleName + "($timestamp, $message)"

    internal class AdImpression(eventContext: FuseEventContext) : FuseEvent(eventContext) {
        override val message = "The ad recorded an impression"
    }

    internal class AdClicked(eventContext: FuseEventContext) : FuseEvent(eventContext) {
        override val message = "The ad was clicked"
    }

    internal class AdOpened(eventContext: FuseEventContext) : FuseEvent(eventContext) {
        override val message = "The ad was opened"
    }

    internal class AdWillClose(eventContext: FuseEventContext) : FuseEvent(eventContext) {
        override val message = "The ad will be closed"
    }

    internal class AdClosed(eventContext: FuseEventContext) : FuseEvent(eventContext) {
        override val message = "The ad was closed"
    }

    internal class PaidEvent(
        eventContext: FuseEventContext,
        val valueMicros: Long,
        val currencyCode: String,
        val precisionType: Int,
    ) : FuseEvent(eventContext) {
        override val message =
            "Paid event: $valueMicros $currencyCode " +
                "(precision: $precisionType)"
    }

    internal class AppEvent(
        eventContext: FuseEventContext,
        val name: String,
        val info: String,
    ) : FuseEvent(eventContext) {
        override val message = "Received app event [$name]: $info"
    }

    internal class Loading(eventContext: FuseEventContext) : FuseEvent(eventContext) {
        override val message = "Starting to load ad"
    }

    /**
     * Loaded and Error use INFO, so they appear without debug logging enabled.
     */
    internal class Loaded(eventContext: FuseEventContext) :
        FuseEvent(eventContext, FuseLogLevel.INFO) {
        override val message = "Loaded ad for [${eventContext.code}]"
    }

    internal class Error(eventContext: FuseEventContext, val error: Throwable) :
        FuseEvent(eventContext, FuseLogLevel.INFO) {
        override val message = "Error loading ad for [${eventContext.code}]: ${error.message}"

        /**
         * This is built once during construction, so it captures the constructing thread. It
         * relies on message being declared above it, because otherwise the base method would read
         * message before it is initialised. For a platform exception, the origin is appended on a
         * new line.
         */
        private val debugMessage =
            super.getDebugMessage() +
                ((error as? FuseAdViewPlatformException)?.let { "\n${it.origin}" } ?: "")

        override fun getDebugMessage(): String = debugMessage
    }

    internal class RequestLoading(
        eventContext: FuseEventContext,
        val network: String,
        val requestInfo: String,
    ) : FuseEvent(eventContext) {
        override val message = "Loading $network request: $requestInfo"
    }

    internal class RequestLoaded(
        eventContext: FuseEventContext,
        val network: String,
        val result: String,
    ) : FuseEvent(eventContext) {
        override val message = "Loaded $network request: $result"
    }

    /**
     * Failed network requests log at WARNING.
     */
    internal class RequestError(
        eventContext: FuseEventContext,
        val network: String,
        val error: Any,
    ) : FuseEvent(eventContext, FuseLogLevel.WARNING) {
        override val message = "$network request failed to load: $error"
    }

    internal class LogMessage(
        eventContext: FuseEventContext,
        logLevel: FuseLogLevel = FuseLogLevel.DEBUG,
        val msgBuilder: () -> String,
    ) : FuseEvent(eventContext, logLevel) {
        /**
         * The builder runs on every read. Above DEBUG with the logger at DEBUG, logEvent reads it
         * twice.
         */
        override val message: String
            get() = msgBuilder()
    }

    companion object {
        private const val SEPARATOR = "|"
    }
}
