/*
 * Builds the navigation action from the request list to the detail screen. It carries the selected
 * request's id in a Bundle under "id", the key the detail arguments read back.
 */
package com.bratevan.net.presentation.settings.developer.restlogging.longolling

import android.os.Bundle
import androidx.navigation.NavDirections
import date123.me.dating.app.R

/**
 * The private constructor leaves the companion factory as the only way to get a direction.
 */
class LpRequestListFragmentDirections private constructor() {
    private data class ActionParametersListFragmentToDetailsFragment(
        val id: Long
    ) : NavDirections {
        override val actionId: Int = R.id.action_parametersListFragment_to_detailsFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putLong("id", this.id)
                return result
            }
    }

    companion object {
        fun actionParametersListFragmentToDetailsFragment(id: Long): NavDirections =
            ActionParametersListFragmentToDetailsFragment(id)
    }
}
