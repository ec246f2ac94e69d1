/*
 * Checks that DateUtils.getRelativeDaysText turns a yyyy-MM-dd date into the signed number of days
 * from today. The dates are built relative to the current clock, so the test holds on any day.
 */
package app.util

import org.junit.Assert.assertEquals
import org.junit.Test
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class DateUtilsTest {
    private fun dayFromToday(offset: Int): String {
        // Calendar carries the offset across month and year ends, so -10 from the 5th lands in the
        // previous month.
        val calendar = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, offset) }
        return SimpleDateFormat("yyyy-MM-dd", Locale.US).format(calendar.time)
    }

    @Test
    fun daysLeftIsNegativeForPastZeroForTodayAndPositiveForFutureDates() {
        assertEquals("-10", DateUtils.getRelativeDaysText(dayFromToday(-10)))
        assertEquals("-1", DateUtils.getRelativeDaysText(dayFromToday(-1)))
        assertEquals("0", DateUtils.getRelativeDaysText(dayFromToday(0)))
        assertEquals("1", DateUtils.getRelativeDaysText(dayFromToday(1)))
        assertEquals("30", DateUtils.getRelativeDaysText(dayFromToday(30)))
    }
}
