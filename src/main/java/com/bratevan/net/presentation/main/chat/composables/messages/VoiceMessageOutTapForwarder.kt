/*
 * Turns a tap into a call to onForward with the out-bubble bounds currently read from the bounds
 * state; the tap offset is ignored.
 */
package com.bratevan.net.presentation.main.chat.composables.messages

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect

internal class VoiceMessageOutTapForwarder(
    private val onForward: (Rect) -> Unit,
    private val bounds: MutableState<Rect>
) : (Offset) -> Unit {

    override fun invoke(offset: Offset) {
        onForward(bounds.outBubbleBounds())
    }
}
