/*
 * Converts deserialized Prebid settings to FusePrebidConfig, yielding null unless enabled and both
 * url and accountId are set.
 */
package com.jalsalin.mobile.shared.config.internal

import com.jalsalin.mobile.shared.config.models.FusePrebidConfig
import kotlinx.serialization.Serializable

@Serializable
internal data class PrebidConfig(
    val url: String? = null,
    val accountId: String? = null,
    val sizesMapping: Map<String, String>? = null,
    val enabled: Boolean = false,
) {
    fun toFusePrebidConfig(): FusePrebidConfig? {
        if (!enabled) return null
        val configUrl = url ?: return null
        val configAccountId = accountId ?: return null

        // Keys parse via toFuseSize without sticky, so "adaptive" maps to GamAdaptiveInline and a
        // malformed key throws; a null map becomes empty.
        return FusePrebidConfig(
            url = configUrl,
            accountId = configAccountId,
            sizes =
                sizesMapping?.entries
                    ?.associate { (adSize, prebidSize) ->
                        adSize.toFuseSize() to prebidSize
                    }.orEmpty(),
        )
    }
}
