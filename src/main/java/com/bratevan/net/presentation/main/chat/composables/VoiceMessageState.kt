/*
 * Immutable snapshot of one voice message's download and playback; defaults mark it both
 * downloading and failed.
 */
package com.bratevan.net.presentation.main.chat.composables

data class VoiceMessageState(
	val isDownloading: Boolean = true,
	val isDownloadingError: Boolean = true,
	val downloadingErrorMessage: String = "",
	val isPlaying: Boolean = false,
	val progress: Float = 0f,
	val progressFormatted: String = "",
	val durationFormatted: String = "",
)
