/*
 * Wraps Napier behind a level threshold. Each convenience method drops its message when the
 * message's level ordinal is below logLevel, then calls log, which maps the level to the matching
 * Napier call and a default tag. The companion's init installs a debug antilog the first time the
 * companion is used. enableTestMode removes all Napier antilogs, which silences output.
 */
package com.jalsalin.mobile.shared.logger

import io.github.aakira.napier.Napier

class FuseLogger private constructor() {
    companion object {
        private var isTestMode = false
        /**
         * Defaults to INFO, which hides DEBUG and VERBOSE messages.
         */
        var logLevel: FuseLogLevel = FuseLogLevel.INFO

        init {
            initLogger() // ensure Napier is set up first
            logLevel = FuseLogLevel.INFO
        }

        fun enableTestMode() {
            isTestMode = true
            Napier.takeLogarithm()
        }

        /**
         * Skips the logLevel threshold; only the wrapper methods below filter. A null tag falls
         * back to "FuseLogger".
         */
        fun log(level: FuseLogLevel, message: String, tag: String? = null, throwable: Throwable? = null) {
            when (level) {
                FuseLogLevel.VERBOSE -> Napier.v(message, throwable, tag ?: "FuseLogger")
                FuseLogLevel.DEBUG -> Napier.d(message, throwable, tag ?: "FuseLogger")
                FuseLogLevel.INFO -> Napier.i(message, throwable, tag ?: "FuseLogger")
                FuseLogLevel.WARNING -> Napier.w(message, throwable, tag ?: "FuseLogger")
                FuseLogLevel.ERROR -> Napier.e(message, throwable, tag ?: "FuseLogger")
            }
        }
        fun debug(message: String, tag: String? = null, throwable: Throwable? = null) {
            // For example, with logLevel WARNING (ordinal 3), the check 3 <= 1 fails for DEBUG
            // (ordinal 1), so the message is dropped.
            if (logLevel.ordinal <= FuseLogLevel.DEBUG.ordinal)  log(FuseLogLevel.DEBUG, message, tag, throwable)
        }

        fun info(message: String, tag: String? = null, throwable: Throwable? = null) {
            if (logLevel.ordinal <= FuseLogLevel.INFO.ordinal)  log(FuseLogLevel.INFO, message, tag, throwable)
        }

        fun warn(message: String, tag: String? = null, throwable: Throwable? = null) {
            if (logLevel.ordinal <= FuseLogLevel.WARNING.ordinal)  log(FuseLogLevel.WARNING, message, tag, throwable)
        }

        fun error(message: String, tag: String? = null, throwable: Throwable? = null) {
            if (logLevel.ordinal <= FuseLogLevel.ERROR.ordinal)  log(FuseLogLevel.ERROR, message, tag, throwable)
        }

        fun verbose(message: String, tag: String? = null, throwable: Throwable? = null) {
            if (logLevel.ordinal <= FuseLogLevel.VERBOSE.ordinal)  log(FuseLogLevel.VERBOSE, message, tag, throwable)
        }
    }
}
