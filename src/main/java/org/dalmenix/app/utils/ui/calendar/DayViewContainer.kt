/*
 * Holds a calendar day cell's text view, bound once through the generated day layout binding.
 */
package org.dalmenix.app.utils.ui.calendar

import android.view.View
import com.kizitonwose.calendarview.ui.ViewContainer
import org.dalmenix.app.databinding.CalendarDayLayoutBinding

class DayViewContainer(view: View) : ViewContainer(view) {
    val textView = CalendarDayLayoutBinding.bind(view).calendarDayText
}
