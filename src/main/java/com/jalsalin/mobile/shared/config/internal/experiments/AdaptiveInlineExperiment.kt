/*
 * Adds experiment targeting to a config, then, only when the experiment is active, puts a
 * GamAdaptiveInline size into each breakpoint of every non-sticky zone. Targeting runs first, so
 * the sizes are added to the zones that already carry it. Sticky zones and unset breakpoints pass
 * through unchanged.
 */
package com.jalsalin.mobile.shared.config.internal.experiments

import com.jalsalin.mobile.shared.config.models.BreakpointArray
import com.jalsalin.mobile.shared.config.models.BreakpointMap
import com.jalsalin.mobile.shared.config.models.ExperimentConfig
import com.jalsalin.mobile.shared.config.models.FuseConfig
import com.jalsalin.mobile.shared.config.models.FuseSize
import com.jalsalin.mobile.shared.config.models.FuseZone

/** Add GamAdaptiveInline size to every non-sticky zone when the experiment is active. Apply the experiment targeting too. */
internal class AdaptiveInlineExperiment : Experiment {
    override fun apply(
        config: FuseConfig,
        experiment: ExperimentConfig,
    ): FuseConfig =
        config
            .applyExperimentTargeting(experiment)
            .let { fuseConfig ->
                fuseConfig.copy(
                    zones = addAdaptiveInlineSize(fuseConfig.zones, shouldAdd = experiment.isActive),
                )
            }

    private fun addAdaptiveInlineSize(
        zones: List<FuseZone>,
        shouldAdd: Boolean,
    ): List<FuseZone> {
        // An inactive experiment leaves the sizes as they are, but apply has still added its
        // targeting.
        if (!shouldAdd)
            return zones

        return zones.map { zone ->
            val breakpointMap = zone.breakpointMap
            zone.copy(
                breakpointMap =
                    breakpointMap.copy(
                        xs = breakpointMap.xs?.addAdaptiveInlineSize(zone.isSticky),
                        s = breakpointMap.s?.addAdaptiveInlineSize(zone.isSticky),
                        m = breakpointMap.m?.addAdaptiveInlineSize(zone.isSticky),
                        l = breakpointMap.l?.addAdaptiveInlineSize(zone.isSticky),
                        xl = breakpointMap.xl?.addAdaptiveInlineSize(zone.isSticky),
                    ),
            )
        }
    }

    private fun BreakpointArray.addAdaptiveInlineSize(isSticky: Boolean): BreakpointArray {
        // No-op on sticky zones
        if (isSticky) return this

        // Removing any existing GamAdaptiveInline first keeps exactly one, always last, even on
        // repeat runs: [A, GamAdaptiveInline, B] becomes [A, B, GamAdaptiveInline()].
        return copy(sizes = (sizes.filterNot { it is FuseSize.GamAdaptiveInline } + FuseSize.GamAdaptiveInline()))
    }
}
