/*
 * Serializable breakpoint toggle; enabled must be present when decoding, while minWidth defaults
 * to zero.
 */
package com.jalsalin.mobile.shared.config.internal

import kotlinx.serialization.Serializable

@Serializable
internal data class BreakpointConfig(
    val enabled: Boolean,
    val minWidth: Int = 0,
)
