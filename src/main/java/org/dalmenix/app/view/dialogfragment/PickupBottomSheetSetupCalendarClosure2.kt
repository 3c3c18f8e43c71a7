/*
 * Binds the month header of the pickup calendar. Each bound header gets left and right arrow
 * listeners that move a shared month reference by one month and scroll the sheet's calendar to it.
 * It also gets a title made of the month name and the year.
 */
package org.dalmenix.app.view.dialogfragment

import android.view.View
import com.kizitonwose.calendarview.model.CalendarMonth
import com.kizitonwose.calendarview.ui.MonthHeaderFooterBinder
import java.time.YearMonth
import java.util.Locale
import java.util.concurrent.atomic.AtomicReference
import org.dalmenix.app.utils.ui.calendar.MonthViewContainer

class PickupBottomSheetSetupCalendarClosure2(
    private val currentMonth: AtomicReference<YearMonth?>, private val sheet: PickupBottomSheet
) : MonthHeaderFooterBinder<MonthViewContainer> {
    override fun create(view: View) = MonthViewContainer(view)
    override fun bind(container: MonthViewContainer, month: CalendarMonth) {
        container.ivCalLeft.setOnClickListener {
            // The caller must set currentMonth before either arrow is tapped, because a null value
            // makes the force-unwrap throw here.
            currentMonth.set(currentMonth.get()!!.minusMonths(1))
            sheet._binding.cvPickup.scrollToMonth(currentMonth.get()!!)
        }
        container.ivCalRight.setOnClickListener {
            currentMonth.set(currentMonth.get()!!.plusMonths(1))
            sheet._binding.cvPickup.scrollToMonth(currentMonth.get()!!)
        }
        val monthTitle =
            month.yearMonth.month.name.lowercase().replaceFirstChar {
                if (it.isLowerCase()) it.titlecase(
                    Locale.getDefault()
                ) else it.toString()
            }
        container.textView.text = "${monthTitle} ${month.year}"
    }
}
