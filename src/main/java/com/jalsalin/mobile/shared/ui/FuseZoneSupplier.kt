package com.jalsalin.mobile.shared.ui

import com.jalsalin.mobile.shared.config.models.FuseZone

/**
 * Zone configuration provider that exposes zone details directly and lets listeners observe
 * changes.
 */
public interface FuseZoneSupplier {
    /**
     * The zone code for which this supplier provides configuration details.
     */
    public val code: String

    /**
     * Retrieves the zone configuration.
     */
    public val zone: FuseZone?

    /**
     * Registers a listener to be notified when zone configuration changes.
     *
     * @param listener The listener to register
     */
    public fun addListener(listener: Listener)

    /**
     * Unregisters a previously registered listener.
     *
     * @param listener The listener to remove
     */
    public fun removeListener(listener: Listener)

    /**
     * Listener interface for observing configuration changes.
     */
    public interface Listener {
        /**
         * Called when the zone configuration changes.
         *
         * @param zone The configuration now available to the listener
         */
        public fun onZoneChanged(zone: FuseZone)

        /**
         * Called when the zone configuration fails.
         *
         * @param error The error that occurred
         */
        public fun onZoneError(error: Throwable)
    }
}
