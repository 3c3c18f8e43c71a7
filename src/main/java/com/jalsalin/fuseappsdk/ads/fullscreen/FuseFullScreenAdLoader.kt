/*
 * Loads one full-screen ad at a time and hands it to a listener, wrapped together with its load
 * time. load sets a busy flag and passes the request to the subclass's doLoad, with this loader as
 * the callback. onAdLoaded or onAdFailedToLoad then clears the flag and forwards the result to
 * whatever listener setListener last stored. The event producer is held weakly, so log events stop
 * without error once it is collected.
 */
package com.jalsalin.fuseappsdk.ads.fullscreen

import android.content.Context
import com.google.android.gms.ads.AdLoadCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.jalsalin.mobile.shared.ui.events.FuseEventProducer
import java.lang.ref.WeakReference
import java.util.Date

abstract class FuseFullScreenAdLoader<T>(
    private val context: Context,
    private val adUnitId: String,
    eventProducer: FuseEventProducer,
) :
    AdLoadCallback<T>() {

    interface Listener<T> {
        fun onLoadAdComplete(wrapper: FuseFullScreenAdWrapper<T>)
        fun onLoadAdError(error: LoadAdError)
    }

    private val weakEventProducer = WeakReference(eventProducer)

    private var isLoadingAd = false
    private var listener: Listener<T>? = null

    // region Public

    /**
     * Begin caching the Ad (preloading)
     */
    fun load(request: AdManagerAdRequest) {
        // A second call while a load is pending is ignored, along with its request, until a
        // success or failure callback resets the flag.
        if (isLoadingAd) {
            return
        }

        isLoadingAd = true
        // Passing this loader as the callback routes the outcome back through onAdLoaded or
        // onAdFailedToLoad below.
        doLoad(context, adUnitId, request, this)
    }

    fun setListener(listener: Listener<T>) {
        this.listener = listener
    }

    fun destroy() {
        weakEventProducer.get()?.emitLogEvent { "Destroying ad loader" }
        // Only the listener is cleared, so a pending load still finishes and resets isLoadingAd,
        // but its result reaches no one.
        this.listener = null
    }

    // endregion

    // region AdLoadCallback

    override fun onAdLoaded(ad: T) {
        isLoadingAd = false
        // The load time is in epoch milliseconds, and the wrapper later compares it against the
        // clock to decide expiry.
        val wrapper = wrapAd(ad, Date().time, weakEventProducer)
        listener?.onLoadAdComplete(wrapper)
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        isLoadingAd = false
        listener?.onLoadAdError(adError)
    }
// endregion

    // region Protected

    protected abstract fun doLoad(
        context: Context,
        adUnitId: String,
        request: AdManagerAdRequest,
        callback: AdLoadCallback<T>,
    )

    protected abstract fun wrapAd(
        ad: T,
        loadTime: Long,
        eventProducer: WeakReference<FuseEventProducer>,
    ): FuseFullScreenAdWrapper<T>

    // endregion
}
