/*
 * Serializable inject settings with one required provider string, so decoding fails without it.
 */
package com.jalsalin.mobile.shared.config.internal

import kotlinx.serialization.Serializable

@Serializable
internal data class CmpInjectConfig(
    val provider: String,
)
