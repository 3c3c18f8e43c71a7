/*
 * Converts timestamp strings between display formats and compares them with the current clock,
 * mostly in the America/Los_Angeles zone. Each helper builds its own SimpleDateFormat or
 * DateTimeFormatter on every call, so no formatter state is shared between calls. Most inputs are
 * expected as "yyyy-MM-dd'T'HH:mm:ss". Some methods pin parsing to Los Angeles and others leave it
 * on the device default zone, and that choice decides which instant a string means. Parse failures
 * reach the caller as exceptions, except in isValidFormat, which turns them into false.
 */
package org.dalmenix.app.utils

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone
import kotlin.math.ceil

class TimeUtils {

    companion object {

        fun parseLocalDate(dateStr: String): LocalDate {
            // Single-letter M and d accept one or two digits when parsing, so padded and unpadded
            // month and day values both parse.
            val formatter = DateTimeFormatter.ofPattern("M/d/yyyy")  // single digit M and d
            return LocalDate.parse(dateStr, formatter)
        }

        // Calculate diff to reflect in days left in PST
        fun getDateDiffDays(endDateStr: String, serverTimeStr: String): Int {
            val pstTimeZone = TimeZone.getTimeZone("America/Los_Angeles")

            val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
            format.timeZone = pstTimeZone

            // Both strings are read in the same zone, so the zone cancels out of the difference
            // except across a daylight-saving change, where the gap gains or loses an hour. parse
            // throws ParseException rather than returning null, so the !! only satisfies the type.
            val endDate: Date = format.parse(endDateStr)!!
            val serverDate: Date = format.parse(serverTimeStr)!!

            val diff: Long = endDate.time - serverDate.time  // Use server time here

            // Partial days round up. For example, 36 hours gives 1.5 and returns 2. A negative 12
            // hours gives -0.5, which ceil turns into 0, so a deadline less than a day past still
            // reports 0.
            val days = diff.toDouble() / (1000 * 60 * 60 * 24)
            return ceil(days).toInt()
        }

        // Whether the end date is at or before the current time in PST
        fun isPastDate(endDateStr: String): Boolean {

            val pstTimeZone: TimeZone = TimeZone.getTimeZone("America/Los_Angeles")

            val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
            format.timeZone = pstTimeZone

            val endDate = format.parse(endDateStr)

            // Get current time in PST
            val currentDate = Calendar.getInstance(pstTimeZone).time

            // A Date is an instant, so the calendar's zone does not change currentDate; only the
            // parse above depends on the zone. An end time equal to now counts as past.
            return endDate!! <= currentDate
        }

        // This is based on simple date check
        fun isToday(dateStr: String): Boolean {
            // This parser and the formatter below both use the default zone, so endDateString is
            // the date written in the input. Only "today" is taken in Los Angeles.
            val endDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
            val endDate = endDateFormat.parse(dateStr)

            // Get current time in PST
            val pstTimeZone = TimeZone.getTimeZone("America/Los_Angeles")
            val currentDate = (Calendar.getInstance(pstTimeZone) as GregorianCalendar).toZonedDateTime()

            val endDateString = endDate.run {
                val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
                simpleDateFormat.format(this)
            }
            // LocalDate.toString gives ISO yyyy-MM-dd, the same shape as the pattern above, so a
            // plain string comparison works.
            val current = currentDate.toLocalDate().toString()
            return endDateString == current
        }

        fun getFormattedDateTime(dateStr: String): String {

            val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
            val outputFormat = SimpleDateFormat("MM/dd/yyyy hh:mm:ss a")
            val output = outputFormat.format(inputFormat.parse(dateStr))

            // Markers come from the default locale. Some locales give lowercase am/pm, and the
            // replace calls are case-sensitive.
            return output
                .replace("am", "AM")
                .replace("pm", "PM")
        }

        /**
         * Input and output share the Los Angeles zone, so the wall-clock time passes through
         * unchanged and only the seconds are dropped.
         */
        fun getFormattedDateTime2(dateStr: String): String {

            val pst = TimeZone.getTimeZone("America/Los_Angeles")

            val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
            inputFormat.timeZone = pst

            val outputFormat = SimpleDateFormat("MM/dd/yyyy hh:mm a")
            outputFormat.timeZone = pst

            val output = outputFormat.format(inputFormat.parse(dateStr))

            return output.replace("am", "AM").replace("pm", "PM")

        }

        fun getFormattedDate(dateStr: String): String {

            val pst = TimeZone.getTimeZone("America/Los_Angeles")

            val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
            inputFormat.timeZone = pst

            val outputFormat = SimpleDateFormat("MM/dd/yyyy")
            outputFormat.timeZone = pst

            val output = outputFormat.format(inputFormat.parse(dateStr))

            return output
        }

        /**
         * Both formats use the default zone, so the input's time of day is kept as written.
         */
        fun getFormattedTime(dateStr: String): String {

            val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
            val outputFormat = SimpleDateFormat("hh:mm:ss a")
            val output = outputFormat.format(inputFormat.parse(dateStr))

            return output
                .replace("am", "AM")
                .replace("pm", "PM")
        }

        fun getPTTime(): String {
            val dateFormat = SimpleDateFormat("MM/dd/yyyy hh:mm a")
            dateFormat.timeZone = TimeZone.getTimeZone("America/Los_Angeles")
            val date = Date()
            // uppercase() forces AM/PM capitals whatever case the locale's marker has.
            return dateFormat.format(date).uppercase()
        }

        fun getDateTime(): String {
            // Uses the default locale's default time style, so the output is only a time of day
            // and its shape varies by locale.
            val currentTimeInstance = DateFormat.getTimeInstance()
            currentTimeInstance.timeZone = TimeZone.getTimeZone("America/Los_Angeles")

            // Format the current time using the format() method.
            return currentTimeInstance.format(Date())
        }

        /**
         * Counts back from now in the default zone. The pattern leaves the month unpadded but pads
         * the day.
         */
        fun getDaysAgo(days: Int): String {
            val calendar = Calendar.getInstance()
            calendar.add(Calendar.DATE, -days)

            val date = calendar.time
            val dateFormat = SimpleDateFormat("M/dd/yyyy")

            return dateFormat.format(date).toString()
        }

        fun getApiDateFormat(date: LocalDate?): String? {
            val pst = TimeZone.getTimeZone("America/Los_Angeles")

            val inputFormat = SimpleDateFormat("yyyy-MM-dd")
            inputFormat.timeZone = pst

            val outputFormat = SimpleDateFormat("MM/dd/yyyy")
            outputFormat.timeZone = pst

            // A null date becomes the text "null", which fails to parse and throws ParseException.
            val d = inputFormat.parse(date.toString())
            val output = outputFormat.format(d)

            return output
        }

        fun getFormattedDateNew(dateStr: String): String {

            val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
            val outputFormat = SimpleDateFormat("MM/dd/yyyy")
            val output = outputFormat.format(inputFormat.parse(dateStr))

            return output
        }

        /**
         * The annotation lets Java callers handle the checked ParseException that parse can throw.
         */
        @Throws(ParseException::class)
        fun getShortDate(dateStr: String): String {

            val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
            val outputFormat = SimpleDateFormat("M/dd")
            val output = outputFormat.format(inputFormat.parse(dateStr))

            return output
        }

        fun getDisplayDateOnMessages(dateStr: String): String {

            val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
            val outputFormat = SimpleDateFormat("MM/dd/yyyy hh:mm a")
            val output = outputFormat.format(inputFormat.parse(dateStr))

            return output
                .replace("am", "AM")
                .replace("pm", "PM")
        }

        fun isValidFormat(
            format: String?,
            value: String,
            locale: Locale?,
        ): Boolean {
            val formatter = DateTimeFormatter.ofPattern(format, locale)
            // Tries LocalDateTime, then LocalDate, then LocalTime, so date-and-time, date-only and
            // time-only patterns each match at some stage. Formatting the parsed value back and
            // comparing rejects text that parses but is not in canonical form. For example,
            // pattern "H:mm" parses "09:30" but formats it as "9:30", so the result is false.
            return try {
                LocalDateTime.parse(value, formatter)
                    .format(formatter) == value
            } catch (ldtEx: DateTimeParseException) {
                try {
                    LocalDate.parse(value, formatter)
                        .format(formatter) == value
                } catch (ldEx: DateTimeParseException) {
                    try {
                        LocalTime.parse(value, formatter)
                            .format(formatter) == value
                    } catch (ltEx: DateTimeParseException) {
                        false
                    }
                }
            }
        }

        fun getMoth(dateStr: String): String {

            // Parsing and formatting share the default zone, so the two-digit month is taken
            // straight from the input text.
            val inputFormat = SimpleDateFormat("MM/dd/yyyy")
            val outputFormat = SimpleDateFormat("MM")
            val output = outputFormat.format(inputFormat.parse(dateStr))

            return output
                .replace("am", "AM")
                .replace("pm", "PM")
        }

        fun getYear(dateStr: String): String {

            val inputFormat = SimpleDateFormat("MM/dd/yyyy")
            val outputFormat = SimpleDateFormat("yyyy")
            val output = outputFormat.format(inputFormat.parse(dateStr))

            return output
                .replace("am", "AM")
                .replace("pm", "PM")
        }
    }
}
