package com.jalsalin.mobile.shared.ui.platform

import com.jalsalin.mobile.shared.config.models.FuseSize
import com.jalsalin.mobile.shared.ui.WindowDimensions

/**
 * Interface for transforming a [FuseSize] into a [GamSize] for usage with GAM/AdMob ad requests.
 */
interface GamSizeTransformer {
	fun transform(size: FuseSize, windowDimensions: WindowDimensions, actualViewWidth: UInt): GamSize
}
