/*
 * Builds Android full-screen ad instances for the shared factory base, each bound to the
 * application context it was given.
 */
package com.jalsalin.fuseappsdk.ads.fullscreen

import android.content.Context

import com.jalsalin.mobile.shared.config.models.FuseZone
import com.jalsalin.mobile.shared.ui.FuseAdViewParamsInternal
import com.jalsalin.mobile.shared.ui.fullscreen.FuseFullScreenAdType
import com.jalsalin.mobile.shared.ui.fullscreen.FuseFullScreenAdViewInstanceFactory
import com.jalsalin.mobile.shared.ui.fullscreen.GamFullScreenRequestParams

class AndroidFuseFullScreenAdViewInstanceFactory(private val context: Context) : FuseFullScreenAdViewInstanceFactory<FuseFullScreenAdWrapper<*>>() {
    /**
     * A new instance is made on every call; its ad unit ID comes from the zone combined with the
     * optional params, and the ad type is passed through unchanged.
     */
    override fun createInstance(zone: FuseZone, adType: FuseFullScreenAdType, params: FuseAdViewParamsInternal?): AndroidFuseFullScreenAdViewInstance =
        AndroidFuseFullScreenAdViewInstance(context, zone, GamFullScreenRequestParams(zone.gamAdUnitIdWith(params), adType, params))
}
