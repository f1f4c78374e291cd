/*
 * A mutable first name and region title, both defaulting to empty strings.
 */
package com.bratevan.net.models.entities.main.welcome

data class WhereILiveData(
    var firstName: String = "",
    var regionTitle: String = ""
)
