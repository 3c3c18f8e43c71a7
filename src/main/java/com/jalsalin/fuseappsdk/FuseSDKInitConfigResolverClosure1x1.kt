/*
 * Forwards each config change it is notified of to FuseSDK.processConfig, together with the
 * Context captured at construction.
 */
package com.jalsalin.fuseappsdk

import android.content.Context

import com.jalsalin.mobile.shared.config.ConfigListener
import com.jalsalin.mobile.shared.config.models.FuseConfig

class FuseSDKInitConfigResolverClosure1x1 internal constructor(private val context: Context): ConfigListener {
    override fun onConfigChanged(config: FuseConfig) =
        FuseSDK.processConfig(context, config)
}
