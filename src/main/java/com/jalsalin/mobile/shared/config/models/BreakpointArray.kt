/*
 * Holds the sizes used from minWidth upward, with a one-line debug rendering.
 */
package com.jalsalin.mobile.shared.config.models

data class BreakpointArray(
    val minWidth: UInt,
    val sizes: List<FuseSize>,
) {
    fun prettyPrint(): String =
        "$minWidth => ${sizes.joinToString(prefix = "[", postfix = "]") { it.prettyPrint() }}"
}
