/*
 * Describes a navigation action from WhereILiveFragment to the region picker activity. The action
 * carries its full flag as a Bundle argument under the key "full".
 */
package com.bratevan.net.presentation.main.welcome

import android.os.Bundle
import androidx.navigation.NavDirections
import date123.me.dating.app.R

class WhereILiveFragmentDirections private constructor() {
    private data class WhereILiveFragmentToGeoRegionActivity(private val full: Boolean) : NavDirections {
        override val actionId: Int = R.id.action_WhereILiveFragment_to_geoRegionActivity

        override val arguments: Bundle
            get() {
                // A new Bundle is built on every read of arguments.
                val __result = Bundle()
                __result.putBoolean("full", full)
                return __result
            }
    }

    companion object
}
