/*
 * Turns a no-argument control button click into a ClickControlButtonMessage event. The event
 * carries this message's local id and goes to the given handler.
 */
package com.bratevan.net.presentation.main.chat.composables

import com.bratevan.net.presentation.main.chat.UIEvent
import com.bratevan.net.presentation.main.chat.composables.messages.MessageType

internal class VoiceMessageOutControlClick(
    private val onEvent: (UIEvent) -> Unit,
    private val messageType: MessageType,
) : () -> Unit {
    override fun invoke() {
        onEvent(UIEvent.ClickControlButtonMessage(messageType.localId))
    }
}
