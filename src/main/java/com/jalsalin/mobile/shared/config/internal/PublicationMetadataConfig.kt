/*
 * Serializable holder of a required publication id, since it has no default.
 */
package com.jalsalin.mobile.shared.config.internal

import kotlinx.serialization.Serializable

@Serializable
internal data class PublicationMetadataConfig(
    val publicationId: Int,
)
