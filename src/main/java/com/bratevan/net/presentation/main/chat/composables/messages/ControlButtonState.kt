/*
 * Closed set of six singleton states for a message's control button, covering playback, transfer
 * and error states.
 */
package com.bratevan.net.presentation.main.chat.composables.messages

sealed class ControlButtonState {

    object Playing : ControlButtonState()
    object Uploading : ControlButtonState()
    object Downloading : ControlButtonState()
    object Paused : ControlButtonState()
    object DownloadingError : ControlButtonState()
    object Error : ControlButtonState()
}
