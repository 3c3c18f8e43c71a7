/*
 * Controls one loaded full-screen ad: shows it at most once at a time, refuses to show it four or
 * more hours after loading, and turns the ad's full-screen callbacks into events. showAd registers
 * this wrapper as the ad's content callback before the subclass's show runs. A dismissal or a
 * failure to show then calls complete, which clears the showing flag and runs the onComplete that
 * showAd stored. Events and logs go through the weakly held producer and are dropped if it is
 * gone. Subclasses supply access to the concrete ad.
 */
package com.jalsalin.fuseappsdk.ads.fullscreen

import android.app.Activity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.OnPaidEventListener
import com.jalsalin.fuseappsdk.utils.toException
import com.jalsalin.mobile.shared.logger.FuseLogLevel
import com.jalsalin.mobile.shared.ui.events.FuseEvent
import com.jalsalin.mobile.shared.ui.events.FuseEventContext
import com.jalsalin.mobile.shared.ui.events.FuseEventProducer
import java.lang.ref.WeakReference
import java.util.Date

abstract class FuseFullScreenAdWrapper<T>(
    private val loadTime: Long,
    private var weakEventProducer: WeakReference<FuseEventProducer>,
) : FullScreenContentCallback() {

    // region Variables

    private var isShowing = false

    private var onComplete: (() -> Unit)? = null

    // endregion

    abstract fun debugInfo(): String
    protected abstract fun getAd(): T
    protected abstract fun setFullScreenCallback(callback: FullScreenContentCallback)
    protected abstract fun show(activity: Activity)
    abstract fun setOnPaidEventListener(listener: OnPaidEventListener)

    open fun destroy() {
        emitLogEvent { "Destroying fullscreen view instance" }
        onComplete = null
    }

    // region Public

    fun showAd(activity: Activity, onComplete: () -> Unit): Boolean {
        // Returns true without storing this call's onComplete, so only the first caller's block
        // runs when the showing ends.
        if (isShowing) {
            emitLogEvent { "The ad is already showing, skipping show request again" }
            return true
        }

        // A false result means nothing was shown and this call's onComplete will never run.
        if (isExpired()) {
            emitLogEvent { "The ad has expired" }
            return false
        }

        isShowing = true
        this.onComplete = onComplete

        // The callback is set before show so that every callback for this showing reaches this
        // wrapper.
        setFullScreenCallback(this)
        show(activity)
        return true
    }

    // endregion

    // region Private

    private fun emitLogEvent(logLevel: FuseLogLevel = FuseLogLevel.DEBUG, msgBuilder: () -> String) {
        weakEventProducer.get()?.emitLogEvent(logLevel, msgBuilder)
    }

    private fun emitEvent(eventBuilder: (FuseEventContext) -> FuseEvent) {
        weakEventProducer.get()?.emitEvent(eventBuilder)
    }

    private fun complete() {
        isShowing = false
        // onComplete is not cleared here, so the next showAd replaces it; only destroy sets it to
        // null.
        onComplete?.invoke()
    }

    /**
     * Check if the ad was loaded more than [numHours] hours ago.
     */
    private fun isExpired(numHours: Long = 4): Boolean {
        // For example, loading at 10:00 and showing at 14:00 gives 14,400,000 ms, which equals 4 ×
        // 3,600,000, so the >= marks the ad expired.
        val dateDiff = Date().time - loadTime
        val numMilliSecondsPerHour: Long = 3600000
        return dateDiff >= numHours * numMilliSecondsPerHour
    }

    // endregion

    // region Fullscreen Callbacks

    override fun onAdClicked() {
        emitEvent { FuseEvent.AdClicked(it) }
    }

    override fun onAdDismissedFullScreenContent() {
        emitEvent { FuseEvent.AdClosed(it) }
        complete()
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        emitEvent { FuseEvent.Error(it, adError.toException()) }
        complete()
    }

    /**
     * This changes no state, because only a dismissal or a failure to show ends the showing.
     */
    override fun onAdShowedFullScreenContent() {
        emitEvent { FuseEvent.AdOpened(it) }
    }

    override fun onAdImpression() {
        // Called when an impression is recorded for an ad.
        emitEvent { FuseEvent.AdImpression(it) }
    }

    // endregion
}
