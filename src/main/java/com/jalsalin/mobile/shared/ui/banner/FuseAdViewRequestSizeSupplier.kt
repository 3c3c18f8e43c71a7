/*
 * Keeps a cached list of GAM request sizes in step with the current zone's breakpoint map, the
 * window dimensions and the ad view dimensions. The init block registers with the view dimensions
 * and zone suppliers, then computes sizes if a zone is already known. Later zone or view dimension
 * changes recompute the sizes through generateRequestSizes. Each assignment to sizes goes through
 * an observable that posts the list to listeners on the main dispatcher. Zone errors are stored
 * and forwarded the same way, and both the sizes and any stored error are replayed to each newly
 * added listener.
 */
package com.jalsalin.mobile.shared.ui.banner

import com.jalsalin.mobile.shared.config.models.BreakpointMap
import com.jalsalin.mobile.shared.config.models.FuseZone
import com.jalsalin.mobile.shared.di.CoroutineDispatchers
import com.jalsalin.mobile.shared.di.DefaultCoroutineDispatchers
import com.jalsalin.mobile.shared.ui.FuseZoneSupplier
import com.jalsalin.mobile.shared.ui.WindowDimensions
import com.jalsalin.mobile.shared.ui.events.FuseEventProducer
import com.jalsalin.mobile.shared.ui.platform.GamSize
import com.jalsalin.mobile.shared.ui.platform.GamSizeTransformerSupplier
import kotlin.properties.Delegates
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Generates the sizes for a GAM ad request.
 */
