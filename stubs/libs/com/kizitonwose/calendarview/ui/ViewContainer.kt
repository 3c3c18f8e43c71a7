// Stand-in for CalendarView 1.x's ViewContainer (com.kizitonwose.calendarview, not on Maven Central): holds the
// view of a day cell or month header, for the binder to fill.
package com.kizitonwose.calendarview.ui

import android.view.View

abstract class ViewContainer(val view: View)
