/*
 * Abstract factory that builds an ad view instance for a zone and its ad sizes; params are
 * optional and default to null.
 */
package com.jalsalin.mobile.shared.ui.banner

import com.jalsalin.mobile.shared.config.models.FuseZone
import com.jalsalin.mobile.shared.ui.FuseAdViewParamsInternal
import com.jalsalin.mobile.shared.ui.platform.GamSize

abstract class FuseAdViewInstanceFactory<V> {

    abstract fun createInstance(
        zone: FuseZone,
        sizes: List<GamSize>,
        params: FuseAdViewParamsInternal? = null
    ): FuseAdViewInstance<V>
}
