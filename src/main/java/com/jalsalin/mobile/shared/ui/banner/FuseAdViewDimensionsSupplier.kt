/*
 * Supplies the width and height an ad view may use and lets listeners register for changes to
 * both.
 */
package com.jalsalin.mobile.shared.ui.banner

interface FuseAdViewDimensionsSupplier {

    fun interface Listener {
        fun onAdViewDimensionsChanged(width: FuseAdViewDimension, height: FuseAdViewDimension)
    }

    fun addListener(listener: Listener)

    fun removeListener(listener: Listener)

    val width: FuseAdViewDimension?

    val height: FuseAdViewDimension?
}
