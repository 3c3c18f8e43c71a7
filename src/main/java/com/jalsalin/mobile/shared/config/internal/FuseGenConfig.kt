package com.jalsalin.mobile.shared.config.internal

import com.jalsalin.mobile.shared.config.models.ExperimentConfig
import kotlinx.serialization.Serializable

@Serializable
internal data class FuseGenConfig(
    val configVersion: Int,
    val version: Long,
    val cmp: CmpConfig,
    val generation: GenerationConfig,
    val zones: List<ZoneConfig> = emptyList(),
    val breakpoints: Map<String, BreakpointConfig> = emptyMap(),
    val experiments: List<ExperimentConfig> = emptyList(),
    val publicationMetadata: PublicationMetadataConfig,
    val bidding: BiddingConfig? = null,
    val gamPathTemplates: List<String>? = null,
    val cache: CacheConfig? = null,
    val fullWidthBannerSizes: List<String>? = null,
)
