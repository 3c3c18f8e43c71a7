/*
 * A behaviour that leaves the ad view untouched and needs no height.
 */
package com.jalsalin.fuseappsdk.ads.platform

import com.jalsalin.fuseappsdk.ads.FuseAdView

class FuseAdViewDoNothingHandler : FuseAdViewBehaviourHandler {

    override fun apply(adView: FuseAdView) {
        // no-op
    }

    override fun remove(adView: FuseAdView) {
        // no-op
    }

    override fun requiredHeight(): Int =
        0
}
