/*
 * Fans out every Google Mobile Ads AdListener callback to a fixed list of listeners, calling each
 * one in list order with the same arguments.
 */
package com.jalsalin.fuseappsdk.ads

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

class ConcatAdListener(private val listeners: List<AdListener>) : AdListener() {
    /**
     * Copies the vararg array into a list; calling it with no arguments yields a listener that
     * does nothing.
     */
    constructor(vararg listeners: AdListener) : this(listeners.toList())

    override fun onAdClicked() {
        listeners.forEach { it.onAdClicked() }
    }

    override fun onAdSwipeGestureClicked() {
        listeners.forEach { it.onAdSwipeGestureClicked() }
    }

    override fun onAdClosed() {
        listeners.forEach { it.onAdClosed() }
    }

    /**
     * Every listener receives the same LoadAdError instance.
     */
    override fun onAdFailedToLoad(adError: LoadAdError) {
        listeners.forEach { it.onAdFailedToLoad(adError) }
    }

    override fun onAdImpression() {
        listeners.forEach { it.onAdImpression() }
    }

    override fun onAdLoaded() {
        listeners.forEach { it.onAdLoaded() }
    }

    override fun onAdOpened() {
        listeners.forEach { it.onAdOpened() }
    }
}
