/*
 * Dagger module around one activity; its getters keep no state and return either that same
 * activity object or data read from it.
 */
package belrevia.core.utils.di.general

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import dagger.Module

/**
 * Exposes the activity given at construction under three types.
 */
@Module
class ActivityModule(
    private val activity: AppCompatActivity
) {

    fun getActivity(): Activity = activity
    fun getAppCompatActivity(): AppCompatActivity = activity
    /**
     * Read on every call rather than stored.
     */
    fun getFragmentManager(): FragmentManager = activity.supportFragmentManager
}