class FuseAdViewRequestSizeSupplier(
    private val windowDimensionsSupplier: WindowDimensionsSupplier,
    private val adViewDimensionsSupplier: FuseAdViewDimensionsSupplier,
    private val fuseZoneSupplier: FuseZoneSupplier,
    private val gamSizeTransformerSupplier: GamSizeTransformerSupplier,
    private var eventProducer: FuseEventProducer? = null,
    internal val dispatchers: CoroutineDispatchers = DefaultCoroutineDispatchers(),
) {

    /**
     * Kept until the next zone change clears it, so addListener can replay the error to listeners
     * that register after it happened.
     */
    private var zoneError: Throwable? = null

    /**
     * Starts as an empty list, not null, so a listener added before any zone arrives is sent an
     * empty list. A null value or an equal list sends nothing: recomputing [320x50] into [320x50]
     * leaves listeners silent.
     */
    private var sizes: List<GamSize>? by Delegates.observable(emptyList()) { _, oldValue, newValue ->
        if (newValue != null && newValue != oldValue) {
            // Iterates a snapshot of the set, and each listener is called from its own coroutine
            // launched on the main dispatcher.
            listeners.toList().forEach { listener ->
                CoroutineScope(dispatchers.main).launch {
                    listener.onRequestSizesChanged(newValue)
                }
            }
        }
    }

    /**
     * A set, so adding the same listener twice keeps a single entry.
     */
    internal val listeners = mutableSetOf<Listener>()

    private val fuseZoneSupplierListener = object : FuseZoneSupplier.Listener {
        override fun onZoneChanged(zone: FuseZone) {
            // Cleared first so that listeners added after a zone arrives are not replayed a stale
            // error.
            zoneError = null
            // Unlike the constructor path, a null result is stored here, so getRequestSizes
            // returns null while the observable notifies no one.
            sizes = generateRequestSizes(
                windowDimensions = windowDimensionsSupplier.dimensions,
                viewWidth = adViewDimensionsSupplier.width,
                viewHeight = adViewDimensionsSupplier.height,
                breakpointMap = zone.breakpointMap,
                reason = "Zone changed",
            )
        }

        override fun onZoneError(error: Throwable) {
            // The cached sizes are left as they were, so callers still see the last good list.
            zoneError = error
            listeners.toList().forEach { listener ->
                CoroutineScope(dispatchers.main).launch {
                    listener.onZoneError(error)
                }
            }
        }
    }

    private val adViewDimensionsSupplierListener =
        object : FuseAdViewDimensionsSupplier.Listener {
            override fun onAdViewDimensionsChanged(
                width: FuseAdViewDimension,
                height: FuseAdViewDimension,
            ) {
                // With no zone yet, the new dimensions are not used until the next zone change
                // reads them from the supplier.
                fuseZoneSupplier.zone?.let { zone ->
                    sizes = generateRequestSizes(
                        windowDimensions = windowDimensionsSupplier.dimensions,
                        viewWidth = width,
                        viewHeight = height,
                        breakpointMap = zone.breakpointMap,
                        reason = "View dimensions changed",
                    )
                }
            }
        }

    init {
        // The listener objects are declared above this block, so they are already initialized when
        // registered here.
        adViewDimensionsSupplier.addListener(adViewDimensionsSupplierListener)
        fuseZoneSupplier.addListener(fuseZoneSupplierListener)
        calculateRequestSizes()
    }

    /**
     * Returns the [GamSize]s for the current window and view dimensions, generated from the [BreakpointMap] of the
     * [FuseZone], if it exists, else `null`.
     */
    fun getRequestSizes(): List<GamSize>? = sizes

    /**
     * Returns a [FuseBreakpointMapTransformer] for the current window and view dimensions.
     */
    val currentBreakpointMapTransformer get() = FuseBreakpointMapTransformer(
        gamSizeTransformerSupplier = gamSizeTransformerSupplier,
        windowDimensions = windowDimensionsSupplier.dimensions,
        viewWidth = adViewDimensionsSupplier.width,
        viewHeight = adViewDimensionsSupplier.height,
    )

    private fun calculateRequestSizes() {
        // A missing zone or a null result keeps the initial empty list.
        fuseZoneSupplier.zone?.let { zone ->
            generateRequestSizes(
                windowDimensions = windowDimensionsSupplier.dimensions,
                viewWidth = adViewDimensionsSupplier.width,
                viewHeight = adViewDimensionsSupplier.height,
                breakpointMap = zone.breakpointMap,
                reason = "Constructor",
            )?.also { sizes = it }
        }
    }

    /**
     * Add a listener which is called whenever the request sizes change (e.g., based on view dimension changes or
     * different [BreakpointMap]s).
     */
    fun addListener(listener: Listener) {
        listeners.add(listener)
        // Unlike setter notifications, this replay runs on the caller's thread before addListener
        // returns.
        sizes?.let { listener.onRequestSizesChanged(it) }
        zoneError?.let { listener.onZoneError(it) }
    }

    fun removeListener(listener: Listener) {
        listeners.remove(listener)
    }

    /**
     * Builds a fresh transformer on each call and emits a log event only when the result is
     * non-null.
     */
    private fun generateRequestSizes(
        windowDimensions: WindowDimensions,
        viewWidth: FuseAdViewDimension?,
        viewHeight: FuseAdViewDimension?,
        breakpointMap: BreakpointMap,
        reason: String,
    ): List<GamSize>? = FuseBreakpointMapTransformer(
        gamSizeTransformerSupplier = gamSizeTransformerSupplier,
        windowDimensions = windowDimensions,
        viewWidth = viewWidth,
        viewHeight = viewHeight,
    ).getSizes(breakpointMap)?.also { newTransformedSizes ->
        eventProducer?.emitLogEvent {
            "$reason: view dimensions [${viewWidth}x$viewHeight], window dimensions [${windowDimensions.prettyPrint()}] =>" +
                " sizes: $newTransformedSizes"
        }
    }

    /**
     * A listener of [GamSize] changes.
     */
    interface Listener {
        fun onRequestSizesChanged(sizes: List<GamSize>)
        /**
         * Called with the Throwable that the zone supplier reported.
         */
        fun onZoneError(error: Any)
    }
}
