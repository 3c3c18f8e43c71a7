package com.jalsalin.mobile.shared.config.models

import com.jalsalin.mobile.shared.ui.FuseAdViewParamsInternal
import com.jalsalin.mobile.shared.ui.fullscreen.FuseFullScreenAdType
import com.jalsalin.mobile.shared.ui.platform.GamPathTemplate

/**
 * Describes an ad
 * @param code ad code
 * @param enabled whether the ad is enabled
 * @param isSticky whether the ad is sticky
 * @param gamAdUnitId GAM ad unit id
 * @param gamPathTemplates GAM path templates with custom short-hand macros
 * @param breakpointMap sizes per breakpoint
 * @param targeting targeting key-values
 * @param isNative whether the ad is native
 * @param nativeTemplate native ad's template id
 * @param customNativeAdFormatId native ad's custom native ad format id
 * @param fullWidthBannerSizes ad template's fullWidthBannerSizes
 * @param preload whether the ad should be preloaded
 * @param isFullscreen whether the ad should be full screen
 * @param fullscreenType type of full screen
 */
data class FuseZone(
    val code: String,
    val enabled: Boolean = true,
    internal val isSticky: Boolean,
    val gamAdUnitId: String,
    val gamPathTemplates: List<GamPathTemplate>? = null,
    val breakpointMap: BreakpointMap,
    val targeting: List<FuseTargeting>? = null,
    val isNative: Boolean = false,
    val nativeTemplate: String? = null,
    val customNativeAdFormatId: String? = null,
    val fullWidthBannerSizes: List<FuseSize>? = null,
    val preload: Boolean = false,
    val isFullscreen: Boolean = false,
    val fullscreenType: FuseFullScreenAdType? = null,
) {

    @Suppress("CyclomaticComplexMethod", "MagicNumber")
    fun prettyPrint(): String {
        return with(StringBuilder()) {
            append("Code: $code\n")
            append("Enabled: $enabled\n")
            append("Sticky: $isSticky\n")
            append("Preload: $preload\n")
            append("GAM Ad Unit ID: $gamAdUnitId\n")
            gamPathTemplates?.let {
                append("GAM Path Templates: ${it.joinToString(",")}\n")
            }
            append("Breakpoints: ${breakpointMap.prettyPrint()}\n")
            append("Native: $isNative\n")
            nativeTemplate?.let {
                append("Native template: $it\n")
            }
            customNativeAdFormatId?.let {
                append("Native custom format: $it\n")
            }
            if (!targeting.isNullOrEmpty()) {
                val targetingString = targeting.joinToString(prefix = "\n", separator = "\n") { targeting ->
                    "${targeting.key}=${targeting.value}"
                }
                append("Targeting: $targetingString\n")
            }

            append("Full screen: $isFullscreen\n")
            fullscreenType?.let {
                append("Full screen type: $it\n")
            }
            if (!fullWidthBannerSizes.isNullOrEmpty()) {
                append("Full width banner sizes: ${fullWidthBannerSizes.joinToString(", ", "[", "]") {
                    it.prettyPrint()
                }}\n")
            }
            return@with this.toString()
        }
    }

    /**
     * Retrieves a GAM ad unit ID with optional custom targeting macros that should override the global value.
     */
    fun gamAdUnitIdWith(
        params: FuseAdViewParamsInternal? = null
    ): String {
        return gamPathTemplates?.takeIf { it.isNotEmpty() }?.let { templates ->
            params?.customTargeting?.takeIf { it.isNotEmpty() }?.let { customTargeting ->
                val keys = customTargeting.keys.toList()
                val matchingTemplate = templates.find { it.matches(keys) }
                matchingTemplate?.replace(customTargeting) ?: gamAdUnitId
            } ?: gamAdUnitId
        } ?: gamAdUnitId
    }
}
