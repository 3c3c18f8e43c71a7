/*
 * Holds one ad configuration (zones, bidder settings, experiments, cache) and derives adjusted
 * copies of it rather than changing itself. applyExperiments keeps the pre-experiment config in
 * `original`, so a repeated call starts again from that snapshot instead of stacking experiment
 * changes. `copy()` drops the two body properties, so addExtraZones carries them over by hand.
 * addHardCodedConfig fills in full-width banner sizes for one tenant.
 */
package com.jalsalin.mobile.shared.config.models

import com.jalsalin.mobile.shared.config.internal.experiments.Experiment
import com.jalsalin.mobile.shared.logger.FuseLogger

data class FuseConfig(
    val version: Long,
    val prebid: FusePrebidConfig? = null,
    val amazon: FuseAmazonConfig? = null,
    val zones: List<FuseZone>,
    val publicationId: Int,
    val accountCode: String? = null,
    val tenantCode: String? = null,
    val experiments: List<ExperimentConfig> = emptyList(),
    val cache: FuseCacheConfig? = null
) {
    /**
     * Stays null until applyExperiments runs. It then holds every registered experiment's config,
     * including inactive ones.
     */
    var activatedExperiments: Set<ExperimentConfig>? = null

    /**
     * Not a constructor parameter, so equals and copy ignore it.
     */
    private var original: FuseConfig? = null

    fun findZone(code: String): FuseZone? = zones.find { it.code == code }

    internal fun applyExperiments(
        values: Map<String, Boolean>? = null,
        registry: FuseExperimentRegistry = FuseExperimentRegistry.INSTANCE
    ): FuseConfig {
        // On the first call this is a snapshot of the current config. Later calls reuse the stored
        // snapshot.
        val original = this.original ?: this.copy()
        // Returns one entry per registered experiment, whether or not it is active.
        val activeExperiments: Map<ExperimentConfig, Experiment> = registry.activateConfigs(experiments, values)
        // Each experiment receives the previous one's output. The closing copy() makes `updated` a
        // new instance even when the fold returns `original` unchanged, so the assignments below
        // never touch the snapshot.
        val updated = activeExperiments.entries.fold(original) { currentConfig, (experimentConfig, experiment) ->
            experiment.apply(currentConfig, experimentConfig)
        }.copy()
        updated.activatedExperiments = activeExperiments.keys
        updated.original = original
        return updated
    }

    internal fun addExtraZones(extraZones: List<FuseZone>?): FuseConfig {
        if (!extraZones.isNullOrEmpty()) {
            // Extra zones whose code is already configured are skipped
            val currentZoneCodes = zones.map { it.code }.toSet()
            // For example, existing A, B plus extra B, C gives A, B, C. Duplicates inside
            // extraZones itself are kept.
            val newZones = extraZones.filter { it.code !in currentZoneCodes }

            val updatedConfig = this.copy(
                zones = zones + newZones
            )
            updatedConfig.activatedExperiments = activatedExperiments
            updatedConfig.original = original
            return updatedConfig
        }
        return this
    }

    internal fun logExperiments() {
        // `forEachIndexed` returns Unit, so the fallback message only logs when the set is null.
        activatedExperiments?.forEachIndexed { index, config ->
            FuseLogger.debug("Experiment ${index + 1}: ${config.name}, key: ${config.key}, weight: ${config.weight}, activated: ${config.isActive}")
        } ?: FuseLogger.debug("No experiments found in the config")
    }

    internal fun addHardCodedConfig(): FuseConfig {
        // Zones that already have full-width banner sizes are left alone.
        if (tenantCode == "carsales") {
            val carsalesOutOfPageSizes = listOf(
                FuseSize.Fixed(width = 350u, height = 50u),
                FuseSize.Fixed(width = 350u, height = 60u),
                FuseSize.Fixed(width = 350u, height = 85u),
                FuseSize.Fixed(width = 360u, height = 460u),
                FuseSize.Fixed(width = 360u, height = 500u),
                FuseSize.Fixed(width = 382u, height = 215u),
            )
            val updatedZones = zones.map { zone ->
                if (zone.fullWidthBannerSizes.isNullOrEmpty()) {
                    val sizes: Set<FuseSize> = zone.breakpointMap.allSizes()
                    // Keeps the listed order. For example, a zone whose breakpoints include 350x50
                    // and 300x250 gets [350x50].
                    val outOfPageSizes = carsalesOutOfPageSizes.filter{ it in sizes }
                    if (!outOfPageSizes.isNullOrEmpty()) {
                        zone.copy(fullWidthBannerSizes = outOfPageSizes)
                    } else {
                        zone
                    }
                } else {
                    zone
                }
            }
            return this.copy(zones = updatedZones)
        }

        return this
    }
}
