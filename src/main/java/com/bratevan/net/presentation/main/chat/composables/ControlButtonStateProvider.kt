/*
 * Works out which control button state an outgoing voice message shows, by combining its send
 * status with the playback and download state from VoicesViewModel. It reads the State on every
 * call, so each invocation reflects current values.
 */
package com.bratevan.net.presentation.main.chat.composables

import androidx.compose.runtime.State
import com.bratevan.net.presentation.main.chat.composables.messages.ControlButtonState
import com.bratevan.net.presentation.main.chat.composables.messages.MessageStatus
import com.bratevan.net.presentation.main.chat.composables.messages.MessageType
import com.bratevan.net.presentation.main.chat.voices.VoicesViewModel

internal class ControlButtonStateProvider(
    private val message: MessageType,
    private val voices: State<VoicesViewModel>
) : () -> ControlButtonState {

    /**
     * The cast requires a VoiceMessageOut, and any other MessageType throws ClassCastException.
     */
    override fun invoke(): ControlButtonState = with(message as MessageType.VoiceMessageOut) {
        when {
            // Send status is checked before any voice state, so a Sending message shows Uploading
            // even if a voice entry exists.
            messageStatus == MessageStatus.Sending -> ControlButtonState.Uploading
            messageStatus == MessageStatus.Error ||
                    messageStatus == MessageStatus.ErrorWithRepeat -> ControlButtonState.Error
            else -> when {
                // No voice state yet, or the voice is still being downloaded
                voices.value.state[localId] == null ||
                        voices.value.state[localId]?.isDownloading == true -> {
                    ControlButtonState.Downloading
                }
                // The checks run in order. An entry that has both isDownloading and
                // isDownloadingError set reports Downloading, and one with only isDownloadingError
                // set reports DownloadingError.
                voices.value.state[localId]?.isDownloadingError == true -> {
                    ControlButtonState.DownloadingError
                }
                voices.value.state[localId]?.isPlaying == true -> {
                    ControlButtonState.Playing
                }
                else -> ControlButtonState.Paused
            }
        }
    }
}
