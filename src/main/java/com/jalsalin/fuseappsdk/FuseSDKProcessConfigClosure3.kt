package com.jalsalin.fuseappsdk

import com.jalsalin.mobile.shared.config.models.FuseConfig

/** Notifies every registered listener of the new config, iterating over a snapshot of the listeners. */
internal class FuseSDKProcessConfigClosure3(private val config: FuseConfig) : () -> Unit {
    override fun invoke() {
        FuseSDK.listeners.toList().forEach {
                listener -> listener.onConfigChanged(config)
        }
    }
}
