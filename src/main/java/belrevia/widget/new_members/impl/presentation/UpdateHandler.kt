/*
 * Receiver that refreshes the widget after an app update, reacting to this app's
 * MY_PACKAGE_REPLACED broadcast or to PACKAGE_REPLACED only when its data names this package.
 */
package belrevia.widget.new_members.impl.presentation

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import belrevia.widget.new_members.impl.refreshWidget

class UpdateHandler : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        try {
            intent?.action?.let { action ->
                if (context != null) {
                    // Matched ignoring case, while the PACKAGE_REPLACED check below is an exact
                    // comparison.
                    if (action.equals(
                            Intent.ACTION_MY_PACKAGE_REPLACED, ignoreCase = true
                        )
                    ) {
                        context.refreshWidget()
                        return
                    }

                    // Only react when the replaced package is this app itself
                    if (action == Intent.ACTION_PACKAGE_REPLACED) {
                        // PACKAGE_REPLACED carries a package: URI, so schemeSpecificPart is the
                        // package name, e.g. package:example.app yields example.app.
                        if (intent?.data?.schemeSpecificPart == context.packageName) {
                            context.refreshWidget()
                            return
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Exceptions are printed and the receiver returns normally.
            e.printStackTrace()
        }
    }
}
