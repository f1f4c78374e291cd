/*
 * Builds the navigation action from the main screen to the details screen, with the parameter
 * title as its only argument.
 */
package com.bratevan.net.presentation.main.gaydatacapture

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavDirections
import date123.me.dating.app.R

@StabilityInferred(parameters = 0)
class GayDataCaptureMainFragmentDirections private constructor() {
    /**
     * Private, so callers only reach it as NavDirections through the companion; as a data class,
     * two actions with the same title compare equal.
     */
    private data class ActionMainFragmentToDetailsFragment(
        public val title: String
    ) : NavDirections {
        override public val actionId: Int = R.id.actionMainFragmentToDetailsFragment

        override public val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("title", this.title)
                return result
            }
    }

    public companion object {
        public fun actionMainFragmentToDetailsFragment(title: String): NavDirections =
            ActionMainFragmentToDetailsFragment(title)
    }
}
