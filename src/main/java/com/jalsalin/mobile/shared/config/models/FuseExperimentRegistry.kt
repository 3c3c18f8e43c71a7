/*
 * Maps experiment names to implementations and decides which experiments run. activateConfigs
 * walks the registered experiments, not the supplied configs, so configs with an unregistered name
 * are dropped. Each experiment's active flag comes from the override map when it has that name,
 * otherwise from the config's own shouldApply. A registered experiment with no config gets a
 * placeholder that stays inactive unless overridden. INSTANCE comes with two experiments
 * preregistered.
 */
package com.jalsalin.mobile.shared.config.models

import com.jalsalin.mobile.shared.config.internal.experiments.AdaptiveInlineExperiment
import com.jalsalin.mobile.shared.config.internal.experiments.Experiment
import com.jalsalin.mobile.shared.config.internal.experiments.PreloadingExperiment

class FuseExperimentRegistry {
    private val experiments = mutableMapOf<String, Experiment>()

    fun register(name: String, experiment: Experiment) {
        // Registering an existing name replaces the earlier experiment.
        experiments[name] = experiment
    }

    fun activateConfigs(
        experimentConfigs: List<ExperimentConfig>,
        values: Map<String, Boolean>? = null
    ): Map<ExperimentConfig, Experiment> {
        val activeConfigs = mutableMapOf<ExperimentConfig, Experiment>()
        experiments.forEach { (name, experiment) ->
            val activeExperimentConfig = experimentConfigs.firstOrNull { it.name == name }?.apply {
                // `apply` sets isActive on the caller's config object itself, not on a copy.
                isActive = values?.get(name) ?: shouldApply()
            } ?: ExperimentConfig(name, name, weight = -1).apply {
                isActive = values?.get(name) ?: false
            }
            activeConfigs[activeExperimentConfig] = experiment
        }
        return activeConfigs
    }

    companion object {
        val INSTANCE: FuseExperimentRegistry = FuseExperimentRegistry().apply {
            register(EXPERIMENT_PRELOADING, PreloadingExperiment())
            register(EXPERIMENT_ADAPTIVE, AdaptiveInlineExperiment())
        }

        const val EXPERIMENT_PRELOADING = "preloading"
        const val EXPERIMENT_ADAPTIVE = "adaptiveinline"
    }
}
