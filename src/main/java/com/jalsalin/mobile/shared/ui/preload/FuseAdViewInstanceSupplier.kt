package com.jalsalin.mobile.shared.ui.preload

import com.jalsalin.mobile.shared.config.models.FuseZone
import com.jalsalin.mobile.shared.ui.FuseAdViewParamsInternal
import com.jalsalin.mobile.shared.ui.banner.FuseAdViewInstance
import com.jalsalin.mobile.shared.ui.banner.FuseAdViewInstanceFactory
import com.jalsalin.mobile.shared.ui.banner.FuseBreakpointMapTransformer
import com.jalsalin.mobile.shared.ui.platform.GamSize

/**
 * Defines a way to supply an [FuseAdViewInstance] for a given ad unit id.
 */
public abstract class FuseAdViewInstanceSupplier<V> {
    /**
     * Supplies a [FuseAdViewInstance] for a given set of ad parameters.
     * @param factory the factory that can create instances in case an existing one isn't supplied.
     * @param breakpointMapTransformer a breakpoint transformer in case a new instance needs to be created
     * and that breakpoint transformer should be used.
     * @param zone the zone which is going to be used.
     * @param sizes the sizes which are going to be used.
     * @param params the params that should generate the resulting instance.
     * @param screenId the management ID of the instance.
     */
    public abstract fun findViewInstance(
        factory: FuseAdViewInstanceFactory<V>,
        breakpointMapTransformer: FuseBreakpointMapTransformer,
        zone: FuseZone,
        sizes: List<GamSize>,
        params: FuseAdViewParamsInternal? = null,
        screenId: String? = null,
    ): FuseAdViewInstance<V>
}
