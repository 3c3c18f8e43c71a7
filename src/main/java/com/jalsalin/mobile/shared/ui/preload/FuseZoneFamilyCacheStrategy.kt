/*
 * Preloads the zones that follow the displayed zone in its family's ordered zone list, giving each
 * the same params. The count falls to one after a cached previous instance, and a null family
 * yields an empty list.
 */
package com.jalsalin.mobile.shared.ui.preload

import com.jalsalin.mobile.shared.config.models.FuseZone
import com.jalsalin.mobile.shared.config.models.FuseZoneFamily
import com.jalsalin.mobile.shared.ui.FuseAdViewParamsInternal

/**
 * [FuseAdViewCacheStrategy] that uses the [FuseZoneFamily] supplied to determine which zones should be cached.
 */
public class FuseZoneFamilyCacheStrategy(
    private val preloadNextItemsCount: Int,
) : FuseAdViewCacheStrategy {
    override fun getZonesToPreload(
        family: FuseZoneFamily?,
        zone: FuseZone,
        params: FuseAdViewParamsInternal?,
        previousInstanceWasCached: Boolean,
    ): List<FuseAdViewCacheStrategy.Result> {
        val preloadCount =
            if (previousInstanceWasCached) {
                1
            } else {
                preloadNextItemsCount
            }
        return family?.getZonesToPreload(
            zone = zone,
            params = params,
            preloadNextItemsCount = preloadCount,
        ).orEmpty()
    }

    private fun FuseZoneFamily.getZonesToPreload(
        zone: FuseZone,
        params: FuseAdViewParamsInternal?,
        preloadNextItemsCount: Int,
    ): List<FuseAdViewCacheStrategy.Result> {
        val zones = this.zones
        // If no zone code matches, this is -1, so the offsets start from the first zone.
        val currIndex = zones.indexOfFirst { it.code == zone.code }
        return (1..preloadNextItemsCount).mapNotNull { preloadOffset ->
            val preloadIndex =
                (currIndex + preloadOffset).coerceAtMost(zones.lastIndex)
            // This is only reached with an empty zone list, where the clamped index is -1.
            val preloadZone = zones.getOrNull(preloadIndex) ?: return@mapNotNull null
            FuseAdViewCacheStrategy.Result(
                zone = preloadZone,
                params = params?.copy(),
            )
        }
    }
}
