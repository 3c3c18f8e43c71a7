/*
 * Describes a banner ad request with its candidate sizes. Equality ignores the case of the unit id
 * and the order of the sizes, so equivalent requests compare as equal and share a hash.
 */
package com.jalsalin.mobile.shared.ui.platform

import com.jalsalin.mobile.shared.ui.FuseAdViewParamsInternal
import com.jalsalin.mobile.shared.utils.applyTargetingToAdUnitId
import com.jalsalin.mobile.shared.utils.equalsIgnoreOrder

/**
 * Ad view request parameters, with GAM's
 * parameters.
 */
data class GamRequestParams(
	val adUnitId: String,
	val adSizes: List<GamSize>,
	val params: FuseAdViewParamsInternal? = null,
) {
	/**
	 * Two nulls count as equal; otherwise the params' own equals decides.
	 */
	private fun equals(a: FuseAdViewParamsInternal?, b: FuseAdViewParamsInternal?): Boolean {
		return a == null && b == null || (a != null && b != null && a == b)
	}
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is GamRequestParams) return false

		if (!adUnitId.equals(other.adUnitId, ignoreCase = true)) {
			return false
		}
		if (!adSizes.equalsIgnoreOrder(other.adSizes)) {
			return false
		}
		if (!equals(params, other.params)) return false
		return true
	}
	/**
	 * The id is lowercased and the sizes are hashed as a set, so requests that differ only in case
	 * or size order get the same hash.
	 */
	override fun hashCode(): Int {
		var result = adUnitId.lowercase().hashCode()
		result = 31 * result + adSizes.toSet().hashCode()
		result = 31 * result + (params?.hashCode() ?: 0)
		return result
	}
	val realAdUnitId: String
		get() = adUnitId.applyTargetingToAdUnitId(params?.customTargeting)
}
