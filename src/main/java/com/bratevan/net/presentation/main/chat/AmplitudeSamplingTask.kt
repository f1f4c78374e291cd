/*
 * Timer task that, on each tick, reads the peak amplitude from the fragment's recorder and sends a
 * bucketed level back to the fragment.
 */
package com.bratevan.net.presentation.main.chat

import java.util.TimerTask

class AmplitudeSamplingTask(private val fragment: ChatFragment) : TimerTask() {
    override fun run() {
        // With a null recorder the tick sends nothing.
        fragment.recorder?.let { recorder ->
            try {
                // For example, 1200 gives 25, 3000 gives 75, and anything below 999, negatives
                // included, gives 0.
                val amp = recorder.maxAmplitude
                // Maps the raw recorder amplitude to a level of 0, 25, 50, 75 or 100
                fragment.updateAmplitudeLevel(
                    when (amp) {
                        in 999..1499 -> 25
                        in 1500..2499 -> 50
                        in 2500..3499 -> 75
                        in 3500..Int.MAX_VALUE -> 100
                        else -> 0
                    }
                )
            } catch (e: IllegalStateException) {
                // When the read throws, no level is sent for this tick.
                e.printStackTrace()
            }
        }
    }
}
