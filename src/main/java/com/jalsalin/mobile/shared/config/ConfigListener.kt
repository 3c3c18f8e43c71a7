package com.jalsalin.mobile.shared.config

import com.jalsalin.mobile.shared.config.models.FuseConfig

/** Dispatched whenever the config has changed. */
interface ConfigListener {
    /**
     * Called whenever the config has changed.
     *
     * @param config The new config.
     */
    fun onConfigChanged(config: FuseConfig)
}
