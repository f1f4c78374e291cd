/*
 * Takes layout coordinates and records the element's root-relative x in offsetState, keeping the
 * stored y. It also writes the root-relative top and bottom into the out-bubble bounds held by
 * boundsState.
 */
package com.bratevan.net.presentation.main.chat.composables.messages

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.positionInRoot

internal class VoiceMessageOutPositionTracker(
    private val offsetState: MutableState<Offset>,
    private val boundsState: MutableState<Rect>
) : (LayoutCoordinates) -> Unit {

    override fun invoke(coordinates: LayoutCoordinates) {
        offsetState.value = offsetState.value.copy(x = coordinates.positionInRoot().x)
        // Only top and bottom are replaced; left and right keep the values read back through
        // outBubbleBounds.
        boundsState.setOutBubbleBounds(
            boundsState.outBubbleBounds().copy(
                top = coordinates.boundsInRoot().top,
                bottom = coordinates.boundsInRoot().bottom
            )
        )
    }
}
