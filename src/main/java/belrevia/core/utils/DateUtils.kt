/*
 * Converts millisecond timestamps to and from text using the device's default locale and time
 * zone, and aligns timestamps to the local start of day. parseDate returns 0 on failure, while
 * formatApiDateDotDate returns null.
 */
package belrevia.core.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

fun Long.formatDuration(): String {
    // Example: 3723000 ms gives h=1, m=(3723000−3600000)/60000=2, s=3, printed as "01:02:03";
    // hours above 99 print in full.
    val h: Int = (this / 1000 / 60 / 60).toInt()
    val m: Int = ((this - h * 3600000L) / 1000 / 60).toInt()
    val s: Int = ((this - h * 3600000L - m * 60000L) / 1000).toInt()

    return "${h.toTwoDigitValue()}:${m.toTwoDigitValue()}:${s.toTwoDigitValue()}"
}

private fun Int.toTwoDigitValue(): String {
    return if (toString().length == 1) "0$this" else toString()
}

fun String.parseDate(format: String): Long {
    val sdf = SimpleDateFormat(format, Locale.getDefault())
    var result = 0L
    try {
        val mDate: Date? = sdf.parse(this)
        result = mDate?.time ?: 0L
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return result
}

fun Long.formatDate(format: String): String {
    val date = Date(this)
    val sdf = SimpleDateFormat(format, Locale.getDefault())
    return sdf.format(date)
}

/**
 * Return time in millisecond aligned to 00-00-00 of the day of the given timestamp
 */
fun Long.startOfDayMillis(): Long {
    val offsetMillis = TimeZone.getDefault().getOffset(this)

    val millisInDay = 24L * 60 * 60 * 1000
    // Shifts into local wall time, truncates to whole days, then shifts back. With offset 7200000
    // and this=90000000: 97200000 truncates to 86400000, and 86400000−7200000 gives 79200000.
    val shiftedMillis = this + offsetMillis
    val shiftedAlignedMillis: Long = (shiftedMillis / millisInDay) * millisInDay

    return shiftedAlignedMillis - offsetMillis
}

fun Date.startOfDay(): Long {
    return time.startOfDayMillis()
}

/**
 * Millis of a date the api sends in the given format; null when it is missing or unparsable.
 */
fun formatApiDateDotDate(date: String?, format: String): Long? {
    if (date.isNullOrEmpty()) return null
    return try {
        SimpleDateFormat(format, Locale.getDefault()).parse(date)?.time
    } catch (e: Exception) {
        null
    }
}
