/*
 * Supplies the labels for the profile parameters gender, height, country of birth, weight and
 * acquaintance. Each getter reads one string resource through the injected ContextHolder and
 * returns it unchanged.
 */
package com.bratevan.net.data.main.profile

import com.bratevan.net.ContextHolder

import date123.me.dating.app.R

class ProfileStringResourcesProviderImpl(private val contextHolder: ContextHolder) : ProfileStringResourcesProvider {

    override fun getGenderLabel(): String {
        return contextHolder.getString(R.string.gender)
    }

    override fun getHeightLabel(): String {
        return contextHolder.getString(R.string.profile_params_height)
    }

    override fun getCountryBornLabel(): String {
        return contextHolder.getString(R.string.profile_params_country_born)
    }

    override fun getWeightLabel(): String {
        return contextHolder.getString(R.string.profile_params_weight)
    }

    override fun getAcquaintanceLabel(): String {
        return contextHolder.getString(R.string.profile_params_acquaintance)
    }
}
