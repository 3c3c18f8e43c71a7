/*
 * Derives the preload list from the position value in the params' custom targeting. Each result
 * keeps the displayed zone and sets that position to a following index. Nothing is preloaded when
 * params are missing or the position cannot be read as a single integer.
 */
package com.jalsalin.mobile.shared.ui.preload

import com.jalsalin.mobile.shared.config.models.FuseZone
import com.jalsalin.mobile.shared.config.models.FuseZoneFamily
import com.jalsalin.mobile.shared.ui.FuseAdViewParamsInternal

/**
 * [FuseAdViewCacheStrategy] that looks at the custom targeting to cache instances with that targeting.
 */
public class FusePositionParameterCacheStrategy(
    private val preloadNextItemsCount: Int,
    private val positionKeyName: String = "pos",
) : FuseAdViewCacheStrategy {
    override fun getZonesToPreload(
        family: FuseZoneFamily?,
        zone: FuseZone,
        params: FuseAdViewParamsInternal?,
        previousInstanceWasCached: Boolean,
    ): List<FuseAdViewCacheStrategy.Result> {
        if (params == null) return listOf()
        // This yields an empty list when the key is absent, holds more than one value, holds no
        // value, or its first value is not an integer.
        return getListItemIndexes(params)?.firstOrNull()?.toIntOrNull()?.let { index ->
            val preloadCount =
                if (previousInstanceWasCached) {
                    // Only the next position is preloaded after a cached previous instance.
                    1
                } else {
                    preloadNextItemsCount
                }

            (1..preloadCount).map { preloadOffset ->
                val indexToPreload = index + preloadOffset
                // Each result gets its own targeting map with the position key replaced; for
                // example, position "3" with a count of 2 yields "4" and "5".
                FuseAdViewCacheStrategy.Result(
                    zone = zone,
                    params =
                        params.copy(
                            customTargeting =
                                params.customTargeting.orEmpty().toMutableMap().apply {
                                    set(positionKeyName, listOf(indexToPreload.toString()))
                                },
                        ),
                )
            }
        }.orEmpty()
    }

    /**
     * Gets the position values from the custom targeting, only if there is at most one.
     */
    private fun getListItemIndexes(params: FuseAdViewParamsInternal) =
        params
            .customTargeting
            ?.get(positionKeyName)
            ?.takeIf { it.size <= 1 }
}
