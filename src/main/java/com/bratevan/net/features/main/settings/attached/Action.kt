/*
 * Lists the actions the settings feature handles, and Refresh is the only one.
 */
package com.bratevan.net.features.main.settings.attached

sealed class Action {
    object Refresh : Action()
}
