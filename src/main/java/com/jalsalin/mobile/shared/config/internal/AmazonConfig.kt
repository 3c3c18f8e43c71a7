/*
 * Serializable Amazon settings from the remote config, converted to the public FuseAmazonConfig
 * only when enabled and an app id is present.
 */
package com.jalsalin.mobile.shared.config.internal

import com.jalsalin.mobile.shared.config.models.FuseAmazonConfig
import kotlinx.serialization.Serializable

@Serializable
internal data class AmazonConfig(
    val appId: String? = null,
    val sizesMapping: Map<String, String>? = null,
    val enabled: Boolean = false
) {
    /**
     * Size keys go through toFuseSize(false), and a missing mapping becomes an empty map.
     */
    internal fun toFuseAmazonConfig(): FuseAmazonConfig? = if (enabled) {
        appId?.let { appId ->
            FuseAmazonConfig(
                appId,
                sizesMapping
                    ?.mapKeys { it.key.toFuseSize(false) }
                    ?: emptyMap()
            )
        }
    } else {
        null
    }
}
