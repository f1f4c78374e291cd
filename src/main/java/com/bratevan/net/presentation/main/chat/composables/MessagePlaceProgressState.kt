/*
 * Reads the playback progress for one message's local id from the current VoicesViewModel. It
 * gives 0f when that message has no voice state entry yet.
 */
package com.bratevan.net.presentation.main.chat.composables

import androidx.compose.runtime.State
import com.bratevan.net.presentation.main.chat.composables.messages.MessageType
import com.bratevan.net.presentation.main.chat.voices.VoicesViewModel

internal class MessagePlaceProgressState(
    private val voicesViewModelState: State<VoicesViewModel>,
    private val messageType: MessageType,
) : () -> Float {
    override fun invoke(): Float {
        return voicesViewModelState.value.state[messageType.localId]?.progress ?: 0f
    }
}
