/*
 * Holds the app-wide object graph. The Json instance, config cache manager and HTTP client are
 * built as soon as the object loads. setup wires the tenant-specific validator, remote client,
 * loader, resolver and telemetry once device info and a storage directory are known. setup runs
 * once; later calls only log and return. Until setup completes, configResolver is null and
 * telemetry is unset, and pause and resume do nothing.
 */
package com.jalsalin.mobile.shared.di

import com.jalsalin.mobile.shared.DeviceInfo
import com.jalsalin.mobile.shared.Telemetry
import com.jalsalin.mobile.shared.config.ConfigResolver
import com.jalsalin.mobile.shared.config.ConfigResolverImpl
import com.jalsalin.mobile.shared.config.ConfigValidator
import com.jalsalin.mobile.shared.config.data.ConfigLoader
import com.jalsalin.mobile.shared.config.data.ConfigLoaderImpl
import com.jalsalin.mobile.shared.config.data.local.CachedConfigManager
import com.jalsalin.mobile.shared.config.data.remote.RemoteConfigClient
import com.jalsalin.mobile.shared.config.data.remote.RemoteConfigClientImpl
import com.jalsalin.mobile.shared.data.HttpClient
import com.jalsalin.mobile.shared.logger.FuseLogger
import com.jalsalin.mobile.shared.user.UserConsentSupplier
import kotlinx.datetime.Clock
import kotlinx.serialization.json.Json

object SharedDI {

    /**
     * Set only at the very end of setup, so a setup that throws partway through can be called
     * again.
     */
    private var isInitialized = false
    private val json: Json = createJson()
    private val cachedConfigManager : CachedConfigManager
    private val httpClient : HttpClient
    /**
     * Null until setup runs; pause and resume use safe calls and do nothing before then.
     */
    private var configLoader: ConfigLoader? = null
    var configResolver: ConfigResolver? = null
        private set
    private lateinit var configValidator: ConfigValidator
    private lateinit var remoteConfigClient: RemoteConfigClient
    /**
     * Reading this before setup throws UninitializedPropertyAccessException.
     */
    lateinit var telemetry: Telemetry
        private set

    init {
        // The manager starts with no directory; setup supplies one later.
        PlatformModule(dirPath = null, json = json).run {
            this@SharedDI.cachedConfigManager = this.cachedConfigManager
            this@SharedDI.httpClient = this.httpClient
        }
    }

    fun setup(dirPath: String, deviceInfo : DeviceInfo, userConsentSupplier: UserConsentSupplier) {
        if (isInitialized) {
            FuseLogger.info("DI graph is already initialised")
            return
        }

        // Capture session start time as early as possible
        val sessionStartMs = Clock.System.now().toEpochMilliseconds()

        cachedConfigManager.dirPath = dirPath
        // injects the concrete implementations
        configValidator = ConfigValidator(tenantCode = deviceInfo.tenantCode, tagId = deviceInfo.tagId)
        remoteConfigClient  = RemoteConfigClientImpl(
            tenantCode = deviceInfo.tenantCode,
            tagId = deviceInfo.tagId,
            httpClient = httpClient
        )

        val configLoaderImpl = ConfigLoaderImpl(
            cachedConfigManager = cachedConfigManager,
            remoteConfigClient = remoteConfigClient,
            configValidator = configValidator
        )

        configLoader = configLoaderImpl

        // Receives the local non-null loader rather than the nullable field, so no null check is
        // needed.
        val configResolverImpl = ConfigResolverImpl(
            configLoader = configLoaderImpl,
            json = json
        )

        configResolver = configResolverImpl

        // Telemetry shares the same HTTP client and resolver as config loading, and gets the start
        // time captured at the top of setup.
        telemetry = Telemetry(
            httpClient = httpClient,
            deviceInfo = deviceInfo,
            configResolver = configResolverImpl,
            userConsentSupplier = userConsentSupplier,
            startTimeMs = sessionStartMs
        )

        isInitialized = true
    }

    fun pause() {
        configLoader?.pause()
    }

    fun resume() {
        configLoader?.resume()
    }
}
