package com.jalsalin.mobile.shared.config.models

import kotlin.time.Duration

/**
 * Internal config model for internal cache use.
 * Contains configuration for the ad cache system.
 */
data class FuseCacheConfig(
    val size: Int? = null,
    val expiryDuration: Duration? = null
)
