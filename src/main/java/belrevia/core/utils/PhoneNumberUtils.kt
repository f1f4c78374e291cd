/*
 * Formats phone digits for display and checks raw input against digit-count rules after every '+'
 * is stripped.
 */
package belrevia.core.utils

import android.util.Log
import kotlin.text.Regex

fun String.formatPhoneNumber(): String {
    var fixedPhone = ""
    var counter = 0
    for (character in this) {
        counter++
        if (counter == 3 || counter == 6)
            // A non-breaking hyphen goes before the 3rd and 6th characters: "0501234567" becomes
            // "05‑012‑34567".
            fixedPhone += '\u2011'
        fixedPhone += character
    }
    return fixedPhone
}

fun String.isValidPhoneNumber(): Boolean {
    val regex = Regex("^\\d{10,15}$")
    val result = this.replace("+", "")
    Log.e("validatePartPhoneNumber full", "result $result ${regex.containsMatchIn(result)}")
    return regex.containsMatchIn(result)
}

fun String.isValidPartialPhoneNumber(): Boolean {
    // Zero to fifteen digits pass, so an empty string counts as a valid partial number.
    val regex = Regex("^\\d{0,15}$")
    val result = this.replace("+", "")
    Log.e("validatePartPhoneNumber", "result $result ${regex.containsMatchIn(result)}")
    return regex.containsMatchIn(result)
}
