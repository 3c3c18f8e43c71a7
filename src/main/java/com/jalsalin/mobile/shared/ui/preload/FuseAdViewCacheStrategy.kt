package com.jalsalin.mobile.shared.ui.preload

import com.jalsalin.mobile.shared.config.models.FuseZone
import com.jalsalin.mobile.shared.config.models.FuseZoneFamily
import com.jalsalin.mobile.shared.ui.FuseAdViewParamsInternal

/**
 * Defines the strategy used when pre-loading zones.
 */
public interface FuseAdViewCacheStrategy {
    /**
     * Gets the zones that should be pre-loaded.
     * @param family the zone family.
     * @param zone the zone being displayed.
     * @param params the ad view params of the zone being displayed.
     * @param previousInstanceWasCached whether the current instance was cached, which may decrease the number of zones pre-loaded.
     * @return the zones that should be pre-loaded.
     */
    public fun getZonesToPreload(
        family: FuseZoneFamily?,
        zone: FuseZone,
        params: FuseAdViewParamsInternal?,
        previousInstanceWasCached: Boolean,
    ): List<Result>

    /**
     * Represents a zone that should be pre-loaded.
     */
    public data class Result(
        /** The zone that should be pre-loaded. */
        public val zone: FuseZone,
        /** The ad view params. */
        public val params: FuseAdViewParamsInternal? = null,
    )
}
