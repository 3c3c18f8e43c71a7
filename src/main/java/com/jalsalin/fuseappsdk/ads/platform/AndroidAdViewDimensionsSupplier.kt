/*
 * Reports the content size of an Android view, in dp, to registered listeners as ad view
 * dimensions. A layout-change listener attached at construction recomputes width and height on
 * each layout pass and stores them. It notifies listeners only when a tracked value changes.
 * Untracked dimensions are set to Unrestricted up front, so listeners can be called once both
 * values exist.
 */
package com.jalsalin.fuseappsdk.ads.platform

import android.view.View
import com.jalsalin.fuseappsdk.utils.pxToDp
import com.jalsalin.mobile.shared.ui.banner.FuseAdViewDimension
import com.jalsalin.mobile.shared.ui.banner.FuseAdViewDimensionsSupplier
import com.jalsalin.mobile.shared.ui.banner.FuseAdViewDimensionsSupplier.Listener
import com.jalsalin.mobile.shared.ui.events.FuseEventProducer
import java.lang.ref.WeakReference

class AndroidAdViewDimensionsSupplier(
    view: View,
    eventProducer: FuseEventProducer,
    trackWidth: Boolean = true,
    trackHeight: Boolean = true,
) : FuseAdViewDimensionsSupplier {

    /**
     * Held weakly so this supplier does not keep the producer alive; logging is skipped once it
     * has been collected.
     */
    private val weakEventProducer = WeakReference<FuseEventProducer>(eventProducer)

    /**
     * Ignores layouts while the view is GONE, so the last reported size stays in place.
     */
    private val listener = View.OnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
        if (v.visibility == View.GONE) return@OnLayoutChangeListener

        var isWidthChanged = false
        var isHeightChanged = false

        // Log every change of the view's bounds.
        if (oldLeft != left || oldRight != right || oldTop != top || oldBottom != bottom) {
            weakEventProducer.get()?.emitLogEvent {
                "Layout changed [$oldLeft, $oldTop, $oldRight, $oldBottom] => [$left, $top, $right, $bottom]"
            }
        }

        if (trackWidth) {
            // Content width is the bound width minus horizontal padding, clamped at zero before
            // pxToDp: left 100, right 500 and padding 20 on each side give 360 px to convert.
            val width = (right - left - v.paddingStart - v.paddingEnd).coerceAtLeast(0).pxToDp().toUInt()
            val newWidth = FuseAdViewDimension.Fixed(width)

            if (currentWidth != newWidth) {
                currentWidth = newWidth
                isWidthChanged = true
            }
        }

        if (trackHeight) {
            val height = (bottom - top - v.paddingTop - v.paddingBottom).coerceAtLeast(0).pxToDp().toUInt()
            val newHeight = FuseAdViewDimension.Fixed(height)

            if (currentHeight != newHeight) {
                currentHeight = newHeight
                isHeightChanged = true
            }
        }

        if (isWidthChanged || isHeightChanged) notifyListeners()
    }

    private var currentWidth: FuseAdViewDimension? = null
    private var currentHeight: FuseAdViewDimension? = null

    override val width: FuseAdViewDimension?
        get() = currentWidth

    override val height: FuseAdViewDimension?
        get() = currentHeight

    private val listeners: MutableSet<Listener> = mutableSetOf()

    override fun addListener(listener: Listener) {
        listeners.add(listener)
    }

    override fun removeListener(listener: Listener) {
        listeners.remove(listener)
    }

    private fun notifyListeners() {
        // Nothing is sent until both dimensions are known.
        val width = currentWidth ?: return
        val height = currentHeight ?: return

        // Iterating a copy lets a listener add or remove listeners from inside its callback.
        listeners.toList().forEach { it.onAdViewDimensionsChanged(width, height) }
    }

    /**
     * This block must stay below the currentWidth and currentHeight declarations, or their null
     * initializers would run later and erase the Unrestricted values.
     */
    init {
        // Untracked dimensions are never restricted.
        if (!trackWidth) currentWidth = FuseAdViewDimension.Unrestricted

        if (!trackHeight) currentHeight = FuseAdViewDimension.Unrestricted

        view.addOnLayoutChangeListener(listener)
    }
}
