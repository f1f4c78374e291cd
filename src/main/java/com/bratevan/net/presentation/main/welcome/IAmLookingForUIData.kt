package com.bratevan.net.presentation.main.welcome

/**
 * Whom the member looks for: the gender, the age range, the place and the aim, and for a gay
 * profile the sought sex role and partner role. Read by the data binding of the step.
 */
data class IAmLookingForUIData(
    var isMale: Boolean = false,
    var ageFrom: Int = MIN_AGE,
    var ageTo: Int = MAX_AGE,
    var lookingLocation: String = "",
    var lookingTarget: String = "",
    var isGayProfile: Boolean = false,
    var gayTarget: String = "",
    var gayPartnerRole: String = "",
) {
    fun getAgeValue(): String = "$ageFrom – $ageTo"

    fun getCityValue(): String = lookingLocation

    fun getCountryTitle(): String = if (isGayProfile) gayTarget else lookingTarget

    fun getUserParameterValue(): String = gayPartnerRole

    fun getRangeMin(): Int = ageFrom

    fun getRangeMax(): Int = ageTo

    /**
     * The place rows are shown for a plain profile; a gay profile shows its role rows instead.
     */
    fun isParameterVisible(): Boolean = !isGayProfile

    /**
     * The step may be left once the age range holds and the place (for a gay profile, the sought
     * role) is chosen; this step offers no picker for the aim.
     */
    fun isValid(): Boolean =
        ageFrom in MIN_AGE..ageTo && ageTo <= MAX_AGE &&
                (if (isGayProfile) gayTarget.isNotEmpty() else lookingLocation.isNotEmpty())

    companion object {
        const val MIN_AGE = 18
        const val MAX_AGE = 80
    }
}
