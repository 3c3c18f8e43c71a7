package com.jalsalin.fuseappsdk.ads.platform

import android.content.Context
import com.jalsalin.fuseappsdk.utils.screenHeight
import com.jalsalin.fuseappsdk.utils.screenWidth
import com.jalsalin.mobile.shared.ui.WindowDimensions
import com.jalsalin.mobile.shared.ui.banner.WindowDimensionsSupplier

/** The current window size in dp, read from the context's display metrics on every call (it changes on rotation). */
class AndroidWindowDimensionsSupplier(private val context: Context) : WindowDimensionsSupplier {
    override val dimensions: WindowDimensions
        get() = context.resources.run { WindowDimensions(screenWidth.toUInt(), screenHeight.toUInt()) }
}
