/*
 * Converts between pixels and density-independent pixels using the system display metrics,
 * rounding integer results up.
 */
package com.jalsalin.fuseappsdk.utils

import android.content.res.Resources
import android.util.TypedValue
import kotlin.math.ceil

/**
 * Screen width in dp, rounded up: 1080 px at density 2.625 gives 411.43, reported as 412.
 */
internal val Resources.screenWidth: Int
    get() = displayMetrics.run { ceil(widthPixels / density).toInt() }

internal val Resources.screenHeight: Int
    get() = displayMetrics.run { ceil(heightPixels / density).toInt() }

@Suppress("detekt:MagicNumber")
internal fun Float.pxToDp() = this / Resources.getSystem().displayMetrics.density

internal fun Float.dpToPx() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, Resources.getSystem().displayMetrics)

internal fun Int.pxToDp(): Int = ceil(toFloat().pxToDp()).toInt()

internal fun Int.dpToPx(): Int = ceil(toFloat().dpToPx()).toInt()
