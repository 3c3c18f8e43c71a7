/*
 * Base for full-screen ad view instances. It passes the ad-unit id and params from requestParams
 * up to FuseBaseAdViewInstance and adds a listener that onAdDismissed forwards to. destroy runs
 * the base teardown first and then clears the listener, so later dismissals reach nothing.
 */
package com.jalsalin.mobile.shared.ui.fullscreen

import com.jalsalin.mobile.shared.config.models.FuseZone
import com.jalsalin.mobile.shared.di.CoroutineDispatchers
import com.jalsalin.mobile.shared.di.DefaultCoroutineDispatchers
import com.jalsalin.mobile.shared.ui.FuseAdViewIdGenerator
import com.jalsalin.mobile.shared.ui.FuseBaseAdViewInstance

/**
 * @param zone - the [FuseZone] used in this instance.
 * @param requestParams - full-screen request params, supplying the ad-unit id and params of this instance.
 */
abstract class FuseFullScreenAdViewInstance<A>(
    zone: FuseZone,
    val requestParams: GamFullScreenRequestParams,
    idGenerator: FuseAdViewIdGenerator = FuseAdViewIdGenerator.instance,
    dispatchers: CoroutineDispatchers = DefaultCoroutineDispatchers(),
) : FuseBaseAdViewInstance<A>(
    zone = zone,
    adUnitId = requestParams.realAdUnitId,
    params = requestParams.params,
    idGenerator = idGenerator,
    dispatchers = dispatchers,
) {
    var fullScreenListener: FuseFullScreenAdViewInstanceListener? = null

    /**
     * Does nothing while no listener is set.
     */
    fun onAdDismissed() {
        fullScreenListener?.onAdDismissed()
    }

    override fun destroy() {
        super.destroy()
        fullScreenListener = null
    }

}
