/*
 * Combines a zone supplier and a request-size supplier into one stream of reload signals for
 * registered listeners. The constructor builds a FuseAdViewRequestSizeSupplier from the passed
 * suppliers, and init registers its own listeners on both that supplier and the zone supplier. A
 * zone or size change starts a background check that reads the current zone and sizes, skips
 * missing or repeated values, and posts onReloadRequired to each listener on the main dispatcher.
 * Zone errors are cached and replayed to listeners added later.
 */
package com.jalsalin.mobile.shared.ui.banner

import com.jalsalin.mobile.shared.config.models.FuseZone
import com.jalsalin.mobile.shared.di.CoroutineDispatchers
import com.jalsalin.mobile.shared.di.DefaultCoroutineDispatchers
import com.jalsalin.mobile.shared.ui.FuseZoneSupplier
import com.jalsalin.mobile.shared.ui.events.FuseEventProducer
import com.jalsalin.mobile.shared.ui.platform.GamSize
import com.jalsalin.mobile.shared.ui.platform.GamSizeTransformerSupplier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Manages dependencies listening logic for the ad request state.
 */
class FuseAdViewReloadHandler(
    windowDimensionsSupplier: WindowDimensionsSupplier,
    adViewDimensionsSupplier: FuseAdViewDimensionsSupplier,
    private val zoneSupplier: FuseZoneSupplier,
    sizeTransformerSupplier: GamSizeTransformerSupplier,
    eventProducer: FuseEventProducer? = null,
    private val dispatchers: CoroutineDispatchers = DefaultCoroutineDispatchers()
) {
    /**
     * onReloadRequired is delivered on the main dispatcher; onZoneError runs on whatever thread
     * the zone supplier reports from, or directly inside addListener.
     */
    interface Listener {
        fun onReloadRequired(zone: FuseZone, sizes: List<GamSize>)
        fun onZoneError(error: Throwable)
    }

    private val listeners = mutableSetOf<Listener>()
    private val zoneListener: FuseZoneSupplier.Listener
    private val sizesListener: FuseAdViewRequestSizeSupplier.Listener
    /**
     * Last zone and sizes pair sent by notifyListeners, kept only to suppress repeated identical
     * notifications; notifyListener neither reads nor updates it.
     */
    private var currentValue: Pair<FuseZone, List<GamSize>>? = null
    /**
     * Set by a zone error and cleared by the next zone change; while set, a newly added listener
     * gets this error instead of a reload check.
     */
    private var zoneError: Throwable? = null

    private val requestSizeSupplier = FuseAdViewRequestSizeSupplier(
        windowDimensionsSupplier, adViewDimensionsSupplier, zoneSupplier, sizeTransformerSupplier, eventProducer, dispatchers
    )

    val currentBreakpointMapTransformer: FuseBreakpointMapTransformer
        get() = requestSizeSupplier.currentBreakpointMapTransformer

    init {
        zoneListener = object : FuseZoneSupplier.Listener {
            override fun onZoneChanged(zone: FuseZone) {
                zoneError = null
                notifyListeners()
            }

            override fun onZoneError(error: Throwable) {
                zoneError = error
                // Iterating over a copy lets a listener add or remove listeners during its
                // callback without changing the set mid-loop.
                listeners.toList().forEach { it.onZoneError(error) }
            }
        }
        sizesListener = object : FuseAdViewRequestSizeSupplier.Listener {
            override fun onRequestSizesChanged(sizes: List<GamSize>) {
                notifyListeners()
            }

            // Errors from the size supplier are ignored here; listeners only hear of zone errors
            // through zoneListener.
            override fun onZoneError(error: Any) {}
        }
        zoneSupplier.addListener(zoneListener)
        requestSizeSupplier.addListener(sizesListener)
    }

    private fun notifyListeners() {
        CoroutineScope(dispatchers.io).launch {
            // Reads run on the io dispatcher; a null zone or null sizes ends this attempt with no
            // notification and leaves currentValue untouched.
            val zone = zoneSupplier.zone ?: return@launch
            val sizes = requestSizeSupplier.getRequestSizes() ?: return@launch
            // Skip if unchanged, so listeners are not notified twice with the same zone and sizes.
            if (currentValue?.first != zone || currentValue?.second != sizes) {
                currentValue = zone to sizes
                listeners.toList().forEach { listener ->
                    CoroutineScope(dispatchers.main).launch {
                        listener.onReloadRequired(zone, sizes)
                    }
                }
            }
        }
    }

    /**
     * Sends to one listener without comparing against currentValue, but skips an empty size list;
     * for example, zone present and sizes [] produces no call.
     */
    private fun notifyListener(listener: Listener) {
        CoroutineScope(dispatchers.io).launch {
            val zone = zoneSupplier.zone ?: return@launch
            val sizes = requestSizeSupplier.getRequestSizes() ?: return@launch
            if (sizes.isNotEmpty()) {
                CoroutineScope(dispatchers.main).launch {
                    listener.onReloadRequired(zone, sizes)
                }
            }
        }
    }

    fun addListener(listener: Listener) {
        // A listener already in the set is neither re-notified nor sent the cached error again.
        if (listeners.add(listener)) {
            // Fire error immediately if zone already failed
            zoneError?.let { listener.onZoneError(it); return }
            // Otherwise notify if sizes are already resolved
            notifyListener(listener)
        }
    }

    fun removeListener(listener: Listener) {
        listeners.remove(listener)
    }
}
