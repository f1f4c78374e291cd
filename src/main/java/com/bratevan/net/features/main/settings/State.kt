/*
 * Holds the settings screen's load status and its category list, which may be null.
 */
package com.bratevan.net.features.main.settings

data class State(
    val primaryStatus: PrimaryStatus,
    val settingsCategories: List<Any>?
) {

    sealed class PrimaryStatus{
        object Initilize: PrimaryStatus()
        object Success: PrimaryStatus()
        object Error: PrimaryStatus()
    }
}
