/*
 * Preloads the displayed zone itself several times with the same params, and only when the zone's
 * preload flag is set. The count falls to one after a cached previous instance.
 */
package com.jalsalin.mobile.shared.ui.preload

import com.jalsalin.mobile.shared.config.models.FuseZone
import com.jalsalin.mobile.shared.config.models.FuseZoneFamily
import com.jalsalin.mobile.shared.ui.FuseAdViewParamsInternal

/**
 * Basic [FuseAdViewCacheStrategy] implementation that loads as much instances as the [preloadNextItemsCount], up
 * until the sizes of the cache.
 */
public class FuseZonePreloadCacheStrategy(
    private val preloadNextItemsCount: Int,
) : FuseAdViewCacheStrategy {
    override fun getZonesToPreload(
        family: FuseZoneFamily?,
        zone: FuseZone,
        params: FuseAdViewParamsInternal?,
        previousInstanceWasCached: Boolean,
    ): List<FuseAdViewCacheStrategy.Result> =
        if (!zone.preload) {
            emptyList()
        } else {
            val preloadCount =
                if (previousInstanceWasCached) {
                    1
                } else {
                    preloadNextItemsCount
                }
            buildList {
                // A count of zero or less adds nothing, and every entry holds the same params
                // reference.
                repeat(preloadCount) {
                    this += FuseAdViewCacheStrategy.Result(
                        zone = zone,
                        params = params,
                    )
                }
            }
        }
}
