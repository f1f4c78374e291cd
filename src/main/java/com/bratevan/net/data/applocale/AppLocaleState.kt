package com.bratevan.net.data.applocale

/**
 * The app language: the current locale code and the locales offered, keyed by code with their
 * titles as values.
 */
interface AppLocaleState {
    val localeCode: String

    val commandMap: Map<String, String>

    fun setAppLocale(locale: String)

    fun getCurrentLocale(): String = localeCode

    fun getLocales(): Map<String, String> = commandMap

    fun setLocale(locale: String) = setAppLocale(locale)
}
