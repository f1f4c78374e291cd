/*
 * Runs on the Timer's background thread and moves to the UI thread to play the button's bounce;
 * the context must be an Activity, or the cast throws.
 */
package belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff

import android.app.Activity
import android.content.Context
import java.util.TimerTask

class JellyButtonTimerTask(
    private val context: Context,
    private val button: JellyButton
) : TimerTask() {
    override fun run() {
        (context as Activity).runOnUiThread {
            playBounceOnUi(button)
        }
    }

    private fun playBounceOnUi(button: JellyButton) {
        button.playBounce()
    }
}
