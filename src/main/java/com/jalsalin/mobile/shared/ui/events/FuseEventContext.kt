package com.jalsalin.mobile.shared.ui.events

/**
 * Encapsulates information for the event
 * @property code the FuseAdView code
 * @property instanceId the platform-specific instanceId that can be used to distinguish between
 * different instances of the view
 * @property debugInfo auxiliary FuseAdView debug data
 */
data class FuseEventContext(
    val code: String,
    val instanceId: String?,
    val debugInfo: String?,
)
