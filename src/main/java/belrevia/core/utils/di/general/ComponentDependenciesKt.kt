/*
 * Finds the app-wide dependency provider from an activity, context or fragment: each checks that
 * the Application implements HasComponentDependencies and throws IllegalStateException if not.
 */
package belrevia.core.utils.di.general

import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.fragment.app.Fragment

fun Activity.getActivityDependencies(): HasComponentDependencies {
    if (application !is HasComponentDependencies) {
        throw IllegalStateException("Can not find suitable dagger provider for $this")
    }
    return application as HasComponentDependencies
}

fun Context.getContextDependencies(): HasComponentDependencies {
    // The cast to Application runs before the check.
    if ((applicationContext as Application) !is HasComponentDependencies) {
        throw IllegalStateException("Can not find suitable dagger provider for $this")
    }
    return applicationContext as HasComponentDependencies
}

fun Fragment.getFragmentDependencies(): HasComponentDependencies {
    // A detached fragment has no activity; the resulting null also fails the check and throws.
    if (activity?.application !is HasComponentDependencies) {
        throw java.lang.IllegalStateException("Can not find suitable dagger provider for $this")
    }
    return activity?.application as HasComponentDependencies
}
