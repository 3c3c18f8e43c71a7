// Stand-in for CalendarView 1.x's DayOwner (com.kizitonwose.calendarview, not on Maven Central): which month a
// day cell of a month's grid belongs to.
package com.kizitonwose.calendarview.model

enum class DayOwner { PREVIOUS_MONTH, THIS_MONTH, NEXT_MONTH }
