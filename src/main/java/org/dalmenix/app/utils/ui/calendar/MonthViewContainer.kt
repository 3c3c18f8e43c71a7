/*
 * Exposes the month header's title text and its left and right arrow images; each property binds
 * the same view again, so all three come from one header layout.
 */
package org.dalmenix.app.utils.ui.calendar

import android.view.View
import com.kizitonwose.calendarview.ui.ViewContainer
import org.dalmenix.app.databinding.CalendarMonthHeaderLayoutBinding

class MonthViewContainer(view: View) : ViewContainer(view) {
    val textView = CalendarMonthHeaderLayoutBinding.bind(view).headerTextView
    val ivCalLeft = CalendarMonthHeaderLayoutBinding.bind(view).ivCalLeft
    val ivCalRight = CalendarMonthHeaderLayoutBinding.bind(view).ivCalRight
}
