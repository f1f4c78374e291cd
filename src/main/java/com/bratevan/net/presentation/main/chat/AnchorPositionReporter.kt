/*
 * Layout callback that writes the element's vertical position, measured from the root layout, into
 * a shared float state on every layout pass.
 */
package com.bratevan.net.presentation.main.chat

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot

internal class AnchorPositionReporter(
    private val anchorOffsetState: MutableFloatState
) : (LayoutCoordinates) -> Unit {
    override fun invoke(layoutCoordinates: LayoutCoordinates) {
        anchorOffsetState.floatValue = layoutCoordinates.positionInRoot().y
    }
}
