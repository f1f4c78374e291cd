/*
 * Opens the launcher activity from widget taps at most once per second, using a last-open
 * timestamp that the caller stores and gets back through a callback; the activity class comes from
 * the context's dependency container.
 */
package belrevia.feature.widget_favorite_members.impl.presentation.common

import android.content.Context
import android.content.Intent
import belrevia.core.utils.di.general.getContextDependencies
import belrevia.feature.widget_favorite_members.impl.di.FavoriteMembersWidgetDependencies

fun Context.getActivityClass(): Class<*> {
    // The cast throws if the registered dependencies object is of another type.
    return (getContextDependencies().getDependencies(FavoriteMembersWidgetDependencies::class.java) as FavoriteMembersWidgetDependencies).launcherClass
}

// Opens the app at most once per second; the last-open time is updated on every call.
fun Context.openAppWithThrottle(
    openAppLastTime: Long,
    updateOpenAppLastTime: (Long) -> Unit
) {
    val currentTime = System.currentTimeMillis()
    // The check is strictly greater, so a tap exactly 1000 ms after the last one is dropped.
    if (currentTime - openAppLastTime > 1000) {
        val intent = Intent(this, getActivityClass())
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
    }
    updateOpenAppLastTime(System.currentTimeMillis())
}

// Opens the given user's profile at most once per second.
fun Context.openProfileWithThrottle(
    openProfileLastTime: Long,
    username: String,
    updateOpenProfileLastTime: (Long) -> Unit
) {
    val currentTime = System.currentTimeMillis()
    if (currentTime - openProfileLastTime > 1000) {
        val intent = Intent(this, getActivityClass())
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent.putExtra("widget_action_user_name", username)
        startActivity(intent)
        // Only a successful open moves the timestamp, so dropped taps do not extend the wait.
        updateOpenProfileLastTime(System.currentTimeMillis())
    }
}
