package com.bratevan.net.data.main.welcome

interface MainWelcomeStringResourcesProvider {
    fun getEmptyEmailError(): String

    /**
     * Shown in place of the member's location when the profile has none.
     */
    fun getDefaultLocationName(): String
}
