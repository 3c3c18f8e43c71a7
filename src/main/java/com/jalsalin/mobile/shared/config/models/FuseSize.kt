/*
 * Models a closed set of size options, each with a short text label from prettyPrint. Only the
 * inline adaptive option computes a height, taken from its override or the window size, and never
 * below 60.
 */
package com.jalsalin.mobile.shared.config.models

import com.jalsalin.mobile.shared.ui.WindowDimensions
import kotlin.math.min

sealed class FuseSize {
    data object GamAdaptiveAnchored : FuseSize() {

        override fun prettyPrint() = "ANCHORED"
    }

    data class GamAdaptiveInline(
        val maxHeightOverride: UInt? = null
    ) : FuseSize() {

        fun getMaxHeight(windowDimensions: WindowDimensions): UInt {
            // The override wins when set; otherwise width 400 and height 800 give min(325, 240) =
            // 240, while width 800 and height 1000 give min(120, 150) = 120, with fractions
            // dropped by toUInt.
            var maxHeight = maxHeightOverride ?: if (windowDimensions.width <= 600u) {
                // Width up to 600
                min(325.0, windowDimensions.height.toDouble() * 0.30).toUInt()
            } else {
                // Width above 600
                min(120.0, windowDimensions.height.toDouble() * 0.15).toUInt()
            }
            // The floor applies to overrides too, so an override of 40 yields 60.
            maxHeight = maxOf(
                maxHeight,
                MINIMUM_ADAPTIVE_MAX_HEIGHT.toUInt()
            ) // Enforce the minimum

            return maxHeight
        }

        override fun prettyPrint() = if (maxHeightOverride != null) {
            "INLINE($maxHeightOverride)"
        } else {
            "INLINE"
        }
    }

    data class GamFluid(
        val height: UInt = 0u
    ) : FuseSize() {

        override fun prettyPrint() = "FLUIDx$height"
    }

    data class Fixed(
        val width: UInt,
        val height: UInt
    ) : FuseSize() {

        override fun prettyPrint() = "${width}x$height"
    }

    abstract fun prettyPrint(): String

    companion object {
        private const val MINIMUM_ADAPTIVE_MAX_HEIGHT = 60
    }
}
