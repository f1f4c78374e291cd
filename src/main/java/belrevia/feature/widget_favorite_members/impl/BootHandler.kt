/*
 * Receives broadcasts and, only when both context and action are present and the action matches
 * BOOT_COMPLETED ignoring case, redraws the widget; any exception is printed, not rethrown.
 */
package belrevia.feature.widget_favorite_members.impl

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import kotlin.text.equals

internal class BootHandler : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent) {
        try {
            when {
                intent.action != null && context != null -> when {
                    intent.action.equals("android.intent.action.BOOT_COMPLETED", true) -> context.refreshWidget()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
