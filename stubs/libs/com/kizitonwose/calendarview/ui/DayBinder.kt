// Stand-in for CalendarView 1.x's DayBinder (com.kizitonwose.calendarview, not on Maven Central): makes a
// container for each inflated day view, then fills it for a CalendarDay.
package com.kizitonwose.calendarview.ui

import android.view.View
import com.kizitonwose.calendarview.model.CalendarDay

interface DayBinder<T : ViewContainer> {
    fun create(view: View): T
    fun bind(container: T, day: CalendarDay)
}
