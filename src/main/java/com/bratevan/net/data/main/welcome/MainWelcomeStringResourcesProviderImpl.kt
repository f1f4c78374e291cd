/*
 * Reads two strings from resources through ContextHolder: the error text for an empty email and
 * the default location name.
 */
package com.bratevan.net.data.main.welcome

import com.bratevan.net.ContextHolder

import date123.me.dating.app.R

class MainWelcomeStringResourcesProviderImpl(private val contextHolder: ContextHolder) : MainWelcomeStringResourcesProvider {
    override fun getEmptyEmailError(): String {
        return contextHolder.getString(R.string.common_errors_empty_email)
    }

    override fun getDefaultLocationName(): String {
        return contextHolder.getString(R.string.main_welcome_default_location_name)
    }
}
