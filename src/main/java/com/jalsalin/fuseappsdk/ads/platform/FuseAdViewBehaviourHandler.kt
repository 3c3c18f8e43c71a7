/*
 * Contract for a behaviour attached to a FuseAdView. apply adds the behaviour, remove undoes it,
 * and requiredHeight reports the height in pixels the behaviour currently needs.
 */
package com.jalsalin.fuseappsdk.ads.platform

import com.jalsalin.fuseappsdk.ads.FuseAdView

interface FuseAdViewBehaviourHandler {

    fun apply(adView: FuseAdView)

    fun remove(adView: FuseAdView)

    fun requiredHeight(): Int
}
