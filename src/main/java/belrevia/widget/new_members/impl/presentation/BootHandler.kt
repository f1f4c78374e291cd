/*
 * Receiver that refreshes the widget once the device finishes booting; other actions, a null
 * action or a null context are ignored, and any exception is printed instead of propagated.
 */
package belrevia.widget.new_members.impl.presentation

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import belrevia.widget.new_members.impl.refreshWidget

class BootHandler : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent) {
        try {
            intent.action?.let { action ->
                if (context != null && action.equals(
                        Intent.ACTION_BOOT_COMPLETED, ignoreCase = true
                    )
                ) {
                    context.refreshWidget()
                    return
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
