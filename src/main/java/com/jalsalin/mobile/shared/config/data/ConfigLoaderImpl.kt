/*
 * Serves app config from the local cache when it passes validation, and otherwise fetches it from
 * the remote client, validates it and caches it. Construction starts a background coroutine that
 * refetches once the refresh interval has passed since the last fetch. pause cancels that loop and
 * resume restarts it. lastUpdated and isDownloading are shared between getConfig callers and the
 * loop, and every fetch resets the loop's wait.
 */
package com.jalsalin.mobile.shared.config.data

import com.jalsalin.mobile.shared.config.ConfigValidator
import com.jalsalin.mobile.shared.config.data.local.CachedConfigManager
import com.jalsalin.mobile.shared.config.data.remote.RemoteConfigClient
import com.jalsalin.mobile.shared.config.internal.FuseAppConfig
import com.jalsalin.mobile.shared.di.CoroutineDispatchers
import com.jalsalin.mobile.shared.di.DefaultCoroutineDispatchers
import com.jalsalin.mobile.shared.logger.FuseLogger
import com.jalsalin.mobile.shared.utils.roundUpToNearestMinute
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

internal class ConfigLoaderImpl(
    private val cachedConfigManager: CachedConfigManager,
    private val remoteConfigClient: RemoteConfigClient,
    private val configValidator: ConfigValidator,
    private val dispatchers: CoroutineDispatchers = DefaultCoroutineDispatchers(),
) : ConfigLoader {

    private var downloaderJob: Job? = null
    private var isDownloading = false
    private var lastUpdated: Instant = Instant.DISTANT_PAST

    init {
        scheduleDownloaderJob()
    }

    /**
     * A null or invalid cached config falls through to a remote fetch; forceUpdate true skips the
     * cache and is passed to the remote client.
     */
    override suspend fun getConfig(forceUpdate: Boolean): FuseAppConfig? {
        if (!forceUpdate) {
            cachedConfigManager.getConfig()?.let { cached ->
                if (configValidator.validate(cached)) {
                    FuseLogger.debug("Loaded cached config")
                    return cached
                }
            }
        }

        return downloadRemoteConfig(forceUpdate)
    }

    override fun pause() {
        downloaderJob?.cancel()
    }

    override fun resume() {
        // A missing, cancelled or finished job is replaced, and an active one is kept so only one
        // loop runs.
        if (downloaderJob?.isActive != true) {
            scheduleDownloaderJob()
        }
    }

    private suspend fun downloadRemoteConfig(forceUpdate: Boolean = false): FuseAppConfig? {
        isDownloading = true
        val config = remoteConfigClient.getConfig(forceUpdate)
        // Set even when the fetch returns null, so the loop waits a full interval after any
        // attempt.
        lastUpdated = Clock.System.now()
        isDownloading = false
        config?.let {
            FuseLogger.debug("Downloaded remote config")
            if (!configValidator.validate(it)) {
                FuseLogger.info("Ignored invalid config")
                return null
            }
            try {
                saveConfig(it)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                FuseLogger.info("Failed to cache config: ${e.message}")
            }
        }
        return config
    }

    // Periodically refreshes the remote config once the refresh interval has elapsed.
    private fun scheduleDownloaderJob() {
        downloaderJob?.cancel()
        downloaderJob = CoroutineScope(dispatchers.default).launch {
            while (isActive) {
                (lastUpdated + REMOTE_REFRESH_INTERVAL - Clock.System.now()).let { timeLeft ->
                    if (timeLeft.isPositive()) {
                        val timeLeftRounded = timeLeft.roundUpToNearestMinute()
                        FuseLogger.debug("Will check for a new remote config in $timeLeftRounded")
                        delay(timeLeft)
                    }
                }
                // Skips this pass while another fetch is marked in progress.
                if (!isDownloading) {
                    downloadRemoteConfig()
                }
            }
        }
    }

    private suspend fun saveConfig(config: FuseAppConfig) {
        cachedConfigManager.save(config)
    }

    companion object {
        /**
         * Gap between the loop's fetches, measured from lastUpdated.
         */
        private val REMOTE_REFRESH_INTERVAL = 30.minutes
    }
}
