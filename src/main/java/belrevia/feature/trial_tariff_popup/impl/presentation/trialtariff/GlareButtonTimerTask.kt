/*
 * Runs on the Timer's background thread and moves to the UI thread to start the button's glare
 * sweep; the context must be an Activity, or the cast throws.
 */
package belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff

import android.app.Activity
import android.content.Context
import java.util.TimerTask

class GlareButtonTimerTask(
    private val context: Context,
    private val button: GlareButton
) : TimerTask() {
    override fun run() {
        (context as Activity).runOnUiThread {
            startGlareOnUi(button)
        }
    }

    private fun startGlareOnUi(button: GlareButton) {
        button.startGlare()
    }
}
