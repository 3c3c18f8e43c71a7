/*
 * Serializable settings holding a tenant code, tag id and optional account code.
 */
package com.jalsalin.mobile.shared.config.internal

import kotlinx.serialization.Serializable

@Serializable
internal data class GenerationConfig(
    val tenantCode: String,
    val tagId: Int,
    val accountCode: String? = null,
)
