/*
 * Produces the time text shown beside a voice message, read afresh from the current
 * VoicesViewModel on each call.
 */
package com.bratevan.net.presentation.main.chat.composables

import androidx.compose.runtime.State
import com.bratevan.net.presentation.main.chat.composables.messages.MessageType
import com.bratevan.net.presentation.main.chat.voices.VoicesViewModel

internal class MessagePlaceDurationFormatted(
    private val voicesViewModelState: State<VoicesViewModel>,
    private val messageType: MessageType,
) : () -> String? {
    override fun invoke(): String? {
        val state = voicesViewModelState.value.state[messageType.localId]
        // With no entry for the id, state is null and the isPlaying check fails. The result is
        // then an empty string rather than null.
        return if (state?.isPlaying == true) state.progressFormatted else {
            state?.durationFormatted ?: ""
        }
    }
}
