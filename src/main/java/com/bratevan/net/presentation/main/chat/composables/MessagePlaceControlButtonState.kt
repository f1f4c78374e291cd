/*
 * Maps the voice state that VoicesViewModel keeps for one message's local id to the control button
 * state shown for that message. Each call reads the State's current value.
 */
package com.bratevan.net.presentation.main.chat.composables

import androidx.compose.runtime.State
import com.bratevan.net.presentation.main.chat.composables.messages.ControlButtonState
import com.bratevan.net.presentation.main.chat.composables.messages.MessageType
import com.bratevan.net.presentation.main.chat.voices.VoicesViewModel

internal class MessagePlaceControlButtonState(
    private val voicesViewModelState: State<VoicesViewModel>,
    private val messageType: MessageType,
) : () -> ControlButtonState {
    override fun invoke(): ControlButtonState {
        // A voice message without a state yet is shown as still downloading
        return if (voicesViewModelState.value.state[messageType.localId] == null ||
            voicesViewModelState.value.state[messageType.localId]?.isDownloading == true) {

            ControlButtonState.Downloading
        } else if (voicesViewModelState.value.state[messageType.localId]?.isDownloadingError == true) {

            // This is checked after the downloading flag, so an entry flagged both downloading and
            // failed shows Downloading.
            ControlButtonState.DownloadingError
        } else if (voicesViewModelState.value.state[messageType.localId]?.isPlaying == true) {

            // Playing wins only when neither download flag is set. Any other entry, for example
            // one with every flag false, falls through to Paused.
            ControlButtonState.Playing
        } else ControlButtonState.Paused
    }
}
