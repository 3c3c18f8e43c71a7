/*
 * Builds the experiment's targeting, using the config's publicationId as the experiment id and the
 * active flag as its on or off value, then adds it to every zone.
 */
@file:JvmName("ExperimentKt")

package com.jalsalin.mobile.shared.config.internal.experiments

import com.jalsalin.mobile.shared.config.models.ExperimentConfig
import com.jalsalin.mobile.shared.config.models.FuseConfig
import com.jalsalin.mobile.shared.config.models.addTargeting

internal fun FuseConfig.applyExperimentTargeting(experiment: ExperimentConfig): FuseConfig {
    val targetingList =
        experiment.targeting(
            experimentId = publicationId,
            isOn = experiment.isActive,
        )
    // A weight of zero still adds the targeting; only a negative weight skips it.
    return copy(zones = zones.addTargeting(targetingList, shouldAdd = experiment.weight >= 0))
}
