package com.bratevan.net.presentation.main.chat.composables.messages

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Rect

// Named reads and writes of the measured bounds of a voice bubble, in root coordinates.

internal fun MutableState<Rect>.inBubbleBounds(): Rect = value

internal fun MutableState<Rect>.setInBubbleBounds(bounds: Rect) {
    value = bounds
}

internal fun MutableState<Rect>.outBubbleBounds(): Rect = value

internal fun MutableState<Rect>.setOutBubbleBounds(bounds: Rect) {
    value = bounds
}
