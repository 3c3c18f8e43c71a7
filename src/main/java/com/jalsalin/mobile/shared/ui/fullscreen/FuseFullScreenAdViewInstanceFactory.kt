/*
 * Builds a full-screen instance for a zone and ad type; subclasses choose the concrete instance,
 * and params defaults to null.
 */
package com.jalsalin.mobile.shared.ui.fullscreen

import com.jalsalin.mobile.shared.config.models.FuseZone
import com.jalsalin.mobile.shared.ui.FuseAdViewParamsInternal

abstract class FuseFullScreenAdViewInstanceFactory<A> {
    abstract fun createInstance(
        zone: FuseZone,
        adType: FuseFullScreenAdType,
        params: FuseAdViewParamsInternal? = null
    ): FuseFullScreenAdViewInstance<A>
}
