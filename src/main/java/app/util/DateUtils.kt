/*
 * Date and time helpers built on java.util Calendar and SimpleDateFormat, using the default locale
 * and time zone. The one exception is getDayStartFromSeconds, which uses plain arithmetic. The
 * pattern constants feed the formatting and parsing methods. parseDate underlies both
 * getRelativeDaysText and toDate, and toDate formats a timestamp and then parses it back.
 * formatRelativeTime uses toDefaultDate to pick a display form. The period-bound helpers return
 * epoch seconds as Int, while the day-bound helpers return milliseconds as Long. Every method
 * builds its own formatter and Calendar, so no instance is shared between calls.
 */
package app.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Formatter
import java.util.Locale

class DateUtils {
    companion object {
        // ==================== PATTERN CONSTANTS ====================

        /**
         * Date pattern constants for various formats
         */
        const val DATE_CN_YMD: String = "yyyy年MM月dd日"
        const val DATE_CN_YMD_WEEK: String = "yyyy年MM月dd日 E"
        const val DATETIME_YMDHM: String = "yyyyMMddHHmm"
        const val DATE_YMD_COMPACT: String = "yyyyMMdd"
        const val DATE_RFC822_DMY_HMS: String = "EEE, d MMM yyyy HH:mm:ss"
        const val DATE_SLASH_YMD: String = "yyyy/MM/dd"
        /**
         * The embedded newline puts the time on a second line of the formatted text.
         */
        const val DATETIME_SLASH_YMD_HMS: String = "yyyy/MM/dd\nHH:mm:ss"
        const val DATE_MDY_COMMA: String = "MM-dd, yyyy"
        const val DATE_MMM_COMMA_HM: String = "MMM,d,yyyy,HH:mm"
        const val DATE_SLASH_YM: String = "yyyy/MM"
        const val DATE_DASH_YM: String = "yyyy-MM"
        const val TIME_HM: String = "HH:mm"
        const val TIME_12H_AMPM: String = "h:mm a"
        const val TIME_HM_ZONE: String = "HH:mm z"
        const val TIME_HM_OFFSET: String = "HH:mm Z"
        const val TIME_HM_ZONE_NAME: String = "HH:mm zzzz"
        const val TIME_HMS: String = "HH:mm:ss"
        const val DATE_DASH_YMD: String = "yyyy-MM-dd"
        const val DATETIME_DASH_HM: String = "yyyy-MM-dd HH:mm"
        const val DATETIME_DASH_HMS: String = "yyyy-MM-dd HH:mm:ss"
        const val DATETIME_DASH_HMS_ZONE: String = "yyyy-MM-dd HH:mm:ss zzzz"
        const val DATETIME_WEEK_ZONE: String = "EEEE yyyy-MM-dd HH:mm:ss zzzz"
        const val DATETIME_MILLIS_ZONE: String = "yyyy-MM-dd HH:mm:ss.SSSZ"
        const val DATETIME_ISO_T_MILLIS: String = "yyyy-MM-dd'T'HH:mm:ss.SSSZ"
        const val DATETIME_ERA_ZONE: String = "yyyy.MM.dd G 'at' HH:mm:ss z"
        const val TIME_K_AMPM: String = "K:mm a"
        /**
         * Two single quotes emit a literal apostrophe, which appears before the two-digit year.
         */
        const val DATE_EEE_MMM_D_YY: String = "EEE, MMM d, ''yy"
        /**
         * Inside a quoted literal, a doubled quote yields one quote, so the text reads o'clock.
         */
        const val TIME_12H_ORDINAL: String = "hh 'o''clock' a, zzzz"
        /**
         * Five y letters pad the year to five digits with leading zeros.
         */
        const val DATETIME_ERA_12H: String = "yyyyy.MMMMM.dd GGG hh:mm aaa"
        const val DATETIME_RFC822_Z: String = "EEE, d MMM yyyy HH:mm:ss Z"
        const val DATETIME_COMPACT_Z: String = "yyMMddHHmmssZ"
        const val DATETIME_ISO_T_MILLIS_Z: String = "yyyy-MM-dd'T'HH:mm:ss.SSSZ"
        /**
         * Everything inside quotes is literal, so only the date, time and zone fields are
         * substituted around the DATE( and TIME( text.
         */
        const val DATE_TIME_LITERAL_ZONE: String = "'DATE('yyyy-MM-dd')' 'TIME('HH:mm:ss')' zzzz"

        // ==================== UTILITY METHODS ====================

        /**
         * Formats a date according to the specified format
         */
        fun formatDate(data: Date, formatType: String): String {
            // Formats in the default locale and time zone. A pattern with an unknown letter makes
            // the constructor throw IllegalArgumentException.
            val sdf = SimpleDateFormat(formatType)
            return sdf.format(data)
        }

        /**
         * Gets the current day of the week (1-7, where 1=Sunday)
         */
        val currentWeekDay: Int
            get() {
                val today: Date = Date()
                val ca: Calendar = Calendar.getInstance()
                ca.setTime(today)
                // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday in the default time zone.
                val weekDay: Int = ca.get(Calendar.DAY_OF_WEEK)
                if (weekDay < 0) {
                    return 0
                } else {
                    return weekDay
                }
            }

        /**
         * Gets relative days text between a date and today
         */
        fun getRelativeDaysText(timeString: String): String {
            // Accepts only yyyy-MM-dd text. The day's bounds are then that local midnight and the
            // next one.
            val date: Date? = parseDate(timeString, DATE_DASH_YMD)
            val endDay: Long = getEndOfDayMillis(date)
            val startDay: Long = getStartOfDayMillis(date)
            val currentMillis: Long = System.currentTimeMillis()
            // Once today is past the day's end, the result is "-" plus whole days counted from the
            // day's start. For yesterday's date read at noon, that is 36 hours, shown as "-1".
            // Otherwise the result is whole days from now to the day's end. Today's date gives
            // "0", and tomorrow's date read at noon (36 hours away) gives "1".
            if (currentMillis > endDay) {
                return "-" + (Math.abs(currentMillis - startDay) / (60 * 60 * 24 * 1000)).toInt()
            } else {
                return ((Math.abs(endDay - currentMillis) / (60 * 60 * 24 * 1000)).toInt()).toString()
            }
        }

        /**
         * Formats relative time from seconds
         */
        fun formatRelativeTime(timeSeconds: Long): String {
            val calendar: Calendar = Calendar.getInstance()
            // The argument is epoch seconds, so it is scaled to milliseconds for both the calendar
            // and the date lookup.
            calendar.setTimeInMillis(timeSeconds * 1000)

            val sdf: SimpleDateFormat = SimpleDateFormat(DATE_DASH_YMD)
            val sdf2: SimpleDateFormat = SimpleDateFormat("yyyy")
            // Round-trips through a seconds-precision pattern, which drops the milliseconds before
            // the day comparisons.
            val d1: Date? = toDefaultDate(timeSeconds * 1000)

            var result: String? = null

            if (d1 != null) {
                // Chooses the shortest text. It gives HH:mm when the day matches today, MM-dd when
                // only the year matches, and the full yyyy-MM-dd otherwise. All comparisons use
                // strings formatted in the default zone.
                if (sdf.format(d1) == sdf.format(Date())) {
                    result = SimpleDateFormat(TIME_HM).format(calendar.time)
                } else if (sdf2.format(d1) == sdf2.format(Date())) {
                    result = SimpleDateFormat("MM-dd").format(calendar.time)
                } else {
                    result = SimpleDateFormat(DATE_DASH_YMD).format(calendar.time)
                }
            }

            // Falls back to the full date when the round-trip parse returned null.
            return if (result == null) SimpleDateFormat(DATE_DASH_YMD).format(calendar.time) else result
        }

        // ==================== TIME CALCULATION METHODS ====================

        /**
         * Gets the start of day from seconds timestamp
         */
        fun getDayStartFromSeconds(timeSeconds: Long): Long {
            // Subtracts the remainder of the shifted seconds modulo 86400, then converts to
            // milliseconds, without consulting the device time zone. For 86400 the remainder is
            // 28800, giving 57600 s, or 57,600,000 ms.
            return (timeSeconds - (timeSeconds + 28800) % 86400) * 1000
        }

        /**
         * Gets the start of day from milliseconds timestamp
         */
        fun getDayStartFromMillis(timeMillis: Long): Long {
            // Truncates to whole seconds before the same arithmetic.
            return getDayStartFromSeconds(timeMillis / 1000)
        }

        /**
         * Gets the start of day for a given date
         */
        fun getStartOfDayMillis(date: Date?): Long {
            // A null date yields 0 instead of throwing.
            if (date == null) {
                return 0
            } else {
                val c: Calendar = Calendar.getInstance()
                c.setTime(date)
                // Clearing hour, minute, second and millisecond on a default-zone calendar gives
                // that day's local midnight.
                c.set(Calendar.HOUR_OF_DAY, 0)
                c.set(Calendar.SECOND, 0)
                c.set(Calendar.MINUTE, 0)
                c.set(Calendar.MILLISECOND, 0)
                return c.getTimeInMillis()
            }
        }

        /**
         * Gets the end of day for a given date
         */
        fun getEndOfDayMillis(date: Date?): Long {
            if (date == null) {
                return 0
            } else {
                val c: Calendar = Calendar.getInstance()
                c.setTime(date)
                // Hour 24 is outside 0 to 23. The lenient default calendar rolls it into 00:00 of
                // the next day, so the end is exclusive.
                c.set(Calendar.HOUR_OF_DAY, 24)
                c.set(Calendar.SECOND, 0)
                c.set(Calendar.MINUTE, 0)
                c.set(Calendar.MILLISECOND, 0)
                return c.getTimeInMillis()
            }
        }

        /**
         * Gets seconds since midnight for a given time
         */
        fun getSecondsSinceMidnight(timeMillis: Long): Int {
            val localCalendar: Calendar = Calendar.getInstance()
            // Measures from today's midnight, not the timestamp's own day. Today at 01:00 gives
            // 3600, a time yesterday gives a negative count, and one tomorrow gives more than
            // 86400.
            localCalendar.set(Calendar.HOUR_OF_DAY, 0)
            localCalendar.set(Calendar.SECOND, 0)
            localCalendar.set(Calendar.MINUTE, 0)
            localCalendar.set(Calendar.MILLISECOND, 0)
            return ((timeMillis - localCalendar.getTimeInMillis()) / 1000).toInt()
        }

        /**
         * Gets the start of current month in seconds
         */
        fun getMonthStartSeconds(): Int {
            val ca: Calendar = Calendar.getInstance()
            // This set clears hour, minute and second but leaves milliseconds unchanged. The later
            // division by 1000 discards them.
            ca.set(
                ca.get(Calendar.YEAR),
                ca.get(Calendar.MONTH),
                ca.get(Calendar.DATE),
                0,
                0,
                0
            )
            // The actual minimum of DAY_OF_MONTH is 1, so this moves to the first day at 00:00:00.
            ca.set(Calendar.DAY_OF_MONTH, ca.getActualMinimum(Calendar.DAY_OF_MONTH))
            return (ca.getTimeInMillis() / 1000).toInt()
        }

        /**
         * Gets the end of current month in seconds
         */
        fun getMonthEndSeconds(): Int {
            val ca: Calendar = Calendar.getInstance()
            ca.set(
                ca.get(Calendar.YEAR),
                ca.get(Calendar.MONTH),
                ca.get(Calendar.DATE),
                0,
                0,
                0
            )
            // The last day of the month plus hour 24 rolls over to 00:00 on the first of the next
            // month, an exclusive end.
            ca.set(Calendar.DAY_OF_MONTH, ca.getActualMaximum(Calendar.DAY_OF_MONTH))
            ca.set(Calendar.HOUR_OF_DAY, 24)
            return (ca.getTimeInMillis() / 1000).toInt()
        }

        /**
         * Gets the start of current week in seconds
         */
        fun getWeekStartSeconds(): Int {
            val ca: Calendar = Calendar.getInstance()
            ca.set(
                ca.get(Calendar.YEAR),
                ca.get(Calendar.MONTH),
                ca.get(Calendar.DATE),
                0,
                0,
                0
            )
            // Weeks run Monday to Sunday whatever the locale's first day of week.
            ca.firstDayOfWeek = Calendar.MONDAY
            // With Monday as the first day, setting DAY_OF_WEEK stays within the current
            // Monday-to-Sunday week. On a Sunday it moves back six days, not forward one.
            ca.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
            return (ca.getTimeInMillis() / 1000).toInt()
        }

        /**
         * Gets the end of current week in seconds
         */
        fun getWeekEndSeconds(): Int {
            val ca: Calendar = Calendar.getInstance()
            ca.set(
                ca.get(Calendar.YEAR),
                ca.get(Calendar.MONTH),
                ca.get(Calendar.DATE),
                0,
                0,
                0
            )
            ca.firstDayOfWeek = Calendar.MONDAY
            ca.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
            // Seven calendar days on, so the next Monday's midnight even across a clock change.
            ca.add(Calendar.DATE, 7)
            // getTime().getTime() gives the same millisecond value as getTimeInMillis().
            return (ca.getTime().getTime() / 1000).toInt()
        }

        /**
         * Gets the start of today in seconds
         */
        fun getTodayStartSeconds(): Int {
            val todayStart: Calendar = Calendar.getInstance()
            // Fields are cleared on the current instant, giving today's local midnight.
            todayStart.set(Calendar.HOUR_OF_DAY, 0)
            todayStart.set(Calendar.SECOND, 0)
            todayStart.set(Calendar.MINUTE, 0)
            todayStart.set(Calendar.MILLISECOND, 0)
            return (todayStart.getTimeInMillis() / 1000).toInt()
        }

        /**
         * Gets the end of today in seconds
         */
        fun getTodayEndSeconds(): Int {
            val todayEnd: Calendar = Calendar.getInstance()
            // Uses the same rollover as getEndOfDayMillis: the next local midnight, in seconds.
            todayEnd.set(Calendar.HOUR_OF_DAY, 24)
            todayEnd.set(Calendar.SECOND, 0)
            todayEnd.set(Calendar.MINUTE, 0)
            todayEnd.set(Calendar.MILLISECOND, 0)
            return (todayEnd.getTimeInMillis() / 1000).toInt()
        }

        /**
         * Gets the noon time today in seconds
         */
        fun getNoonSeconds(): Int {
            val noon: Calendar = Calendar.getInstance()
            // Today at 12:00:00.000 local time, as epoch seconds.
            noon.set(Calendar.HOUR_OF_DAY, 12)
            noon.set(Calendar.SECOND, 0)
            noon.set(Calendar.MINUTE, 0)
            noon.set(Calendar.MILLISECOND, 0)
            return (noon.getTimeInMillis() / 1000).toInt()
        }

        // ==================== PARSING METHODS ====================

        /**
         * Converts timestamp to default date format
         */
        fun toDefaultDate(timeMillis: Long): Date? {
            // Only milliseconds fall outside this pattern, so they are lost in the round trip.
            return toDate(timeMillis, "HH:mm:ss yyyy-MM-dd")
        }

        /**
         * Converts timestamp to date with specified format
         */
        fun toDate(timeMillis: Long, formatType: String): Date? {
            // Formats and then re-parses with the same pattern, so the result keeps only what the
            // pattern prints. A pattern without a year yields a date in 1970, the parser's default
            // for missing fields.
            val d: Date = Date(timeMillis)
            return parseDate(formatDate(d, formatType), formatType)
        }

        /**
         * Parses date string to Date object
         */
        fun parseDate(strTime: String, formatType: String): Date? {
            // Parsing reads from the start of the text and may ignore trailing characters. A
            // ParseException is printed and turned into null.
            val sdf: java.text.DateFormat = SimpleDateFormat(formatType)
            try {
                val date: Date? = sdf.parse(strTime)
                return date
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            return null
        }

        // ==================== FORMAT METHODS ====================

        /**
         * Formats duration in milliseconds to time string
         */
        fun formatDuration(duration: Long): String {
            // Accepts only durations above 0 and below 24 hours, so hours stays within 0 to 23.
            // Anything else, including zero, gives 00:00:00. For example, 3,725,000 ms is 3725 s,
            // printed as 01:02:05.
            if (duration <= 0 || duration >= (24 * 60 * 60 * 1000)) {
                return "00:00:00"
            } else {
                val totalSeconds: Long = duration / 1000
                val seconds: Long = totalSeconds % 60
                val minutes: Long = (totalSeconds / 60) % 60
                val hours: Long = totalSeconds / 3600
                val result: StringBuilder = StringBuilder()
                val formatter: Formatter = Formatter(result, Locale.getDefault())
                return formatter.format("%02d:%02d:%02d", hours, minutes, seconds).toString()
            }
        }

        /**
         * Formats duration in milliseconds to short readable format
         */
        fun formatDurationShort(duration: Long): String? {
            // Uses the same range check as formatDuration, but out-of-range input returns 0.00s.
            if (duration <= 0 || duration >= (24 * 60 * 60 * 1000)) {
                return "0.00s"
            } else {
                val totalSeconds: Long = duration / 1000
                val seconds: Long = totalSeconds % 60
                val minutes: Long = (totalSeconds / 60) % 60
                val hours: Long = totalSeconds / 3600
                val result: StringBuilder = StringBuilder()
                val formatter: Formatter = Formatter(result, Locale.getDefault())

                // Omits the leading zero units. 3,725,000 ms gives 1h02m05s, and 125,000 ms gives
                // 02m05s. Under a minute, the raw milliseconds are shown as seconds with two
                // decimals in the locale's decimal format, so 1500 ms gives 1.50s.
                if (hours > 0) {
                    return formatter.format("%dh%02dm%02ds", hours, minutes, seconds).toString()
                } else if (minutes > 0) {
                    return formatter.format("%02dm%02ds", minutes, seconds).toString()
                } else {
                    return formatter.format("%.2fs", duration / 1000f).toString()
                }
            }
        }

        /**
         * Formats milliseconds to time string with custom pattern
         */
        fun formatMillis(timeMillis: Long, pattern: String): String {
            // Has the same body as formatMillisWithPattern. Both format in the default zone.
            val tempFormatter: java.text.DateFormat = SimpleDateFormat(pattern)
            val tempCld: Calendar = Calendar.getInstance()
            tempCld.setTimeInMillis(timeMillis)
            return tempFormatter.format(tempCld.getTime())
        }

        /**
         * Formats seconds timestamp to hour:minute date
         */
        fun formatHourMinuteDate(timeSeconds: Long): String {
            // The pattern puts two spaces between the time and the date.
            val sdf: java.text.DateFormat = SimpleDateFormat("HH:mm  yyyy-MM-dd")
            val calendar: Calendar = Calendar.getInstance()
            calendar.setTimeInMillis(timeSeconds * 1000)
            return sdf.format(calendar.getTime())
        }

        /**
         * Formats milliseconds with custom pattern
         */
        fun formatMillisWithPattern(timeMillis: Long, pattern: String): String {
            val sdf: java.text.DateFormat = SimpleDateFormat(pattern)
            val calendar: Calendar = Calendar.getInstance()
            calendar.setTimeInMillis(timeMillis)
            return sdf.format(calendar.getTime())
        }

        /**
         * Formats milliseconds to short datetime format
         */
        fun formatShortDateTime(timeMillis: Long): String {
            // Every field is two digits, separated by colons, including a two-digit year.
            val sdf: java.text.DateFormat = SimpleDateFormat("yy:MM:dd:HH:mm:ss")
            val calendar: Calendar = Calendar.getInstance()
            calendar.setTimeInMillis(timeMillis)
            return sdf.format(calendar.getTime())
        }

        /**
         * Formats seconds timestamp with hour:minute format
         */
        fun formatHourMinuteFromSeconds(timeSeconds: Long): String {
            // Input is epoch seconds, scaled to milliseconds before formatting.
            val sdf: java.text.DateFormat = SimpleDateFormat(TIME_HM)
            val calendar: Calendar = Calendar.getInstance()
            calendar.setTimeInMillis(timeSeconds * 1000)
            return sdf.format(calendar.getTime())
        }

        /**
         * Formats seconds timestamp with custom pattern
         */
        fun formatSecondsWithPattern(
            timeSeconds: Long,
            pattern: String
        ): String {
            val sdf: java.text.DateFormat = SimpleDateFormat(pattern)
            val calendar: Calendar = Calendar.getInstance()
            // Input is epoch seconds, unlike formatMillisWithPattern, which takes milliseconds.
            calendar.setTimeInMillis(timeSeconds * 1000)
            return sdf.format(calendar.getTime())
        }
    }
}
