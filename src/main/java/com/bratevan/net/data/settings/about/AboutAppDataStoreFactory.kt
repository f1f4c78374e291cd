/*
 * The store is an anonymous object over the injected sources. getAboutAppSettings takes texts and
 * links from the string provider, units and start screen from UserCommand's member data, the
 * language from AppLocaleState, and the version and debuggable flag from the package. The theme is
 * kept as a string in persistent preferences. getAppTheme and setAppTheme must agree on those
 * strings, or a saved theme reads back as Auto.
 */
package com.bratevan.net.data.settings.about

import android.content.pm.ApplicationInfo
import androidx.appcompat.app.AppCompatDelegate
import com.bratevan.net.ContextHolder
import com.bratevan.net.data.applocale.AppLocaleState
import com.bratevan.net.models.entities.settings.about.AboutAppSettings
import com.bratevan.net.utils.command.UserCommand
import com.bratevan.net.utils.prefs.PersistentDataPreferences_

/**
 * The theme is kept on the device and applied at once; the developer options are shown in
 * debuggable builds only.
 */
fun AboutAppDataStoreFactory(
    contextHolder: ContextHolder,
    userCommand: UserCommand,
    persistentDataPreferences: PersistentDataPreferences_,
    stringResourcesProvider: AboutAppStringResourcesProvider,
    appLocaleState: AppLocaleState
): AboutAppDataStore = object : AboutAppDataStore {

    override fun getAboutAppSettings(): AboutAppSettings {
        val context = contextHolder.context
        // Reads this app's own package info; a null versionName is shown as an empty string.
        val versionName = context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        // appLanguage shows the display name that getLocales maps this locale to, or the locale
        // itself when the map has no entry.
        val locale = appLocaleState.getCurrentLocale()
        // With no member data the start-screen argument falls back, and the string provider then
        // gives the search title.
        return AboutAppSettings(
            units = stringResourcesProvider.unitsTitle(userCommand.getUnitSystem()),
            testimonialsUrl = stringResourcesProvider.testimonialsUrl(),
            agreementUrl = stringResourcesProvider.agreementUrl(),
            privacyUrl = stringResourcesProvider.privacyUrl(),
            defaultScreenTitle = stringResourcesProvider.defaultScreenTitle(userCommand.getUserData()?.appDefaultScreen ?: ""),
            appLanguage = appLocaleState.getLocales()[locale] ?: locale,
            appTheme = getAppTheme(),
            versionName = versionName,
            showDeveloperOptions = context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
        )
    }

    // The themes are offered in this order.
    override fun getAppThemes(): List<AboutAppDataStore.AppTheme> = listOf(
        AboutAppDataStore.AppTheme.Light,
        AboutAppDataStore.AppTheme.Dark,
        AboutAppDataStore.AppTheme.Auto
    )

    // Any stored value other than "light" or "dark", including the one setAppTheme writes for
    // Auto, reads back as Auto.
    override fun getAppTheme(): AboutAppDataStore.AppTheme = when (persistentDataPreferences.appTheme().get()) {
        "light" -> AboutAppDataStore.AppTheme.Light
        "dark" -> AboutAppDataStore.AppTheme.Dark
        else -> AboutAppDataStore.AppTheme.Auto
    }

    override fun setAppTheme(theme: AboutAppDataStore.AppTheme) {
        // Pairs the stored name with the matching AppCompat night mode.
        val (name, mode) = when (theme) {
            AboutAppDataStore.AppTheme.Light -> "light" to AppCompatDelegate.MODE_NIGHT_NO
            AboutAppDataStore.AppTheme.Dark -> "dark" to AppCompatDelegate.MODE_NIGHT_YES
            AboutAppDataStore.AppTheme.Auto -> "" to AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
        }
        // Saved before it is applied, so the choice persists even if applying it recreates the
        // screen.
        persistentDataPreferences.appTheme().put(name)
        // Sets the night mode for the whole process, not just the current screen.
        AppCompatDelegate.setDefaultNightMode(mode)
    }
}
