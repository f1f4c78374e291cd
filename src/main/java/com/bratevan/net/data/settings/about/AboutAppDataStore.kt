package com.bratevan.net.data.settings.about

import com.bratevan.net.models.entities.settings.about.AboutAppSettings
import java.io.Serializable

/**
 * What the "about the app" screen shows, and the app theme.
 */
interface AboutAppDataStore {

    sealed class AppTheme : Serializable {
        data object Light : AppTheme()
        data object Dark : AppTheme()

        /**
         * Follows the theme of the system.
         */
        data object Auto : AppTheme()
    }

    fun getAboutAppSettings(): AboutAppSettings

    fun getAppThemes(): List<AppTheme>

    fun getAppTheme(): AppTheme

    fun setAppTheme(theme: AppTheme)
}
