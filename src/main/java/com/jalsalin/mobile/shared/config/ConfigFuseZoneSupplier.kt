/*
 * Tracks the zone for one fixed code across config changes and pushes each result to registered
 * listeners. Every config change either stores the matching zone and clears the error, or clears
 * the zone and stores a not-found error, so at most one of the two is set at a time. A listener
 * added later immediately receives whichever state is current.
 */
package com.jalsalin.mobile.shared.config

import com.jalsalin.mobile.shared.config.models.FuseConfig
import com.jalsalin.mobile.shared.config.models.FuseZone
import com.jalsalin.mobile.shared.ui.FuseZoneSupplier
import com.jalsalin.mobile.shared.ui.error.FuseAdViewZoneNotFoundError

/** Implementation of [FuseZoneSupplier] that holds a [FuseZone] that matches the given code */
internal class ConfigFuseZoneSupplier(override val code: String) : FuseZoneSupplier, ConfigListener {
    private val listeners = mutableSetOf<FuseZoneSupplier.Listener>()
    private var internalZone: FuseZone? = null
    private var error: Throwable? = null
    override val zone: FuseZone? get() = internalZone

    override fun onConfigChanged(config: FuseConfig) {
        val zone = config.findZone(code)
        if (zone != null) {
            this.internalZone = zone
            this.error = null
            notifyListeners()
        } else {
            this.internalZone = null
            this.error = FuseAdViewZoneNotFoundError(code)
            notifyZoneError()
        }
    }

    override fun addListener(listener: FuseZoneSupplier.Listener) {
        listeners.add(listener)
        // Before the first onConfigChanged neither value is set, so a new listener hears nothing
        // until the next config change.
        if (internalZone != null) listener.onZoneChanged(internalZone!!)
        if (error != null) listener.onZoneError(error!!)
    }

    override fun removeListener(listener: FuseZoneSupplier.Listener) {
        listeners.remove(listener)
    }

    private fun notifyListeners() {
        this.zone?.let {
            // Iterating a copy lets a listener add or remove listeners inside its callback without
            // a concurrent modification error.
            listeners.toList().forEach { listener ->
                listener.onZoneChanged(it)
            }
        }
    }

    private fun notifyZoneError() {
        this.error?.let {
            listeners.toList().forEach { listener ->
                listener.onZoneError(it)
            }
        }
    }
}
