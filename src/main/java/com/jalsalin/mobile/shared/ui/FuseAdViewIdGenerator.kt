/*
 * Counts ordinals per code from 1 and formats ids such as "top_1".
 */
package com.jalsalin.mobile.shared.ui

class FuseAdViewIdGenerator {

    private val ordinals = mutableMapOf<String, Int>()

    fun nextOrdinal(code: String): Int {
        val ordinal = ordinals[code] ?: 1
        // Stores the next value, so repeated calls for one code give 1, 2, 3.
        ordinals[code] = ordinal + 1
        return ordinal
    }

    fun buildInstanceId(code: String, ordinal: Int): String = "${code}_$ordinal"

    companion object {
        val instance = FuseAdViewIdGenerator()
    }
}
