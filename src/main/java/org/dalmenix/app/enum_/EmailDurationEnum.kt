/*
 * Snaps a day count to one of two duration options, returning either its label or its day number.
 */
package org.dalmenix.app.enum_

enum class EmailDurationEnum(val dur: Int, val durString: String) {
    DAYS_30(30, "30 Days"),
    DAYS_60(60, "60 Days");

    companion object {
        fun valueOf(dur: Int): String {
            // Counts above 30, such as 45, give the 60-day option; 30, zero and negatives give the
            // 30-day one.
            return if (dur > 30) {
                DAYS_60.durString
            } else {
                DAYS_30.durString
            }
        }

        fun valueOfDur(dur: Int): Int {
            return if (dur > 30) {
                DAYS_60.dur
            } else {
                DAYS_30.dur
            }
        }
    }
}
