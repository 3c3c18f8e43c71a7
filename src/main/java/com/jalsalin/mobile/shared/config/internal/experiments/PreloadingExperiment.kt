/*
 * Implements Experiment by handing the config straight to applyExperimentTargeting, so the active
 * flag reaches the result only through the targeting values it builds.
 */
package com.jalsalin.mobile.shared.config.internal.experiments

import com.jalsalin.mobile.shared.config.models.ExperimentConfig
import com.jalsalin.mobile.shared.config.models.FuseConfig

/** Applies only the experiment targeting. */
internal class PreloadingExperiment : Experiment {
    override fun apply(
        config: FuseConfig,
        experiment: ExperimentConfig,
    ): FuseConfig = config.applyExperimentTargeting(experiment)
}
