/*
 * Decodes an optional cache size and a TTL given in minutes, then converts both into a
 * FuseCacheConfig.
 */
package com.jalsalin.mobile.shared.config.internal

import com.jalsalin.mobile.shared.config.models.FuseCacheConfig
import kotlinx.serialization.Serializable
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Fuse cache config.
 */
@Serializable
internal data class CacheConfig(
    /**
     * Cache size.
     */
    val size: Int? = null,

    /**
     * Cache TTL in minutes.
     */
    val ttl: Int? = null,
) {
    /**
     * Passes size through unchanged and turns ttl into a Duration, so 5 becomes five minutes; a
     * null ttl stays null.
     */
    internal fun toFuseCacheConfig(): FuseCacheConfig = FuseCacheConfig(
        size,
        ttl?.toDuration(DurationUnit.MINUTES),
    )
}
