/*
 * Hides the ad view by setting it to GONE and restores its earlier visibility on remove.
 */
package com.jalsalin.fuseappsdk.ads.platform

import android.view.View
import com.jalsalin.fuseappsdk.ads.FuseAdView

class FuseAdViewHideHandler : FuseAdViewBehaviourHandler {

    private var originalVisibility: Int = View.VISIBLE

    override fun apply(adView: FuseAdView) {
        // Saved so remove can restore it; calling apply twice would save GONE, and remove would
        // then leave the view hidden.
        originalVisibility = adView.visibility
        adView.visibility = View.GONE
    }

    override fun remove(adView: FuseAdView) {
        adView.visibility = originalVisibility
    }

    override fun requiredHeight(): Int =
        0
}
