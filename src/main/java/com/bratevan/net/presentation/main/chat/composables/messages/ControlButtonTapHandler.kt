/*
 * Maps a tap on a control button to one action, chosen only by the ControlButtonState fixed at
 * construction; the tap offset is never read.
 */
package com.bratevan.net.presentation.main.chat.composables.messages

import androidx.compose.ui.geometry.Offset

internal class ControlButtonTapHandler(
    private val state: ControlButtonState,
    private val onCancel: () -> Unit,
    private val onRetry: () -> Unit,
    private val onResume: () -> Unit,
    private val onPause: () -> Unit
) : (Offset) -> Unit {

    override fun invoke(offset: Offset) {
        // Downloading, Error and Uploading all cancel, DownloadingError retries, Paused resumes
        // and Playing pauses; any other state makes the tap do nothing.
        if (
            state == ControlButtonState.Downloading ||
            state == ControlButtonState.Error ||
            state == ControlButtonState.Uploading
        ) {
            onCancel()
        } else if (state == ControlButtonState.DownloadingError) {
            onRetry()
        } else if (state == ControlButtonState.Paused) {
            onResume()
        } else if (state == ControlButtonState.Playing) {
            onPause()
        }
    }
}
