/*
 * Redraws the widget after this app is updated. MY_PACKAGE_REPLACED triggers the redraw directly,
 * while PACKAGE_REPLACED triggers it only when the intent's data names this package.
 */
package belrevia.feature.widget_favorite_members.impl

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import kotlin.text.equals

internal class UpdateHandler : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        try {
            when {
                intent != null && intent.action != null && context != null -> when {
                    intent.action.equals("android.intent.action.MY_PACKAGE_REPLACED", true) -> context.refreshWidget()
                    "android.intent.action.PACKAGE_REPLACED" == intent.action -> {
                        val data = intent.data
                        if (data?.schemeSpecificPart == context.packageName) {
                            context.refreshWidget()
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
