package belrevia.core.utils.presentation.common

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment

/**
 * The top window inset the hosting [BelreviaActivityBase] has measured, in pixels; 0 elsewhere.
 */
fun Activity.getActivityInset(): Int = inset

@JvmName("activityInset")
fun getActivityInset(activity: Activity): Int = activity.getActivityInset()

val Activity.statusBarHeightPx: Int
    get() = inset

/**
 * The location permissions the geolocation service needs.
 */
fun Context.hasPermissions(): Boolean = hasLocationPermission()

/**
 * True when the fragment goes away for good, not for a configuration change.
 */
val Fragment.isFullyDestroy: Boolean
    get() = isSafeForUi()
