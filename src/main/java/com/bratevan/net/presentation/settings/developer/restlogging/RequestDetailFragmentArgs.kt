/*
 * Reads the required Long "id" argument from a navigation Bundle for the detail screen. When the
 * key is absent, fromBundle throws IllegalArgumentException instead of falling back to 0.
 */
package com.bratevan.net.presentation.settings.developer.restlogging

import android.os.Bundle
import androidx.navigation.NavArgs

data class RequestDetailFragmentArgs(val id: Long) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RequestDetailFragmentArgs {
            bundle.classLoader = RequestDetailFragmentArgs::class.java.classLoader
            val id: Long
            if (bundle.containsKey("id")) {
                id = bundle.getLong("id")
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            return RequestDetailFragmentArgs(id)
        }
    }
}
