/*
 * Builds the navigation actions that lead from the parameters list to either the date picker or
 * the values screen. Each action carries the given title as the "title" string argument. The outer
 * class and both action classes are private, so callers can only get these actions through the
 * companion functions.
 */
package com.bratevan.net.presentation.myprofile.editprofile.gayblock

import android.os.Bundle
import androidx.navigation.NavDirections
import date123.me.dating.app.R

class EditGayBlockParametersListFragmentDirections private constructor() {
  private data class ActionParametersListFragmentToDatePickerFragment(
    public val title: String
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_parameters_list_fragment_to_date_picker_fragment

    public override val arguments: Bundle
      get() {
        // A new Bundle is built each time arguments is read, so two reads never share one
        // instance.
        val result = Bundle()
        result.putString("title", this.title)
        return result
      }
  }

  private data class ActionParametersListFragmentToValuesFragment(
    public val title: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_parameters_list_fragment_to_values_fragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("title", this.title)
        return result
      }
  }

  public companion object {
    /**
     * Both factories return the plain NavDirections type, so callers never depend on the private
     * data classes.
     */
    public fun actionToDatePickerFragment(title: String): NavDirections =
        ActionParametersListFragmentToDatePickerFragment(title)

    public fun actionToValuesFragment(title: String): NavDirections =
        ActionParametersListFragmentToValuesFragment(title)
  }
}
