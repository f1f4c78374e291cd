/*
 * Holds the name, region title and step flag the layout binds.
 */
package com.bratevan.net.presentation.main.welcome

data class WhereILiveUIData (
        var firstName: String = "",
        var regionTitle: String = "",
        private val allowNextStep: Boolean = false
)
