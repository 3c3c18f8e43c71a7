/*
 * Contract for fetching the app configuration, returning null when unavailable, with an optional
 * forced refresh.
 */
package com.jalsalin.mobile.shared.config.data.remote

import com.jalsalin.mobile.shared.config.internal.FuseAppConfig

internal interface RemoteConfigClient {
    suspend fun getConfig(): FuseAppConfig?

    suspend fun getConfig(forceUpdate: Boolean = false): FuseAppConfig?
}
