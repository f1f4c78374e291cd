/*
 * Each extension gives a Compose state holder a named getter or setter that reads or writes its
 * single value directly. They attach to the state type rather than to one state, so readOffset and
 * readAlpha accept any MutableFloatState, and nothing but the caller ties a name to a particular
 * state.
 */
package com.bratevan.net.presentation.main.chat.composables

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import java.util.Timer

// Named reads and writes of the states the record-button gesture shares between its handlers.

internal fun MutableFloatState.readWidth(): Float = floatValue

internal fun MutableFloatState.readOffset(): Float = floatValue

internal fun MutableFloatState.setOffset(offset: Float) {
    floatValue = offset
}

internal fun MutableFloatState.readAlpha(): Float = floatValue

internal fun MutableFloatState.setAlpha(alpha: Float) {
    floatValue = alpha
}

internal fun MutableLongState.setLastTapTime(time: Long) {
    longValue = time
}

internal fun MutableState<Boolean>.readHeld(): Boolean = value

internal fun MutableState<Boolean>.setHeld(held: Boolean) {
    value = held
}

internal fun MutableState<Timer?>.readHideTimer(): Timer? = value

/**
 * This only swaps the stored reference and does not cancel the previous Timer, so a caller that
 * wants the old one stopped must cancel it before replacing it.
 */
internal fun MutableState<Timer?>.setHideTimer(timer: Timer?) {
    value = timer
}
