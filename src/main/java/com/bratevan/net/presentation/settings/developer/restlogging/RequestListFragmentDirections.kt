/*
 * Builds the navigation action from the request list to the detail screen. The factory method
 * wraps the id in a private NavDirections. Its Bundle stores the id under "id", the key
 * RequestDetailFragmentArgs.fromBundle requires.
 */
package com.bratevan.net.presentation.settings.developer.restlogging

import android.os.Bundle
import androidx.navigation.NavDirections
import date123.me.dating.app.R

class RequestListFragmentDirections private constructor() {
  private data class ActionParametersListFragmentToDetailsFragment(
    private val id: Long
  ) : NavDirections {
    override val actionId: Int = R.id.action_parameters_list_fragment_to_details_fragment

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
