package com.jalsalin.mobile.shared.config

import com.jalsalin.mobile.shared.config.models.FuseConfig

/**
 * When called, will resolve the config on a request basis. It is up to the implementation to
 * determine whether to return a cached version, make a new request or return the local config.
 *
 * If you have just been authenticated, you may wish to pass true in forceUpdate.  This may be
 * required in order to prevent an expired config from remaining in memory.
 */
interface ConfigResolver : FuseConfigSupplier {
    /** Defines whether test mode is enabled. If so, all test zones will be injected in the config */
    fun setTestMode(testMode: Boolean)

    fun setManualConfig(config: String?)

    /** Removes all the listeners from the config supplier */
    fun clearListeners()

    suspend fun resolveConfig(forceUpdate: Boolean = false): FuseConfig?

    /** Applies the given experiment values to the config and notifies the listeners */
    fun applyExperiments(values: Map<String, Boolean>)
}
