/*
 * Contract for an experiment: it takes a config and its experiment settings and returns a new
 * config.
 */
package com.jalsalin.mobile.shared.config.internal.experiments

import com.jalsalin.mobile.shared.config.models.ExperimentConfig
import com.jalsalin.mobile.shared.config.models.FuseConfig

interface Experiment {
    fun apply(
        config: FuseConfig,
        experiment: ExperimentConfig,
    ): FuseConfig
}
