package com.jalsalin.mobile.shared.config.models

import kotlinx.serialization.Serializable
import kotlin.random.Random

/**
 * Internal config model for programmatic Fuse experiments.
 * Contains serializable configuration for an experiment.
 */
@Serializable
 data class ExperimentConfig(
    val name: String,
    val key: String,
    val weight: Int
){

    var isActive: Boolean = false
    /**
     * Returns whether the experiment would be shown based on a randomly selected number from 0-99.
     */
    fun shouldApply(): Boolean {
        return Random.nextInt(100) < weight
    }

    internal fun targeting(experimentId: Int, isOn: Boolean): List<FuseTargeting> {
        return listOf(FuseTargeting(key, listOf("${experimentId}_${if (isOn) "on" else "off"}")))
    }
}
