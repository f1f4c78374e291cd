/*
 * Converts between request values and domain values: epoch millis to yyyy-MM-dd text, gender to 1
 * or 2, and date text back to millis.
 */
package belrevia.core.network.api

import belrevia.core.utils.domain.models.Gender

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun Long.toDateString(): String {
    val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    return formatter.format((Date(this)))
}

fun Gender.toGenderCode() =
    when (this) {
        is Gender.Male -> 1
        is Gender.Female -> 2
    }

/**
 * Text that does not match the pattern yields null instead of throwing.
 */
fun String.parseDateToMillis(pattern: String = "yyyy-MM-dd"): Long? {
    val dateFormat = SimpleDateFormat(pattern, Locale.getDefault())
    return try {
        dateFormat.parse(this)?.time
    } catch (e: ParseException) {
        null
    }
}
