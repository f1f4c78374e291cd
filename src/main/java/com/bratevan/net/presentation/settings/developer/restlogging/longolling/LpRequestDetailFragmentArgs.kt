/*
 * Rebuilds the detail screen's arguments from a navigation Bundle by reading the single Long
 * stored under the key "id". The list screen's directions write that same key, so renaming it on
 * one side breaks the other.
 */
package com.bratevan.net.presentation.settings.developer.restlogging.longolling

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class LpRequestDetailFragmentArgs(
    val id: Long
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LpRequestDetailFragmentArgs {
            bundle.classLoader = LpRequestDetailFragmentArgs::class.java.classLoader
            val __id : Long
            // No default value exists, so a Bundle without "id" fails at once with
            // IllegalArgumentException instead of yielding 0.
            if (bundle.containsKey("id")) {
                __id = bundle.getLong("id")
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            return LpRequestDetailFragmentArgs(__id)
        }
    }
}
