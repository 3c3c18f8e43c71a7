/*
 * Tells listeners once when a view first looks visible. It listens for attach and detach: while
 * the view is attached, a main-thread coroutine polls isPossiblyVisible. Detaching cancels the
 * poll, and the next attach starts a new one. On the first visible check the supplier stops
 * polling, detaches itself from the view and notifies every listener, so it fires at most once per
 * supplier.
 */
package com.jalsalin.fuseappsdk.ads.platform

import android.view.View
import com.jalsalin.fuseappsdk.utils.isPossiblyVisible
import com.jalsalin.mobile.shared.ui.banner.ViewDidAppearSupplier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

internal class AndroidViewDidAppearSupplier(private val view: View) :
    View.OnAttachStateChangeListener, ViewDidAppearSupplier {
    /**
     * Null after a stop; startVisibilityListener recreates the job on demand.
     */
    private var visibilityListenerJob: Job? = null
    private val listeners = mutableSetOf<ViewDidAppearSupplier.Listener>()

    init {
        // The job is created lazily and does not run until start() is called, so building it
        // before the view is attached is harmless.
        visibilityListenerJob = createVisibilityListenerJob()

        view.addOnAttachStateChangeListener(this)

        // Covers a view that is already attached, since the attach callback only fires on later
        // attachments.
        if (view.isAttachedToWindow) {
            startVisibilityListener()
        }
    }

    override fun onViewAttachedToWindow(v: View) {
        startVisibilityListener()
    }

    override fun onViewDetachedFromWindow(v: View) {
        stopVisibilityListener()
    }


    private fun createVisibilityListenerJob(): Job =
        CoroutineScope(Dispatchers.Main).launch(start = CoroutineStart.LAZY) {
            while (isActive) {
                if (view.isPossiblyVisible) {
                    // The job cancels itself here, but cancellation is cooperative: removal and
                    // notification still run, and the loop then exits because isActive is false.
                    stopVisibilityListener()
                    removeOnAttachListener()
                    notifyListeners()
                } else {
                    // Poll again every 100 ms until the view may be visible or the job is
                    // cancelled.
                    delay(VISIBILITY_CHECK_DELAY)
                }
            }
        }

    private fun startVisibilityListener() {
        if (visibilityListenerJob == null) {
            visibilityListenerJob = createVisibilityListenerJob()
        }
        // Calling start() on a job that is already running has no effect, so repeated attach
        // events do not start a second poll.
        visibilityListenerJob?.start()
    }

    private fun stopVisibilityListener() {
        visibilityListenerJob?.cancel()
        visibilityListenerJob = null
    }

    private fun removeOnAttachListener() {
        view.removeOnAttachStateChangeListener(this)
    }

    override fun addListener(listener: ViewDidAppearSupplier.Listener) {
        listeners += listener
    }

    override fun removeListener(listener: ViewDidAppearSupplier.Listener) {
        listeners -= listener
    }

    private fun notifyListeners() {
        // Iterating over a copy lets a listener remove itself from inside onViewDidAppear.
        for (listener in listeners.toList()) {
            listener.onViewDidAppear()
        }
    }

    companion object {
        private const val VISIBILITY_CHECK_DELAY: Long = 100L
    }
}
