/*
 * Lists the email frequency choices and turns a stored frequency number back into its display
 * label.
 */
package org.dalmenix.app.enum_

enum class EmailFrequencyEnum(val freq: Int, val freqString: String) {
    NEVER(
        freq = 0,
        freqString = "Never"
    ),
    DAILY(
        freq = 1,
        freqString = "Daily"
    ),
    EVERY_3_DAYS(
        freq = 3,
        freqString = "Every 3 Days"
    );

    companion object {
        fun valueOf(freq: Int): String {
            // A number with no entry, such as 2, finds nothing, and the !! then throws
            // NullPointerException.
            return EmailFrequencyEnum.values().firstOrNull { it.freq == freq }!!.freqString
        }
    }
}
