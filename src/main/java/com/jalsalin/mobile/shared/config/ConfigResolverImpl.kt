/*
 * Holds the loaded config, an optional manual override, the test-mode flag and experiment values,
 * and builds the public FuseConfig from them on each read. resolveConfig fetches from the
 * ConfigLoader and notifies listeners only on the first run, on a forced update, or when the
 * loaded config changed. setTestMode and applyExperiments notify on every call. setManualConfig
 * only stores the parsed override and notifies nobody, so its effect shows on the next read or
 * notification. The merged config is rebuilt, not cached, by every read of config and every
 * notification.
 */
package com.jalsalin.mobile.shared.config

import com.jalsalin.mobile.shared.config.data.ConfigLoader
import com.jalsalin.mobile.shared.config.internal.FuseAppConfig
import com.jalsalin.mobile.shared.config.models.BreakpointArray
import com.jalsalin.mobile.shared.config.models.BreakpointMap
import com.jalsalin.mobile.shared.config.models.FuseConfig
import com.jalsalin.mobile.shared.config.models.FuseSize
import com.jalsalin.mobile.shared.config.models.FuseZone
import com.jalsalin.mobile.shared.logger.FuseLogger
import kotlinx.serialization.json.Json

/**
 * When called, will resolve the config on a request basis. It is up to the implementation to
 * determine whether to return a cached version, make a new request or return the local config.
 *
 * If you have just been authenticated, you may wish to pass true in forceUpdate.  This may be
 * required in order to prevent an expired config from remaining in memory.
 */
internal class ConfigResolverImpl(
    private val configLoader: ConfigLoader,
    private val json: Json,
) : ConfigResolver, FuseConfigSupplier {

    private var testMode: Boolean = false
    /**
     * Last value returned by the loader; a null result still replaces the previous config.
     */
    private var currentConfig: FuseAppConfig? = null
    private var manualConfig: FuseAppConfig? = null
    private var currentExperiments: Map<String, Boolean>? = null
    /**
     * A list, so adding the same listener twice makes it fire twice, and remove drops only its
     * first occurrence.
     */
    private val listeners = mutableListOf<ConfigListener>()
    /**
     * Makes the first resolveConfig call notify even when the loader returns null, which equals
     * the initial currentConfig.
     */
    private var isFirstRun = true

    companion object {
        /** Zones for testing purposes. */
        private val TEST_ZONES = listOf(
            FuseZone(
                code = "example_appopen",
                isSticky = false,
                gamAdUnitId = "/NETWORK_CODE/example/app-open",
                breakpointMap = BreakpointMap(BreakpointArray(0u, emptyList())),
                isFullscreen = true,
            ),
            FuseZone(
                code = "example_adaptive_banner",
                isSticky = false,
                gamAdUnitId = "/NETWORK_CODE/example/adaptive-banner",
                breakpointMap = BreakpointMap(BreakpointArray(0u, listOf(FuseSize.GamAdaptiveInline()))),
            ),
            FuseZone(
                code = "example_fixed_size_banner",
                isSticky = false,
                gamAdUnitId = "/NETWORK_CODE/example/fixed-size-banner",
                breakpointMap = BreakpointMap(BreakpointArray(0u, listOf(FuseSize.Fixed(300u, 250u)))),
            ),
            FuseZone(
                code = "example_interstitial",
                isSticky = false,
                gamAdUnitId = "/NETWORK_CODE/example/interstitial",
                breakpointMap = BreakpointMap(BreakpointArray(0u, emptyList())),
                isFullscreen = true,
            ),
            FuseZone(
                code = "example_native",
                isSticky = false,
                gamAdUnitId = "/NETWORK_CODE/example/native",
                breakpointMap = BreakpointMap(BreakpointArray(0u, emptyList())),
                isNative = true,
                nativeTemplate = "NATIVE_TEMPLATE_ID",
            ),
            FuseZone(
                code = "example_native_video",
                isSticky = false,
                gamAdUnitId = "/NETWORK_CODE/example/native-video",
                breakpointMap = BreakpointMap(BreakpointArray(0u, emptyList())),
                isNative = true,
            ),
            FuseZone(
                code = "example_no_fill",
                isSticky = false,
                gamAdUnitId = "/NETWORK_CODE/example/nothing",
                breakpointMap = BreakpointMap(BreakpointArray(0u, listOf(FuseSize.Fixed(300u, 250u)))),
            ),
        )
    }

    /**
     * Computed on each access, so every read merges again and logs the experiments again.
     */
    override val config: FuseConfig?
        get() = getMergedConfig()

    override fun addListener(listener: ConfigListener) {
        listeners.add(listener)
    }

    override fun removeListener(listener: ConfigListener) {
        listeners.remove(listener)
    }

    override fun clearListeners() {
        listeners.clear()
    }

    override fun setTestMode(testMode: Boolean) {
        this.testMode = testMode
        notifyListeners(getMergedConfig())
    }

    private fun notifyListeners(config: FuseConfig?) {
        // A null merged config notifies nobody; the copy guards against listeners changing the
        // list during dispatch.
        config?.let { listeners.toList().forEach { it.onConfigChanged(config) } }
    }

    override fun setManualConfig(config: String?) {
        // A null argument keeps any earlier manual config rather than clearing it.
        if (config == null) return
        try {
            val parsedConfig = json.decodeFromString<FuseAppConfig>(config)
            FuseLogger.info("Loaded manual config")
            manualConfig = parsedConfig
        } catch (ex: IllegalArgumentException) {
            FuseLogger.error("Unable to parse manual config: ${ex.message}")
        }
    }

    override suspend fun resolveConfig(forceUpdate: Boolean): FuseConfig? {
        val sdkConfig = configLoader.getConfig(forceUpdate)
        // forceUpdate goes both to the loader and to the change check, so a forced call always
        // notifies.
        return updateCurrentConfig(sdkConfig, forceUpdate)
    }

    override fun applyExperiments(values: Map<String, Boolean>) {
        currentExperiments = values
        notifyListeners(getMergedConfig())
    }

    private fun getMergedConfig(): FuseConfig? {
        return try {
            // Adds the test zones into the config if test mode is enabled
            val testZones = if (testMode) TEST_ZONES else null
            // We apply the manual config over the top of the current config if the manual config exists
            val internalConfig = manualConfig?.mergedWith(currentConfig) ?: currentConfig
            // Builds the public config with the current experiments applied and logs them
            internalConfig?.toFuseConfig(currentExperiments, extraZones = testZones)?.apply {
                logExperiments()
            }
        } catch (ex: Exception) {
            FuseLogger.error("Error getting merged config: ${ex.message}")
            null
        }
    }

    private fun updateCurrentConfig(sdkConfig: FuseAppConfig?, forceUpdate: Boolean): FuseConfig? {
        // Example: on a later non-forced call where the loader returns a config equal to the
        // stored one, this is false and the caller gets a fresh merge with no notification.
        if (forceUpdate || isFirstRun || currentConfig != sdkConfig) {
            currentConfig = sdkConfig
            isFirstRun = false

            val mergedConfig = getMergedConfig()
            notifyListeners(mergedConfig)
            return mergedConfig
        }

        return getMergedConfig()
    }
}
