package com.jalsalin.mobile.shared.config.internal

import com.jalsalin.mobile.shared.config.models.BreakpointArray
import com.jalsalin.mobile.shared.config.models.BreakpointMap
import com.jalsalin.mobile.shared.config.models.FuseTargeting
import com.jalsalin.mobile.shared.config.models.FuseZone
import com.jalsalin.mobile.shared.logger.FuseLogger
import com.jalsalin.mobile.shared.ui.fullscreen.FuseFullScreenAdType
import com.jalsalin.mobile.shared.ui.platform.GamPathTemplate
import kotlinx.serialization.Serializable

@Serializable
internal data class ZoneConfig(
    /**
     * Whether this zone is enabled
     */
    val enabled: Boolean = true,

    /**
     * Zone Code
     */
    val code: String,

    /**
     * GAM ID for this section
     */
    val gamAdUnitId: String,

    /**
     * Path to the GAM template that should be used for this zone
     */
    val gamPath: String,

    /**
     * Ad Sizes possible for this zone keyed by breakpoint
     */
    val sizeMap: Map<String, List<String>> = emptyMap(),

    /**
     * Zone level targeting key/value pairs
     */
    val targeting: List<FuseTargeting>? = null,

    /**
     * Whether or not this zone is sticky
     */
    val isSticky: Boolean = false,

    /**
     * Is this a native ad zone
     */
    val isNative: Boolean = false,

    /**
     * Native-specific config options
     */
    val native: NativeConfig? = null,

    /**
     * Custom Native-specific config options
     */
    val customNative: CustomNativeConfig? = null,

    /**
     * Whether or not this zone should be preloaded
     */
    val preload: Boolean = false,

    /**
     * Whether or not this is a fullscreen ad
     */
    val isFullscreen: Boolean = false,

    /**
     * Type of the fullscreen ad, if any
     */
    val fullscreenType: FuseFullScreenAdType? = null,
) {

    /**
     * @param breakpoints The breakpoints that apply to this zone
     * @param gamPathTemplates The templates that can be used to generate a GAM path
     */
    internal fun toFuseZone(
        breakpoints: Map<String, BreakpointConfig>,
        gamPathTemplates: List<String>? = null,
        fullWidthBannerSizes: List<String>? = null,
    ): FuseZone {
        return FuseZone(
            code,
            enabled,
            isSticky,
            gamPath,
            toGamPathTemplates(gamPathTemplates),
            toBreakpointMap(breakpoints),
            targeting,
            isNative,
            native?.template,
            customNative?.formatId,
            fullWidthBannerSizes?.map { it.toFuseSize() },
            preload,
            isFullscreen,
            fullscreenType
        )
    }

    /**
     * Takes the size map and attempts to combine it with the known breakpoints to create
     * the breakpoint map for this zone.
     *
     * @param breakpoints The breakpoints that apply to this zone
     */
    internal fun toBreakpointMap(breakpoints: Map<String, BreakpointConfig>): BreakpointMap {
        // Combine size map and breakpoints, ignore breakpoints that have been disabled
        val map = sizeMap
            .filter { breakpoints[it.key]?.enabled == true }
            .mapValues { (breakpoint, sizes) ->
                val breakpointConfig = breakpoints[breakpoint]
                val minWidth = breakpointConfig?.minWidth ?: 0
                check(minWidth >= 0) { "Min width [$minWidth] must be positive" }
                BreakpointArray(
                    minWidth = minWidth.toUInt(),
                    sizes = sizes.toFuseSizes(isSticky),
                )
            }

        // Log for any breakpoint which are found within the size map but not default platform breakpoints
        val unknownBreakpoints = map.keys.minus(setOf("xs", "s", "m", "l", "xl"))
        if (unknownBreakpoints.isNotEmpty())
            FuseLogger.warn("Zone config [$code] contains unknown breakpoints [$unknownBreakpoints]")

        return BreakpointMap(
            xs = map["xs"],
            s = map["s"],
            m = map["m"],
            l = map["l"],
            xl = map["xl"],
        )
    }

    /**
     * Converts the configured string templates into [GamPathTemplate].
     *
     * @param templates A collection of string templates, following the syntax of the GamPathTemplate
     */
    private fun toGamPathTemplates(templates: List<String>? = null): List<GamPathTemplate>? {
        return templates?.map { GamPathTemplate(it) }
    }

}
