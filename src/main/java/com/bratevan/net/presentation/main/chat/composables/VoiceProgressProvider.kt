/*
 * Reads the playback progress for the message's localId from the view model's current state on
 * each call, and returns 0f when no entry exists.
 */
package com.bratevan.net.presentation.main.chat.composables

import androidx.compose.runtime.State
import com.bratevan.net.presentation.main.chat.composables.messages.MessageType
import com.bratevan.net.presentation.main.chat.voices.VoicesViewModel

internal class VoiceProgressProvider(
    private val voices: State<VoicesViewModel>,
    private val message: MessageType
) : () -> Float {

    override fun invoke(): Float {
        return voices.value.state[message.localId]?.progress ?: 0f
    }
}
