// Stand-in for CalendarView 1.x's CalendarView (com.kizitonwose.calendarview, not on Maven Central; 2.x is served
// under another package and API): shows one month of the range given to setup(), as the month header
// (app:cv_monthHeaderResource, bound by monthHeaderBinder) above rows of seven day cells (app:cv_dayViewResource,
// each bound by dayBinder). scrollToMonth() shows another month of the range; notifyCalendarChanged() binds again.
package com.kizitonwose.calendarview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.kizitonwose.calendarview.model.CalendarMonth
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.ui.MonthHeaderFooterBinder
import com.kizitonwose.calendarview.ui.ViewContainer
import java.time.DayOfWeek
import java.time.YearMonth

class CalendarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val dayViewResource: Int
    private val monthHeaderResource: Int
    private var startMonth: YearMonth? = null
    private var endMonth: YearMonth? = null
    private var firstDayOfWeek = DayOfWeek.SUNDAY
    private var shownMonth: YearMonth? = null

    var dayBinder: DayBinder<*>? = null
        set(value) {
            field = value
            notifyCalendarChanged()
        }

    var monthHeaderBinder: MonthHeaderFooterBinder<*>? = null
        set(value) {
            field = value
            notifyCalendarChanged()
        }

    init {
        orientation = VERTICAL
        val a = context.obtainStyledAttributes(attrs, R.styleable.CalendarView)
        dayViewResource = a.getResourceId(R.styleable.CalendarView_cv_dayViewResource, 0)
        monthHeaderResource = a.getResourceId(R.styleable.CalendarView_cv_monthHeaderResource, 0)
        a.recycle()
    }

    fun setup(startMonth: YearMonth, endMonth: YearMonth, firstDayOfWeek: DayOfWeek) {
        this.startMonth = startMonth
        this.endMonth = endMonth
        this.firstDayOfWeek = firstDayOfWeek
        shownMonth = startMonth
        notifyCalendarChanged()
    }

    /** Shows [month] when it lies in the range given to setup(). */
    fun scrollToMonth(month: YearMonth) {
        val start = startMonth ?: return
        val end = endMonth ?: return
        if (month.isBefore(start) || month.isAfter(end)) return
        shownMonth = month
        notifyCalendarChanged()
    }

    /** Lays the shown month out again, binding its header and every day. */
    @Suppress("UNCHECKED_CAST")
    fun notifyCalendarChanged() {
        removeAllViews()
        val month = CalendarMonth.of(shownMonth ?: return, firstDayOfWeek)
        val inflater = LayoutInflater.from(context)
        val header = monthHeaderBinder as MonthHeaderFooterBinder<ViewContainer>?
        if (header != null && monthHeaderResource != 0) {
            val view = inflater.inflate(monthHeaderResource, this, false)
            addView(view)
            header.bind(header.create(view), month)
        }
        val days = dayBinder as DayBinder<ViewContainer>? ?: return
        if (dayViewResource == 0) return
        for (week in month.weekDays) {
            val row = LinearLayout(context)
            addView(row, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
            for (day in week) {
                val view = inflater.inflate(dayViewResource, row, false)
                row.addView(view, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
                days.bind(days.create(view), day)
            }
        }
    }
}
