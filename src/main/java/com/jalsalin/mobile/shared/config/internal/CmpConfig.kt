/*
 * Serializable settings holding a required source string and optional inject settings, which stay
 * null when absent.
 */
package com.jalsalin.mobile.shared.config.internal

import kotlinx.serialization.Serializable

@Serializable
internal data class CmpConfig(
    val source: String,
    val inject: CmpInjectConfig? = null,
)
