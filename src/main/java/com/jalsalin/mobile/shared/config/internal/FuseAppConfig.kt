/*
 * Holds the serialized app configuration under a single fusegen field and turns it into a
 * FuseConfig. toFuseConfig copies version, bidding, zones, ids, experiments and cache across, then
 * applies experiment values, appends extra zones and adds hard-coded settings, in that order.
 * mergedWith combines two such configs before conversion.
 */
package com.jalsalin.mobile.shared.config.internal

import com.jalsalin.mobile.shared.config.models.FuseConfig
import com.jalsalin.mobile.shared.config.models.FuseExperimentRegistry
import com.jalsalin.mobile.shared.config.models.FuseZone
import kotlinx.serialization.Serializable

@Serializable
internal data class FuseAppConfig(
    val fusegen: FuseGenConfig
) {
    internal fun toFuseConfig(
        experimentValues: Map<String, Boolean>? = null,
        registry: FuseExperimentRegistry = FuseExperimentRegistry.INSTANCE,
        extraZones: List<FuseZone>? = null
    ): FuseConfig {
        val gen = fusegen
        return FuseConfig(
            version = gen.version,
            prebid = gen.bidding?.prebid?.toFusePrebidConfig(),
            amazon = gen.bidding?.amazon?.toFuseAmazonConfig(),
            zones = gen.zones.map {
                // Each zone is converted against the config-level breakpoints, path templates and
                // full-width sizes, so all zones resolve from the same shared tables.
                it.toFuseZone(
                    breakpoints = gen.breakpoints,
                    gamPathTemplates = gen.gamPathTemplates,
                    fullWidthBannerSizes = gen.fullWidthBannerSizes
                )
            },
            publicationId = gen.publicationMetadata.publicationId,
            accountCode = gen.generation.accountCode,
            tenantCode = gen.generation.tenantCode,
            experiments = gen.experiments,
            cache = gen.cache?.toFuseCacheConfig()
        ).applyExperiments(experimentValues, registry).addExtraZones(extraZones).addHardCodedConfig()
    }

    // Zones, breakpoints and experiments of this config win on key clashes;
    // all remaining settings are taken from the other config.
    internal fun mergedWith(other: FuseAppConfig?): FuseAppConfig {
        // A null other leaves this config unchanged.
        if (other == null) return this

        // Clashes are matched by zone code: with this holding A,B and other holding B,C, the
        // result is A,B,C, and B comes from this.
        val mergedZones = fusegen.zones + other.fusegen.zones.filter { zone ->
            fusegen.zones.none { it.code == zone.code }
        }
        // Only breakpoint keys missing here are taken from other.
        val mergedBreakpoints = fusegen.breakpoints + other.fusegen.breakpoints.filterKeys { it !in fusegen.breakpoints }
        val mergedExperiments = fusegen.experiments + other.fusegen.experiments.filter { newExp ->
            fusegen.experiments.none { it.name == newExp.name }
        }
        // When both lists are non-empty they are concatenated, this config's sizes first, without
        // removing duplicates.
        val mergedFullWidthSizes = if (fusegen.fullWidthBannerSizes.isNullOrEmpty()) {
            other.fusegen.fullWidthBannerSizes
        } else if (other.fusegen.fullWidthBannerSizes.isNullOrEmpty()) {
            fusegen.fullWidthBannerSizes
        } else {
            fusegen.fullWidthBannerSizes + other.fusegen.fullWidthBannerSizes
        }
        // Since fusegen is the only field, the result depends only on the merged fusegen built
        // here.
        return this.copy(
            fusegen = other.fusegen.copy(
                zones = mergedZones,
                breakpoints = mergedBreakpoints,
                experiments = mergedExperiments,
                fullWidthBannerSizes = mergedFullWidthSizes
            )
        )
    }
}
