package com.bratevan.net.data.settings.about

import com.bratevan.net.models.entities.settings.about.AboutAppSettings

/**
 * What the "about the app" screen shows, and the app theme.
 */
interface AboutAppDataStore {

    sealed class AppTheme {
        object Light : AppTheme()
        object Dark : AppTheme()

        /**
         * Follows the theme of the system.
         */
        object Auto : AppTheme()
    }

    fun getAboutAppSettings(): AboutAppSettings

    fun getAppThemes(): List<AppTheme>

    fun getAppTheme(): AppTheme

    fun setAppTheme(theme: AppTheme)
}
