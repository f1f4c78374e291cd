/*
 * Mutable search preferences. ageFromTo defaults to 18–35, and data-class equality compares that
 * IntArray by reference.
 */
package com.bratevan.net.models.entities.main.welcome

data class CurrentLookingForData(
    var isMale: Boolean = false,
    var ageFromTo: IntArray = intArrayOf(18, 35),
    var location: String = "",
    var target: String = "",
    var isAvailableGayParameters: Boolean = false,
    var gayTarget: String = "",
    var gayPartnerRole: String = ""
)
