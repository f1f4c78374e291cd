/*
 * Converts metric values to imperial units for display.
 */
package belrevia.core.utils

import kotlin.math.roundToInt

fun Int.kmToMiles(): Int {
    // The result is truncated, not rounded: 10 km is 6.21 miles and returns 6.
    return (this.toDouble() / 1.609344).toInt()
}

fun Int.cmToFeetInches(): String {
    val sb = StringBuilder()
    val onFeet = this.toDouble() / 30.48
    // Rounding to whole inches before splitting into feet avoids 12 inches: 180 cm gives 71 in,
    // shown as 5' 11", and 183 cm gives 72 in, shown as just 6'.
    val totalInches = (onFeet * 12).roundToInt()
    val reducedFeet = totalInches / 12
    val onInches = totalInches % 12
    sb.apply {
        append(reducedFeet)
        append("'")
        if (onInches > 0) {
            append(" ")
            append(onInches)
            append("\"")
        }
    }
    return sb.toString()
}

fun Int.kgToPounds(): Int {
    // Truncates like kmToMiles: 70 kg is 154.32 lb and returns 154.
    return (this.toDouble() / 0.45359237).toInt()
}
