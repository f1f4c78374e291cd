/*
 * Implementers supply the five label getters. Each title method defaults to its matching label, so
 * myLookTitle returns the acquaintance label.
 */
package com.bratevan.net.data.main.profile

/**
 * Titles of the profile blocks.
 */
interface ProfileStringResourcesProvider {
    fun getGenderLabel(): String

    fun getHeightLabel(): String

    fun getCountryBornLabel(): String

    fun getWeightLabel(): String

    fun getAcquaintanceLabel(): String

    fun genderTitle(): String = getGenderLabel()

    fun heightTitle(): String = getHeightLabel()

    fun countryBornTitle(): String = getCountryBornLabel()

    fun weightTitle(): String = getWeightLabel()

    fun myLookTitle(): String = getAcquaintanceLabel()
}
