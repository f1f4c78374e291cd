/*
 * Builds a context whose resources use the locale the application chooses and a font scale of one.
 * It sets the process default locale, then either wraps the new configuration in a new context
 * (API 25+) or updates this context's resources in place and returns this.
 */
package com.bratevan.net.presentation.common

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.LocaleList

import com.bratevan.net.BrateVanApplication

import java.util.Locale

fun Context.withAppLocale(): Context {
    val app = this.applicationContext as BrateVanApplication
    val locale = app.getSuitableLocale()
    val configuration = Configuration(resources.configuration)
    // Resetting to defaults drops all copied values, so only the font scale and locale set below
    // differ from defaults.
    configuration.setToDefaults()
    // Ignore the system font scale
    configuration.fontScale = 1F
    Locale.setDefault(locale)
    val android24Plus = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
    if (android24Plus) {
        val localeList = LocaleList(locale)
        LocaleList.setDefault(localeList)
        configuration.setLocales(localeList)
    } else {
        configuration.locale = locale
    }
    val resultContext = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1)
        createConfigurationContext(configuration)
    else {
        @Suppress("DEPRECATION")
        resources.updateConfiguration(configuration, resources.displayMetrics)
        this
    }
    return resultContext
}
