/*
 * Pointer-input block that builds one TapAndDragHandler from its callbacks and shared states. It
 * hands every gesture in turn to that handler. Because the handler holds only fixed references,
 * anything carried from one gesture to the next, such as the last tap time, held flag, alpha,
 * offset, width or hide timer, lives in the passed-in state objects.
 */
package com.bratevan.net.presentation.main.chat.composables

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import java.util.Timer

class TapAndDragGestureLoop(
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
) : suspend (PointerInputScope) -> Unit {

    override suspend fun invoke(pointerInputScope: PointerInputScope) {
        // awaitEachGesture reruns the handler for each new gesture and waits until all pointers
        // are up before starting the next one. It keeps looping until the pointer-input coroutine
        // is cancelled.
        pointerInputScope.awaitEachGesture(
            TapAndDragHandler(
                isTapIgnored = isTapIgnored,
                onPress = onPress,
                onLongPress = onLongPress,
                onTap = onTap,
                onCancel = onCancel,
                lastTapTime = lastTapTime,
                heldState = heldState,
                alphaState = alphaState,
                hideDelayMillis = hideDelayMillis,
                hideTimerState = hideTimerState,
                isSwipeable = isSwipeable,
                fadeState = fadeState,
                widthState = widthState
            )
        )
    }
}
