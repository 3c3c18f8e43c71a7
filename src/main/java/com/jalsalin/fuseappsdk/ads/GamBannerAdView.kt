/*
 * Specializes the container for an AdManagerAdView. Loading forwards the request to it, and
 * resizing updates both the recorded size and the view's requested sizes. Destroying detaches it
 * from the container before clearing its listeners and destroying it. Inspector info adds the ad
 * unit ID and the requested sizes to the base entries.
 */
package com.jalsalin.fuseappsdk.ads

import android.content.Context
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.jalsalin.fuseappsdk.utils.debugInfo
import com.jalsalin.mobile.shared.ui.events.FuseEventProducer

class GamBannerAdView(
    context: Context,
    val adView: AdManagerAdView,
    eventProducer: FuseEventProducer,
) : GamAdView(context, adView, eventProducer) {

    init {
        // Starts from whatever size the ad view already carries, which may be null.
        adSize = adView.adSize
    }

    override fun load(request: AdManagerAdRequest) {
        adView.loadAd(request)
    }

    override fun destroy() {
        super.destroy()
        // Detach all callbacks before destroying the underlying ad view
        adView.run {
            adListener = object : AdListener() {}
            appEventListener = null
            onPaidEventListener = null
            destroy()
        }
    }

    override fun dumpInfo(): String = adView.debugInfo()

    override fun updateSize(adSize: AdSize) {
        super.updateSize(adSize)
        adView.setAdSizes(adSize)
    }

    override fun provideInfo(): Map<String, String> {
        return super.provideInfo() + buildMap {
            put("Ad unit ID", adView.adUnitId)
            val adSizes = adView.adSizes

            // Sizes are listed only when the ad view reports at least one, joined as "[first,
            // second]".
            if (!adSizes.isNullOrEmpty()) {
                put(
                    "Ad sizes",
                    adSizes.joinToString(prefix = "[", postfix = "]", separator = ", ")
                )
            }
        }
    }
}
