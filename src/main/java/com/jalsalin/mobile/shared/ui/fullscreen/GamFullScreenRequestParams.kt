/*
 * Bundles what a full-screen ad request needs; realAdUnitId is the unit id actually requested,
 * with any custom targeting from params applied to adUnitId.
 */
package com.jalsalin.mobile.shared.ui.fullscreen

import com.jalsalin.mobile.shared.ui.FuseAdViewParamsInternal
import com.jalsalin.mobile.shared.utils.applyTargetingToAdUnitId

/**
 * Full screen ad request parameters, with GAM's
 * parameters.
 */
data class GamFullScreenRequestParams(
	val adUnitId: String,
	val adType: FuseFullScreenAdType,
	val params: FuseAdViewParamsInternal? = null,
) {
	val realAdUnitId: String
		get() = adUnitId.applyTargetingToAdUnitId(params?.customTargeting)
}
