/*
 * Returns the message bar's drag state to idle: it clears the active and dragging flags, zeroes
 * all three offsets, and stops and drops any timer.
 */
package com.bratevan.net.presentation.main.chat.composables

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import java.util.Timer

suspend inline fun resetMessageBarState(
    activeState: MutableState<Boolean>,
    draggingState: MutableState<Boolean>,
    startOffsetState: MutableFloatState,
    dragOffsetState: MutableFloatState,
    endOffsetState: MutableFloatState,
    timerState: MutableState<Timer?>
) {
    activeState.value = false
    draggingState.value = false
    startOffsetState.floatValue = 0f
    dragOffsetState.floatValue = 0f
    endOffsetState.floatValue = 0f
    // Cancelling stops any scheduled task from running again, and setting the state to null marks
    // that no timer is active; a null timer is skipped.
    timerState.value?.cancel()
    timerState.value?.purge()
    timerState.value = null
}
