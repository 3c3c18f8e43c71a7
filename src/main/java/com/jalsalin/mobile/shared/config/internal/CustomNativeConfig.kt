/*
 * Serializable native settings whose optional format id decodes to null when missing.
 */
package com.jalsalin.mobile.shared.config.internal

import kotlinx.serialization.Serializable

@Serializable
internal data class CustomNativeConfig(
    val formatId: String? = null,
)
