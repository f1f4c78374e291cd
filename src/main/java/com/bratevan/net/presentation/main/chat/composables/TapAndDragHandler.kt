/*
 * Runs one press from first down to release. It marks the item held at full alpha and schedules
 * onLongPress after hideDelayMillis. Any horizontal movement goes through DragChangeHandler. On
 * release, if the held flag is still set, the press length chooses between a long press and a tap
 * followed by cancel. After the first down, every path ends by stamping the last tap time.
 */
package com.bratevan.net.presentation.main.chat.composables

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.awaitDragOrCancellation
import androidx.compose.foundation.gestures.horizontalDrag
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import java.util.Timer

class TapAndDragHandler(
    private val isTapIgnored: () -> Boolean,
    private val onPress: () -> Unit,
    private val onLongPress: () -> Unit,
    private val onTap: () -> Unit,
    private val onCancel: () -> Unit,
    private val lastTapTime: MutableLongState,
    private val heldState: MutableState<Boolean>,
    private val alphaState: MutableFloatState,
    private val hideDelayMillis: Long,
    private val hideTimerState: MutableState<Timer?>,
    private val isSwipeable: Boolean,
    private val fadeState: MutableFloatState,
    private val widthState: MutableFloatState,
) : suspend (AwaitPointerEventScope) -> Unit {

    override suspend fun invoke(pointerScope: AwaitPointerEventScope) {
        val down = pointerScope.awaitFirstDown()

        // An ignored tap only records the time. The press handling below is skipped.
        if (isTapIgnored()) {
            lastTapTime.setLastTapTime(System.currentTimeMillis())
            return
        }

        // onPress runs before the held flag and alpha are set, so it sees the state left by the
        // previous gesture.
        onPress()
        heldState.setHeld(true)
        alphaState.setAlpha(1f)

        // Ensure any previous timer is cleared.
        val hideTimer = Timer()
        // Cancel stops the old timer's pending task and purge drops cancelled tasks from its
        // queue. The new timer is stored only afterwards, so the state ends up pointing at the
        // timer that holds this press's task.
        hideTimerState.readHideTimer()?.cancel()
        hideTimerState.readHideTimer()?.purge()
        hideTimerState.setHideTimer(hideTimer)

        hideTimer.schedule(
            ScheduledHideTask(
                onLongPress,
                lastTapTime
            ),
            hideDelayMillis
        )

        val startTime = System.currentTimeMillis()

        // Suspends until the press ends; each horizontal move in between goes, one step at a time,
        // to DragChangeHandler.
        pointerScope.awaitDragOrCancellation(down.id)?.let { drag ->
            pointerScope.horizontalDrag(
                drag.id,
                DragChangeHandler(
                    isSwipeable,
                    onCancel,
                    fadeState,
                    widthState,
                    alphaState,
                    lastTapTime
                )
            )
        }
        // Measured from just after scheduling the timer until release, so time spent dragging
        // counts toward the press length.
        val duration = System.currentTimeMillis() - startTime

        // Still held → decide…
        if (heldState.readHeld()) {
            // A 1500 ms hold takes the long-press branch, while a 300 ms press calls onTap then
            // onCancel. Exactly 1100 ms counts as a tap.
            if (duration > 1_100) {
                onLongPress()
            } else {
                onTap()
                onCancel()
            }
        }

        // Stamped even when the held flag is false here and neither branch ran.
        lastTapTime.setLastTapTime(System.currentTimeMillis())
    }
}
