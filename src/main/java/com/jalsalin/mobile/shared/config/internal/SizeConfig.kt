/*
 * Turns size strings into FuseSize values, one at a time or for a whole list.
 */
package com.jalsalin.mobile.shared.config.internal

import com.jalsalin.mobile.shared.config.models.FuseSize

const val SIZE_ADAPTIVE = "adaptive"
const val SIZE_ADAPTIVE_INLINE = "adaptiveinline"
const val SIZE_FLUID = "fluid"

// Parses a size string: "adaptive"/"adaptiveinline", "fluid" or fixed "WIDTHxHEIGHT".
internal fun String.toFuseSize(isSticky: Boolean = false) =
    when (this) {
        SIZE_ADAPTIVE, SIZE_ADAPTIVE_INLINE -> {
            if (isSticky) {
                FuseSize.GamAdaptiveAnchored
            } else {
                FuseSize.GamAdaptiveInline()
            }
        }

        SIZE_FLUID -> {
            FuseSize.GamFluid()
        }

        else -> {
            // For example "300x250" gives Fixed(300u, 250u); "300x250x1" fails require, and a
            // non-numeric or negative part makes toUInt throw first.
            val dimensions =
                split('x').map { it.toUInt() }
            require(dimensions.size == 2) { "Size should have two dimensions: $this" }
            FuseSize.Fixed(dimensions[0], dimensions[1])
        }
    }

/**
 * The same sticky flag applies to every entry, and one bad string throws for the whole list.
 */
internal fun List<String>.toFuseSizes(isSticky: Boolean) =
    map { sizeString ->
        sizeString.toFuseSize(isSticky)
    }
