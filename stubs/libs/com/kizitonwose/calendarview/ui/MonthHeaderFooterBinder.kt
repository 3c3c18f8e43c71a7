// Stand-in for CalendarView 1.x's MonthHeaderFooterBinder (com.kizitonwose.calendarview, not on Maven Central):
// makes a container for the inflated month header view, then fills it for a CalendarMonth.
package com.kizitonwose.calendarview.ui

import android.view.View
import com.kizitonwose.calendarview.model.CalendarMonth

interface MonthHeaderFooterBinder<T : ViewContainer> {
    fun create(view: View): T
    fun bind(container: T, month: CalendarMonth)
}
