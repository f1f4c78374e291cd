/*
 * Carries read-only values: link, label, language and version strings, a theme from
 * AboutAppDataStore and a developer-options flag; equality is by identity.
 */
package com.bratevan.net.models.entities.settings.about

import com.bratevan.net.data.settings.about.AboutAppDataStore

class AboutAppSettings(
    val units: String,
    val testimonialsUrl: String,
    val agreementUrl: String,
    val privacyUrl: String,
    val defaultScreenTitle: String,
    val appLanguage: String,
    val appTheme: AboutAppDataStore.AppTheme,
    val versionName: String,
    val showDeveloperOptions: Boolean
)
