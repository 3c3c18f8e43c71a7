/*
 * Interstitial form of the full-screen loader. doLoad calls AdManagerInterstitialAd.load and
 * forwards both outcomes to the base loader's callback. wrapAd puts each loaded ad in a private
 * Wrapper, which routes the base wrapper's show, content-callback and paid-listener hooks to that
 * ad.
 */
package com.jalsalin.fuseappsdk.ads.fullscreen

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdLoadCallback
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback
import com.jalsalin.mobile.shared.ui.events.FuseEventProducer
import java.lang.ref.WeakReference

class FuseInterstitialAdLoader(
    context: Context,
    adUnitId: String,
    eventProducer: FuseEventProducer,
) : FuseFullScreenAdLoader<AdManagerInterstitialAd>(context, adUnitId, eventProducer) {

    override fun doLoad(
        context: Context,
        adUnitId: String,
        request: AdManagerAdRequest,
        callback: AdLoadCallback<AdManagerInterstitialAd>,
    ) {
        AdManagerInterstitialAd.load(
            context,
            adUnitId,
            request,
            object : AdManagerInterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: AdManagerInterstitialAd) {
                    callback.onAdLoaded(ad)
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    callback.onAdFailedToLoad(error)
                }
            }
        )
    }

    override fun wrapAd(
        ad: AdManagerInterstitialAd,
        loadTime: Long,
        weakEventProducer: WeakReference<FuseEventProducer>,
    ): FuseFullScreenAdWrapper<AdManagerInterstitialAd> {
        // Every loaded ad gets a new Wrapper, which holds the ad strongly while the event producer
        // stays weak.
        return Wrapper(ad, loadTime, weakEventProducer)
    }

    private class Wrapper(
        private val ad: AdManagerInterstitialAd,
        loadTime: Long,
        weakEventProducer: WeakReference<FuseEventProducer>,
    ) : FuseFullScreenAdWrapper<AdManagerInterstitialAd>(loadTime, weakEventProducer) {
        override fun getAd(): AdManagerInterstitialAd {
            return ad
        }

        override fun setFullScreenCallback(callback: FullScreenContentCallback) {
            getAd().fullScreenContentCallback = callback
        }

        /**
         * showAd reaches this only after it has set this wrapper as the ad's content callback.
         */
        override fun show(activity: Activity) {
            getAd().show(activity)
        }

        override fun setOnPaidEventListener(listener: OnPaidEventListener) {
            getAd().onPaidEventListener = listener
        }

        override fun debugInfo(): String {
            // In the string template, a null responseId becomes the text "null" rather than an
            // exception.
            return "${getAd().responseInfo.responseId}"
        }

        override fun destroy() {
            super.destroy()
            // After super.destroy clears onComplete, detaching both listeners stops the ad from
            // calling back into this wrapper or a paid listener.
            getAd().onPaidEventListener = null
            getAd().fullScreenContentCallback = null
        }
    }
}
