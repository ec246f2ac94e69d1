/*
 * Converts dates to and from year/month/day text and counts the days between two dates.
 */
package date

import java.text.SimpleDateFormat
import java.util.Date

val dateFormat = SimpleDateFormat("yyyy/MM/dd")

fun Date.formatDate(): String {
    return dateFormat.format(this)
}

fun Date.daysBetween(date: Date): Int {
    // Floors the difference, so 36 hours apart gives 1 but minus 36 hours gives -2.
    return Math.floor((time - date.time) * 1.0 / (1000 * 3600 * 24 * 1.0)).toInt()
}

fun String.parseDate(): Date {
    return dateFormat.parse(this)
}
