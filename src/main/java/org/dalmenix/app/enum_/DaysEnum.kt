/*
 * Day periods, each with a label. valueOf(days) returns only the label, so 45 gives "45 Days", and
 * it throws for a count that is not listed.
 */
package org.dalmenix.app.enum_

enum class DaysEnum(val days: Int, val daysString: String) {
    DAYS_7(7, "7 Days"),
    DAYS_15(15, "15 Days"),
    DAYS_30(30, "30 Days"),
    DAYS_45(45, "45 Days"),
    DAYS_60(60, "60 Days"),
    DAYS_90(90, "90 Days");

    companion object {
        fun valueOf(days: Int): String {
            return values().firstOrNull { it.days == days }!!.daysString
        }
    }
}
