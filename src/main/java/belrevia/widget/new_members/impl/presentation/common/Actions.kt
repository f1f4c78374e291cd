/*
 * Opens the app's receiver activity from widget taps, with a one-second cooldown between opens.
 * The target class comes from the widget dependencies found through the context, and callers keep
 * the last-open timestamps and store new ones through the callbacks.
 */
package belrevia.widget.new_members.impl.presentation.common

import android.content.Context
import android.content.Intent
import belrevia.core.utils.di.general.getContextDependencies
import belrevia.widget.new_members.impl.di.NewMembersWidgetDependencies

internal fun Context.getNewMembersActivityClass(): Class<*> {
    val dependencies = getContextDependencies()
    // The cast throws if the registered object is not a NewMembersWidgetDependencies.
    val newMembersWidgetDependencies = dependencies.getDependencies(NewMembersWidgetDependencies::class.java) as NewMembersWidgetDependencies
    return newMembersWidgetDependencies.receiverClass()
}

internal fun Context.launchAppIfCooldownElapsed(openAppLastTime: Long, updateOpenAppLastTime:(time: Long) -> Unit) {
    if (System.currentTimeMillis() - openAppLastTime > 1_000) {
        Intent(this, getNewMembersActivityClass()).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(this)
        }
    }

    // Runs whether or not the activity started, so each tap restarts the cooldown window.
    updateOpenAppLastTime.invoke(System.currentTimeMillis())
}

internal fun Context.openProfileIfCooldownElapsed(openProfileLastTime: Long, username: String, updateOpenProfileLastTime:(time: Long) -> Unit) {
    if (System.currentTimeMillis() - openProfileLastTime > 1_000) {
        Intent(this, getNewMembersActivityClass()).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            putExtra("widget_action_user_name", username)
            startActivity(this)
            // Here the timestamp is stored only after a launch, so ignored taps do not extend the
            // cooldown.
            updateOpenProfileLastTime.invoke(System.currentTimeMillis())
        }
    }
}
