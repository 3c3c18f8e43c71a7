/*
 * Severity levels in ascending order; FuseLogger filters by comparing ordinals.
 */
package com.jalsalin.mobile.shared.logger

enum class FuseLogLevel {
    VERBOSE,
    DEBUG,
    INFO,
    WARNING,
    ERROR
}
