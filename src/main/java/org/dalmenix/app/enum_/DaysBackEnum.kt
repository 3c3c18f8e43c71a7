/*
 * Look-back periods in days, each with a label. valueOf(days) returns the matching entry, so 30
 * gives DAYS_30, and it throws for any other number.
 */
package org.dalmenix.app.enum_

enum class DaysBackEnum(val days: Int, val daysString: String) {
    DAYS_5(5, "5 Days Back"),
    DAYS_15(15, "15 Days Back"),
    DAYS_30(30, "30 Days Back"),
    DAYS_60(60, "60 Days Back"),
    DAYS_90(90, "90 Days Back"),
    DAYS_180(180, "180 Days Back");

    companion object {
        fun valueOf(days: Int): DaysBackEnum {
            return values().firstOrNull { it.days == days }!!
        }
    }
}
