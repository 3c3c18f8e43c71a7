/*
 * Serializable settings with one optional template string that defaults to null when absent.
 */
package com.jalsalin.mobile.shared.config.internal

import kotlinx.serialization.Serializable

@Serializable
internal data class NativeConfig(
    val template: String? = null,
)
