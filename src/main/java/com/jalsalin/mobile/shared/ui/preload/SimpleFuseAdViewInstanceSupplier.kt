/*
 * Supplies ad view instances with no caching or preloading: each call creates a new instance from
 * the factory and starts loading it through the request manager before returning it.
 */
package com.jalsalin.mobile.shared.ui.preload

import com.jalsalin.mobile.shared.config.models.FuseZone
import com.jalsalin.mobile.shared.ui.FuseAdViewParamsInternal
import com.jalsalin.mobile.shared.ui.FuseAdViewRequestManager
import com.jalsalin.mobile.shared.ui.banner.FuseAdViewInstance
import com.jalsalin.mobile.shared.ui.banner.FuseAdViewInstanceFactory
import com.jalsalin.mobile.shared.ui.banner.FuseBreakpointMapTransformer
import com.jalsalin.mobile.shared.ui.platform.GamSize

internal class SimpleFuseAdViewInstanceSupplier<V>(
    private val requestManager: FuseAdViewRequestManager
) :
    FuseAdViewInstanceSupplier<V>() {
    /**
     * The breakpoint transformer and screen id are accepted to match the shared signature but go
     * unused.
     */
    override fun findViewInstance(
        factory: FuseAdViewInstanceFactory<V>,
        breakpointMapTransformer: FuseBreakpointMapTransformer,
        zone: FuseZone,
        sizes: List<GamSize>,
        params: FuseAdViewParamsInternal?,
        screenId: String?
    ): FuseAdViewInstance<V> =
        factory.createInstance(zone, sizes, params).apply {
            loadAd(requestManager)
        }
}
