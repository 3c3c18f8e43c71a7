/*
 * Describes an ad size. Two sizes are equal when width, height and fluidity match, and the Amazon
 * slot and Prebid config ids are ignored; hashCode uses the same three values.
 */
package com.jalsalin.mobile.shared.ui.platform

abstract class GamSize {
  abstract val width: UInt
  abstract val height: UInt
  abstract fun isFluid(): Boolean
  abstract fun isValid(): Boolean
  open val amazonSlotUuid: String? = null
  open val prebidConfigId: String? = null
  override fun equals(other: Any?): Boolean {
    if (other !is GamSize) return false
    return this.width == other.width && this.height == other.height && this.isFluid() == other.isFluid()
  }

  override fun hashCode(): Int {
    var result = width.hashCode()
    result = 31 * result + height.hashCode()
    result = 31 * result + isFluid().hashCode()
    return result
  }
}
