package com.jalsalin.mobile.shared.ui.banner

/**
 * Callback used to notify when the height of an ad has changed.
 */
interface FuseAdViewInstanceHeightListener {

    fun onAdHeightChanged(height: FuseAdViewDimension)
}
