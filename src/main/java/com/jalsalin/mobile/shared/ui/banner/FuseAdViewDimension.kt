/*
 * Models an ad view dimension as a fixed upper bound, which admits values up to and including it,
 * or as unrestricted, which admits any value.
 */
package com.jalsalin.mobile.shared.ui.banner

sealed class FuseAdViewDimension {

    abstract fun valueFits(value: UInt): Boolean

    data class Fixed(val value: UInt) : FuseAdViewDimension() {

        override fun valueFits(value: UInt) = value <= this.value

        override fun toString() = this.value.toString()
    }

    data object Unrestricted : FuseAdViewDimension() {

        override fun toString() = "Unrestricted"

        override fun valueFits(value: UInt) = true
    }
}
