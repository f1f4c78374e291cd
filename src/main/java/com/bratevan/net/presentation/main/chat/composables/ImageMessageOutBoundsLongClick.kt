/*
 * Combines a bounds callback and a long-click handler into one (Rect) -> Unit. Each call first
 * passes on the measured bounds, then sends a LongClickMessage event with this message's local id.
 */
package com.bratevan.net.presentation.main.chat.composables

import androidx.compose.ui.geometry.Rect
import com.bratevan.net.presentation.main.chat.UIEvent
import com.bratevan.net.presentation.main.chat.composables.messages.MessageType

internal class ImageMessageOutBoundsLongClick(
    private val onBounds: (Rect) -> Unit,
    private val onLongClick: (UIEvent) -> Unit,
    private val messageType: MessageType,
) : (Rect) -> Unit {
    override fun invoke(bounds: Rect) {
        onBounds(bounds)
        onLongClick(UIEvent.LongClickMessage(messageType.localId))
    }
}
