/*
 * Thin facade that forwards each call straight to the shared FuseLogger, with a short method per
 * severity and a setter that translates its own LogLevel enum onto FuseLogLevel; the object keeps
 * no state of its own.
 */
package com.jalsalin.fuseappsdk.utils

import com.jalsalin.mobile.shared.logger.FuseLogLevel
import com.jalsalin.mobile.shared.logger.FuseLogger

/**
 * Logging helpers that forward to [FuseLogger].
 */
internal object FuseLoggingUtil {
    fun d(message: String) {
        FuseLogger.debug(message = message)
    }

    fun i(message: String) {
        FuseLogger.info(message = message)
    }

    fun w(message: String) {
        FuseLogger.warn(message = message)
    }

    fun e(message: String) {
        FuseLogger.error(message = message)
    }

    fun e(message: String, throwable: Throwable) {
        FuseLogger.error(message = message, throwable = throwable)
    }

    fun v(message: String) {
        FuseLogger.verbose(message = message)
    }

    fun setLoggingLevel(level: LogLevel){
        // One-to-one mapping; the when is exhaustive, so adding a LogLevel constant fails
        // compilation until it is mapped here.
        val fuseLogLevel =  when (level) {
            LogLevel.VERBOSE -> FuseLogLevel.VERBOSE
            LogLevel.DEBUG -> FuseLogLevel.DEBUG
            LogLevel.INFO -> FuseLogLevel.INFO
            LogLevel.WARNING -> FuseLogLevel.WARNING
            LogLevel.ERROR -> FuseLogLevel.ERROR
        }
        FuseLogger.logLevel = fuseLogLevel
    }

    /**
     * Takes a FuseLogLevel directly, bypassing the LogLevel translation.
     */
    fun log(logLevel: FuseLogLevel, message: String) {
        FuseLogger.log(logLevel, message)
    }

    enum class LogLevel {
        VERBOSE,
        DEBUG,
        INFO,
        WARNING,
        ERROR
    }
}
