/*
 * Sends a ClickPauseVoiceButton event with this message's local id to the voice event handler.
 * This lets a button take a plain no-argument callback.
 */
package com.bratevan.net.presentation.main.chat.composables

import com.bratevan.net.presentation.main.chat.composables.messages.MessageType
import com.bratevan.net.presentation.main.chat.voices.VoicesUIEvent

internal class VoiceMessageInPauseClick(
    private val onEvent: (VoicesUIEvent) -> Unit,
    private val messageType: MessageType,
) : () -> Unit {
    override fun invoke() {
        onEvent(VoicesUIEvent.ClickPauseVoiceButton(messageType.localId))
    }
}
