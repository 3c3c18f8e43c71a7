package com.jalsalin.mobile.shared.config

import com.jalsalin.mobile.shared.config.models.FuseConfig

interface FuseConfigSupplier {
    /** Sampled value of the configuration. May be null if the configuration is not yet loaded. */
    val config: FuseConfig?

    /**
     * Registers a listener that is notified whenever the configuration is updated.
     *
     * @param listener The listener to register.
     */
    fun addListener(listener: ConfigListener)

    /**
     * Unregisters a listener from notifications of new configurations.
     *
     * @param listener The listener to unregister.
     */
    fun removeListener(listener: ConfigListener)
}
