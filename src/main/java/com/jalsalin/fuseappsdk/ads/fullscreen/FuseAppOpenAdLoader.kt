/*
 * Loads app-open ads through the Ad Manager SDK and wraps them for the shared full-screen loader
 * base. `doLoad` adapts the SDK's app-open callback to the generic load callback, and `wrapAd`
 * turns each loaded ad into a wrapper that maps show, content callback, paid listener and debug
 * info onto the SDK object.
 */
package com.jalsalin.fuseappsdk.ads.fullscreen

import android.app.Activity
import android.content.Context

import com.google.android.gms.ads.AdLoadCallback
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import com.jalsalin.mobile.shared.ui.events.FuseEventProducer

import java.lang.ref.WeakReference

class FuseAppOpenAdLoader(context: Context, adUnitId: String, eventProducer: FuseEventProducer) : FuseFullScreenAdLoader<AppOpenAd>(context, adUnitId, eventProducer) {

    /**
     * The load time and weak event producer are passed to the wrapper's base unchanged.
     */
    override fun wrapAd(
        ad: AppOpenAd,
        loadTime: Long,
        weakEventProducer: WeakReference<FuseEventProducer>,
    ): FuseFullScreenAdWrapper<AppOpenAd> = Wrapper(ad, loadTime, weakEventProducer)

    /**
     * Success and failure are forwarded one-to-one, since AppOpenAd.load takes its own callback
     * type, not the generic one.
     */
    override fun doLoad(
        context: Context,
        adUnitId: String,
        request: AdManagerAdRequest,
        callback: AdLoadCallback<AppOpenAd>,
    ) {
        AppOpenAd.load(context, adUnitId, request, object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdLoaded(ad: AppOpenAd) {
                callback.onAdLoaded(ad)
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                callback.onAdFailedToLoad(error)
            }
        })
    }

    private class Wrapper(
        private val ad: AppOpenAd,
        loadTime: Long,
        weakEventProducer: WeakReference<FuseEventProducer>,
    ) : FuseFullScreenAdWrapper<AppOpenAd>(loadTime, weakEventProducer) {
        override fun getAd(): AppOpenAd = ad

        override fun setFullScreenCallback(callback: FullScreenContentCallback) {
            ad.fullScreenContentCallback = callback
        }

        override fun show(activity: Activity) {
            ad.show(activity)
        }

        override fun setOnPaidEventListener(listener: OnPaidEventListener) {
            ad.onPaidEventListener = listener
        }

        /**
         * Debug info is only the response ID from the ad's response info.
         */
        override fun debugInfo(): String = "${ad.responseInfo.responseId}"


        /**
         * After the base cleanup, both SDK listeners are cleared so the ad holds no references to
         * its callbacks.
         */
        override fun destroy() {
            super.destroy()
            ad.onPaidEventListener = null
            ad.fullScreenContentCallback = null
        }
    }

}
