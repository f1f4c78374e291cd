/*
 * Every string is read through ContextHolder at call time, so each call reflects the resources
 * current then.
 */
package com.bratevan.net.data.settings.about

import com.bratevan.net.ContextHolder
import com.bratevan.net.utils.command.UserCommand
import date123.me.dating.app.R

/**
 * The texts come from the app's resources in the current language.
 */
fun AboutAppStringResourcesProviderFactory(
    contextHolder: ContextHolder,
    userCommand: UserCommand
): AboutAppStringResourcesProvider = object : AboutAppStringResourcesProvider {

    // Any value other than "british" or "mixed", unknown ones included, gives the metric title.
    override fun unitsTitle(unitSystem: String): String = when (unitSystem) {
        "british" -> contextHolder.getString(R.string.about_app_units_british)
        "mixed" -> contextHolder.getString(R.string.about_app_units_mixed)
        else -> contextHolder.getString(R.string.about_app_units_metric)
    }

    // Any value other than "like_or_not", including the fallback AboutAppDataStoreFactory sends
    // without member data, gives the search title.
    override fun defaultScreenTitle(screen: String): String = when (screen) {
        "like_or_not" -> contextHolder.getString(R.string.about_app_default_screen_like_or_not)
        else -> contextHolder.getString(R.string.about_app_default_screen_search)
    }

    // The links are string resources too, so they can differ by language.
    override fun testimonialsUrl(): String = contextHolder.getString(R.string.about_app_testimonials_url)

    override fun agreementUrl(): String = contextHolder.getString(R.string.about_app_agreement_url)

    override fun privacyUrl(): String = contextHolder.getString(R.string.about_app_privacy_url)
}
