/*
 * Uses the application context's locale if it implements LocaleProvider, else the JVM default.
 */
package belrevia.core.utils.presentation.common

import android.content.Context
import java.util.Locale

interface LocaleProvider {
    val locale: Locale
}

fun Context.resolveLocale(): Locale {
    val appContext = applicationContext
    return if (appContext is LocaleProvider) {
        appContext.locale
    } else {
        Locale.getDefault()
    }
}
