/*
 * Converts shared GamSize values into AdSize, and reduces a list of sizes to one size that covers
 * them all.
 */
package com.jalsalin.fuseappsdk.models

import com.google.android.gms.ads.AdSize
import com.jalsalin.fuseappsdk.ads.platform.AndroidGamSize
import com.jalsalin.mobile.shared.ui.platform.GamSize

fun GamSize.toAdSize(): AdSize =
    if (this is AndroidGamSize) adSize else AdSize(width.toInt(), height.toInt())

/** Always assume the largest size when assigning layout params. */
fun List<GamSize>.maxSize(): GamSize {
    // One fluid entry makes the whole result fluid.
    if (any { it.isFluid() }) return AndroidGamSize(AdSize.FLUID)
    // Otherwise width and height are maxed separately, so [300x250, 320x50] gives 320x250 and an
    // empty list gives 0x0.
    return AndroidGamSize(
        AdSize(
            maxOfOrNull { it.width }?.toInt() ?: 0,
            maxOfOrNull { it.height }?.toInt() ?: 0,
        ),
    )
}
