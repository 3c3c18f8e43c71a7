// Stand-in for CalendarView 1.x's CalendarDay (com.kizitonwose.calendarview, not on Maven Central): one day cell,
// its date and the month it belongs to.
package com.kizitonwose.calendarview.model

import java.time.LocalDate

data class CalendarDay(val date: LocalDate, val owner: DayOwner) {
    val day: Int get() = date.dayOfMonth
}
