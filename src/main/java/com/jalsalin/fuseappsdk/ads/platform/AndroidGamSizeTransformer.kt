/*
 * Turns a configured FuseSize into an AndroidGamSize for the current view width. Fixed sizes also
 * look up their Prebid and Amazon ids, using the FuseSize as the map key. Adaptive sizes are
 * computed from the measured view width. Fluid sizes report the view width directly.
 */
package com.jalsalin.fuseappsdk.ads.platform

import android.content.Context
import com.google.android.gms.ads.AdSize
import com.jalsalin.fuseappsdk.utils.getAdAnchorSize
import com.jalsalin.fuseappsdk.utils.getAdInlineSize
import com.jalsalin.mobile.shared.config.models.FuseAmazonConfig
import com.jalsalin.mobile.shared.config.models.FusePrebidConfig
import com.jalsalin.mobile.shared.config.models.FuseSize
import com.jalsalin.mobile.shared.ui.WindowDimensions
import com.jalsalin.mobile.shared.ui.platform.GamSize
import com.jalsalin.mobile.shared.ui.platform.GamSizeTransformer

internal class AndroidGamSizeTransformer(
    private val context: Context,
    private val prebidConfig: FusePrebidConfig? = null,
    private val amazonConfig: FuseAmazonConfig? = null,
) : GamSizeTransformer {

    override fun transform(
        size: FuseSize,
        windowDimensions: WindowDimensions,
        actualViewWidth: UInt,
    ): GamSize =
        when (size) {
            is FuseSize.Fixed -> AndroidGamSize(
                adSize = AdSize(size.width.toInt(), size.height.toInt()),
                prebidConfigId = prebidConfig?.sizes?.get(size),
                amazonSlotUuid = amazonConfig?.sizes?.get(size),
            )
            is FuseSize.GamAdaptiveAnchored -> {
                // A width of 0 means the view has not been measured yet, so an invalid size is
                // returned; callers can detect it through isValid().
                val adAnchorSize = if (actualViewWidth > 0u) {
                    context.getAdAnchorSize(actualViewWidth.toInt())
                } else {
                    AdSize.INVALID
                }
                AndroidGamSize(adAnchorSize)
            }

            is FuseSize.GamAdaptiveInline -> {
                if (actualViewWidth > 0u) {
                    // The maximum height depends on the window dimensions, and it is also reported
                    // as this size's height in place of the one the SDK computed.
                    val maxHeight = size.getMaxHeight(windowDimensions)
                    val adInlineSize = context.getAdInlineSize(actualViewWidth.toInt(), maxHeight.toInt())
                    AndroidGamSize(adSize = adInlineSize, heightOverride = maxHeight)
                } else {
                    // With no measured width an inline adaptive size cannot be computed, so the
                    // invalid size is returned, as in the anchored case.
                    AndroidGamSize(AdSize.INVALID)
                }
            }

            is FuseSize.GamFluid -> {
                // A fluid ad has no fixed height up front, so the height is reported as 0 and the
                // width is the view's actual width, which may itself be 0.
                AndroidGamSize(
                    adSize = AdSize.FLUID,
                    widthOverride = actualViewWidth,
                    heightOverride = 0u,
                )
            }
        }
}
