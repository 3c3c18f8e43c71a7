/*
 * Creates the Android ad view instance for a zone by bundling the zone, the requested GAM sizes
 * and the optional params into GamRequestParams. The ad unit id comes from the zone, resolved
 * against those params. The native and custom native ad handlers are read from FuseSDK each time
 * an instance is created.
 */
package com.jalsalin.fuseappsdk.ads.platform

import android.content.Context
import com.jalsalin.fuseappsdk.FuseSDK
import com.jalsalin.fuseappsdk.ads.GamAdView
import com.jalsalin.mobile.shared.config.models.FuseZone
import com.jalsalin.mobile.shared.ui.FuseAdViewParamsInternal
import com.jalsalin.mobile.shared.ui.banner.FuseAdViewInstanceFactory
import com.jalsalin.mobile.shared.ui.platform.GamRequestParams
import com.jalsalin.mobile.shared.ui.platform.GamSize

internal class AndroidFuseAdViewInstanceFactory(
    private val context: Context,
) : FuseAdViewInstanceFactory<GamAdView>() {

    override fun createInstance(
        zone: FuseZone,
        sizes: List<GamSize>,
        params: FuseAdViewParamsInternal?,
    ): AndroidFuseAdViewInstance =
        AndroidFuseAdViewInstance(
            context = context,
            zone = zone,
            requestParams = GamRequestParams(
                adUnitId = zone.gamAdUnitIdWith(params),
                adSizes = sizes,
                params = params,
            ),
            nativeAdHandlers = FuseSDK.nativeAdHandlers,
            customNativeAdHandlers = FuseSDK.customNativeAdHandlers,
        )
}
