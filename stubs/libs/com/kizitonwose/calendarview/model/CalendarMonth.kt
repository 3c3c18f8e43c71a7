// Stand-in for CalendarView 1.x's CalendarMonth (com.kizitonwose.calendarview, not on Maven Central): a month and
// its weeks of day cells, each week starting on the calendar's first day of the week.
package com.kizitonwose.calendarview.model

import java.time.DayOfWeek
import java.time.YearMonth

data class CalendarMonth(val yearMonth: YearMonth, val weekDays: List<List<CalendarDay>>) {
    val year: Int get() = yearMonth.year
    val month: Int get() = yearMonth.monthValue

    companion object {
        /** The month's days, led by the previous month's and ended by the next month's to fill whole weeks. */
        fun of(yearMonth: YearMonth, firstDayOfWeek: DayOfWeek): CalendarMonth {
            val first = yearMonth.atDay(1)
            val lead = (first.dayOfWeek.value - firstDayOfWeek.value + 7) % 7
            val last = yearMonth.atEndOfMonth()
            val trail = (firstDayOfWeek.value + 6 - last.dayOfWeek.value + 7) % 7
            val days = (-lead until yearMonth.lengthOfMonth() + trail).map { offset ->
                val date = first.plusDays(offset.toLong())
                val owner = when {
                    date.isBefore(first) -> DayOwner.PREVIOUS_MONTH
                    date.isAfter(last) -> DayOwner.NEXT_MONTH
                    else -> DayOwner.THIS_MONTH
                }
                CalendarDay(date, owner)
            }
            return CalendarMonth(yearMonth, days.chunked(7))
        }
    }
}
