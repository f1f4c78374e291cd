/*
 * Timer task that, when it fires on the Timer's background thread, calls onTimeout and then stamps
 * the current time into the shared last-tap state.
 */
package com.bratevan.net.presentation.main.chat.composables

import androidx.compose.runtime.MutableLongState
import java.util.TimerTask

class ScheduledHideTask(
    private val onTimeout: () -> Unit,
    private val lastTapTime: MutableLongState
) : TimerTask() {

    override fun run() {
        onTimeout()

        lastTapTime.setLastTapTime(System.currentTimeMillis())
    }
}
