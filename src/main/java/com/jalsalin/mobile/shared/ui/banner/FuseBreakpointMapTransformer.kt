/*
 * Chooses the ad sizes to request for the current window. It first looks up the breakpoint that
 * matches the window width, then transforms each of its sizes with the supplied transformer. It
 * keeps only the transformed sizes whose width and height fit the view's dimensions and that are
 * valid.
 */
package com.jalsalin.mobile.shared.ui.banner

import com.jalsalin.mobile.shared.config.models.BreakpointMap
import com.jalsalin.mobile.shared.logger.FuseLogger
import com.jalsalin.mobile.shared.ui.WindowDimensions
import com.jalsalin.mobile.shared.ui.platform.GamSize
import com.jalsalin.mobile.shared.ui.platform.GamSizeTransformerSupplier

data class FuseBreakpointMapTransformer(
    private val gamSizeTransformerSupplier: GamSizeTransformerSupplier,
    private val windowDimensions: WindowDimensions,
    private val viewWidth: FuseAdViewDimension?,
    private val viewHeight: FuseAdViewDimension?,
) {
    fun getSizes(breakpointMap: BreakpointMap): List<GamSize>? {
        // If either view dimension is missing, the result is null rather than an empty list.
        val viewWidth = viewWidth ?: return null
        val viewHeight = viewHeight ?: return null
        val sizes = breakpointMap.getBreakpoint(windowDimensions.width).sizes
        // A Fixed width uses its own value, and an Unrestricted width uses the window width. For
        // example, a 400-wide window gives 400.
        val widthValue =
            when (viewWidth) {
                is FuseAdViewDimension.Fixed -> viewWidth.value
                is FuseAdViewDimension.Unrestricted -> windowDimensions.width
            }
        val transformer = gamSizeTransformerSupplier.transformer
        return sizes.map {
            transformer.transform(it, windowDimensions, widthValue)
        }.filter { size ->
            viewWidth.valueFits(size.width).also {
                if (!it) {
                    FuseLogger.debug(
                        "Size [$size] is filtered out, because width " +
                            "does not fit into the view width [$viewWidth]",
                    )
                }
            } &&
                viewHeight.valueFits(size.height).also {
                    if (!it) {
                        FuseLogger.debug(
                            "Size [$size] is filtered out, because height " +
                                "does not fit into the view height [$viewHeight]",
                        )
                    }
                } &&
                size.isValid()
        }
    }
}
