/*
 * Supplies full-screen ad instances without reuse: each lookup asks the factory for a new instance
 * for the zone, ad type and params. It starts that instance's ad load through the shared request
 * manager and returns it right away.
 */
package com.jalsalin.mobile.shared.ui.fullscreen

import com.jalsalin.mobile.shared.config.models.FuseZone
import com.jalsalin.mobile.shared.ui.FuseAdViewParamsInternal
import com.jalsalin.mobile.shared.ui.FuseAdViewRequestManager

class SimpleFuseFullScreenAdViewInstanceSupplier<A>(
	private val requestManager: FuseAdViewRequestManager,
) : FuseFullScreenAdViewInstanceSupplier<A>() {
	override fun findViewInstance(
		factory: FuseFullScreenAdViewInstanceFactory<A>,
		zone: FuseZone,
		adType: FuseFullScreenAdType,
		params: FuseAdViewParamsInternal?,
	): FuseFullScreenAdViewInstance<A> {
		val instance = factory.createInstance(zone, adType, params)
		instance.loadAd(requestManager)
		return instance
	}
}
