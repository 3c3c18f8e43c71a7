/*
 * Callback contract with one method that takes an ad view and an event.
 */
package com.jalsalin.fuseappsdk.ads

interface FuseAdViewListener {
    fun onEvent(adView: FuseAdView, event: FuseAdViewEvent)
}
