/*
 * Builds the platform services used by the DI graph: a config cache manager that uses the shared
 * Json and an optional directory path, plus an HTTP client.
 */
package com.jalsalin.mobile.shared.di

import com.jalsalin.mobile.shared.config.data.local.CachedConfigManager
import com.jalsalin.mobile.shared.config.data.local.CachedConfigManagerImpl
import com.jalsalin.mobile.shared.data.HttpClient
import com.jalsalin.mobile.shared.data.HttpClientImpl
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.Json

/**
 * Any code that uses this class must opt in to ExperimentalSerializationApi.
 */
@ExperimentalSerializationApi
internal class PlatformModule(dirPath: String?, json: Json) {
    /**
     * dirPath may be null here; SharedDI assigns the real directory later, in setup.
     */
    val cachedConfigManager: CachedConfigManager = CachedConfigManagerImpl(dirPath, json)
    val httpClient: HttpClient = HttpClientImpl()

}
