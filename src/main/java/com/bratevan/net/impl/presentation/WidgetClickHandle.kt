/*
 * Reads a user name from the intent extra "widget_action_user_name". When the name is present, it
 * sends it to the events store as a WidgetHandle event and returns true.
 */
package com.bratevan.net.impl.presentation

import android.content.Intent

internal val Intent.widgetActionUserName: String?
    get() = if (extras?.containsKey("widget_action_user_name") == true) {
        extras!!.getString("widget_action_user_name")
    } else null

internal fun AppActivity.handleWidgetIntent(intent: Intent?) : Boolean {
    intent?.widgetActionUserName?.let {
        eventsStore.accept(Event.WidgetHandle(it))
        return true
    }
    return false
}
