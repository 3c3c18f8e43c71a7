/*
 * Contract for fetching app config, optionally bypassing cache, with pausable refreshing.
 */
package com.jalsalin.mobile.shared.config.data

import com.jalsalin.mobile.shared.config.internal.FuseAppConfig

internal interface ConfigLoader {
    suspend fun getConfig(forceUpdate: Boolean = false): FuseAppConfig?
    fun pause()
    fun resume()
}
