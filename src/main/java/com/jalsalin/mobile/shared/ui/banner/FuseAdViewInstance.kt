/*
 * Base for a banner ad instance that builds Prebid and Amazon ad units, applies request parameters
 * and tracks the ad's height. doInit and display both end by recomputing currentAdHeight, and each
 * change is pushed to the height listeners on the main dispatcher. As a supplier listener, it
 * forwards only width to setViewWidth.
 */
package com.jalsalin.mobile.shared.ui.banner

import com.jalsalin.mobile.shared.config.models.FuseZone
import com.jalsalin.mobile.shared.di.CoroutineDispatchers
import com.jalsalin.mobile.shared.di.DefaultCoroutineDispatchers
import com.jalsalin.mobile.shared.ui.FuseAdViewIdGenerator
import com.jalsalin.mobile.shared.ui.FuseBaseAdViewInstance
import com.jalsalin.mobile.shared.ui.platform.GamRequestParams
import kotlin.properties.Delegates
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Abstract class that implements ad unit creation with the underlying SDKs.
 */
abstract class FuseAdViewInstance<V>(
    zone: FuseZone,
    val requestParams: GamRequestParams,
    idGenerator: FuseAdViewIdGenerator,
    dispatchers: CoroutineDispatchers = DefaultCoroutineDispatchers()
) : FuseBaseAdViewInstance<V>(
    zone,
    requestParams.adUnitId,
    requestParams.params,
    idGenerator,
    dispatchers
),
    FuseAdViewDimensionsSupplier.Listener {

    /**
     * Returns the height of the view of the ad.
     */
    protected abstract val adViewHeight: UInt

    /**
     * Starts at Fixed(0u). Listeners are notified only when the new value differs by data-class
     * equality, so assigning Fixed(250u) twice fires once.
     */
    protected var currentAdHeight: FuseAdViewDimension by Delegates.observable(
        FuseAdViewDimension.Fixed(0u)
    ) { _, oldValue, newValue ->
        if (oldValue != newValue) {
            notifyAdHeightListeners(newValue)
        }
    }

    abstract fun setViewWidth(width: FuseAdViewDimension)

    /**
     * Creates both ad units, applies the request parameters, then computes the height, in that
     * order.
     */
    protected fun doInit() {
        createPrebidAdUnit()
        createAmazonAdUnit()
        applyRequestParams()
        updateAdHeight()
    }

    override fun display() {
        applyPrebidSize()
        updateAdHeight()
    }

    override fun destroy() {
        super.destroy()
        heightListeners.clear()
        isAttachedToUi = false
    }

    protected abstract fun createAmazonAdUnit()
    protected abstract fun createPrebidAdUnit()
    protected abstract fun applyRequestParams()
    protected abstract fun applyPrebidSize()

    protected fun updateAdHeight() {
        // Any fluid size takes precedence over the zone type: the height becomes Unrestricted even
        // for a non-native zone.
        if (requestParams.adSizes.any { it.isFluid() }) {
            currentAdHeight = FuseAdViewDimension.Unrestricted
            return
        }

        // Non-native zones use the view's reported height, e.g. Fixed(50u) for a 50-unit view;
        // native zones are Unrestricted.
        currentAdHeight = if (!zone.isNative) {
            FuseAdViewDimension.Fixed(adViewHeight)
        } else {
            FuseAdViewDimension.Unrestricted
        }
    }

    /**
     * Adds targeting details to the base info. Each custom targeting key becomes its own "key: a,
     * b" line, and an empty content URL list is skipped.
     */
    override fun provideInfo() = super.provideInfo() +
            mutableMapOf<String, String>().apply {
                requestParams.params?.let {
                    it.customTargeting?.map { e ->
                        "${e.key}: ${e.value.joinToString(", ")}"
                    }?.run {
                        put("Custom Targeting", "\n${this.joinToString("\n")}")
                    }
                    it.publisherProvidedId?.let { id -> put("PPID", id) }
                    it.contentUrls?.let { l ->
                        if (l.isNotEmpty()) {
                            put("Content URLs", l.joinToString("\n"))
                        }
                    }
                    it.gamCorrelatorId?.let { correlator -> put("GAM Correlator", correlator) }
                }
            }

    /**
     * The supplier's height is ignored.
     */
    override fun onAdViewDimensionsChanged(width: FuseAdViewDimension, height: FuseAdViewDimension) {
        setViewWidth(width)
    }

    private val heightListeners = mutableSetOf<FuseAdViewInstanceHeightListener>()

    fun addHeightListener(listener: FuseAdViewInstanceHeightListener) {
        // Only a newly added listener receives the current height; adding the same one again does
        // nothing.
        if (heightListeners.add(listener)) {
            notifyHeightListener(listener)
        }
    }

    fun removeHeightListener(listener: FuseAdViewInstanceHeightListener) {
        heightListeners.remove(listener)
    }

    private fun notifyAdHeightListeners(newHeight: FuseAdViewDimension) {
        emitLogEvent { "New ad height [$newHeight]" }
        // Iterates over a snapshot of the set and launches each callback as its own coroutine on
        // the main dispatcher.
        heightListeners.toList().forEach {
            CoroutineScope(dispatchers.main).launch {
                it.onAdHeightChanged(newHeight)
            }
        }
    }

    internal fun notifyHeightListener(listener: FuseAdViewInstanceHeightListener) {
        CoroutineScope(dispatchers.main).launch {
            // Reads currentAdHeight when the coroutine runs, not when it is launched.
            listener.onAdHeightChanged(currentAdHeight)
        }
    }

    var isAttachedToUi: Boolean = false
}
