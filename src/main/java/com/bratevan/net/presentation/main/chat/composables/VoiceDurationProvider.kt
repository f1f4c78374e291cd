/*
 * Chooses the time label for a voice message from the view model's current state, using the entry
 * for the message's localId.
 */
package com.bratevan.net.presentation.main.chat.composables

import androidx.compose.runtime.State
import com.bratevan.net.presentation.main.chat.composables.messages.MessageType
import com.bratevan.net.presentation.main.chat.voices.VoicesViewModel

internal class VoiceDurationProvider(
    private val voices: State<VoicesViewModel>,
    private val message: MessageType
) : () -> String {

    override fun invoke(): String {
        return voices.value.state[message.localId]?.let {
            // Elapsed text shows while playing or once progress is above zero, for example 0.4. At
            // exactly 0f while not playing, the total duration shows instead, and a missing entry
            // yields an empty string.
            if (it.isPlaying || it.progress > 0f) it.progressFormatted else it.durationFormatted
        }.orEmpty()
    }
}
