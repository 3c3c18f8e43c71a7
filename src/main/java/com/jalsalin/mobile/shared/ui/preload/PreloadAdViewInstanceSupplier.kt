/*
 * Hands out ad view instances, reusing a preloaded one from the cache when one matches the screen
 * id and request parameters, and otherwise creating and loading a new one. After every lookup,
 * whether it hit or missed, expired cache entries are purged. The strategies are then asked, in
 * list order, which zones of the requested zone's family to preload. Only the first strategy that
 * returns any zones is used, and each of its zones with usable sizes is created, loaded and saved
 * into the cache for later requests.
 */
package com.jalsalin.mobile.shared.ui.preload

import com.jalsalin.mobile.shared.config.models.FuseZone
import com.jalsalin.mobile.shared.logger.FuseLogger
import com.jalsalin.mobile.shared.ui.FuseAdViewParamsInternal
import com.jalsalin.mobile.shared.ui.FuseAdViewRequestManager
import com.jalsalin.mobile.shared.ui.FuseZoneFamilySupplier
import com.jalsalin.mobile.shared.ui.banner.FuseAdViewInstance
import com.jalsalin.mobile.shared.ui.banner.FuseAdViewInstanceFactory
import com.jalsalin.mobile.shared.ui.banner.FuseBreakpointMapTransformer
import com.jalsalin.mobile.shared.ui.platform.GamRequestParams
import com.jalsalin.mobile.shared.ui.platform.GamSize
import kotlin.time.Duration

internal class PreloadAdViewInstanceSupplier<V>(
    val requestManager: FuseAdViewRequestManager,
    private val familySupplier: FuseZoneFamilySupplier,
    private val strategies: List<FuseAdViewCacheStrategy>,
    cacheSize: Int? = null,
    cacheExpiryDuration: Duration? = null
) :
    FuseAdViewInstanceSupplier<V>() {
    /**
     * findViewInstance reads from this cache and preloadIfNecessary fills it.
     */
    private val cache = FuseAdViewInstanceCache<V>(cacheSize, cacheExpiryDuration)

    override fun findViewInstance(
        factory: FuseAdViewInstanceFactory<V>,
        breakpointMapTransformer: FuseBreakpointMapTransformer,
        zone: FuseZone,
        sizes: List<GamSize>,
        params: FuseAdViewParamsInternal?,
        screenId: String?
    ): FuseAdViewInstance<V> {
        // These request parameters are the cache lookup key, so a preloaded instance matches only
        // when the ad unit id, sizes and params all line up.
        val gamRequestParams = GamRequestParams(zone.gamAdUnitIdWith(params), sizes, params)
        val cachedInstance = cache.findInstance(screenId, gamRequestParams)

        val instance: FuseAdViewInstance<V>
        // Strategies receive this flag so they can decide what to preload after a cache hit versus
        // a fresh load.
        val previousInstanceWasCached: Boolean
        if (cachedInstance != null) {
            FuseLogger.debug("Retrieved preloaded instance [${zone.code}]")
            instance = cachedInstance
            previousInstanceWasCached = true
        } else {
            instance = createAndLoad(factory, zone, sizes, params)
            previousInstanceWasCached = false
        }

        // Preloading runs after the instance is chosen, so anything saved here serves later calls
        // and never the current one.
        preloadIfNecessary(
            factory,
            breakpointMapTransformer,
            zone,
            screenId,
            previousInstanceWasCached,
            params
        )

        return instance
    }

    private fun preloadIfNecessary(
        factory: FuseAdViewInstanceFactory<V>,
        breakpointMapTransformer: FuseBreakpointMapTransformer,
        zone: FuseZone,
        screenId: String?,
        previousInstanceWasCached: Boolean,
        params: FuseAdViewParamsInternal?
    ) {
        cache.purgeExpired()

        val family = familySupplier.getFamily(zone.code)

        // List order sets priority, because the loop stops at the first strategy that yields
        // zones.
        for (strategy in strategies) {
            val zonesToPreload = strategy.getZonesToPreload(
                family, zone, params, previousInstanceWasCached
            )

            for (positionInfo in zonesToPreload) {
                val adaptedSizes = breakpointMapTransformer.getSizes(positionInfo.zone.breakpointMap)
                // A zone whose breakpoint map gives no sizes for the current breakpoint is skipped
                // and not preloaded.
                if (adaptedSizes != null) {
                    // Creation and loading sit inside the lambda passed to the cache, so they run
                    // only when the cache invokes it.
                    cache.saveInstance(screenId) {
                        createAndLoad(factory, positionInfo.zone, adaptedSizes, positionInfo.params)
                    }
                }
            }

            // The loop also stops when every returned zone was skipped for lacking sizes, so later
            // strategies are not tried.
            if (zonesToPreload.isNotEmpty()) {
                // Only use first viable strategy
                break
            }
        }
    }

    /**
     * Every instance, served or preloaded, has loadAd started with the shared request manager
     * before it is returned.
     */
    private fun createAndLoad(
        factory: FuseAdViewInstanceFactory<V>,
        zone: FuseZone,
        sizes: List<GamSize>,
        params: FuseAdViewParamsInternal?
    ): FuseAdViewInstance<V> =
        factory.createInstance(zone, sizes, params).apply {
            loadAd(requestManager)
        }
}
