package com.bratevan.net.presentation.main.chat.voices

/**
 * Clicks on the controls of a voice message; each carries the message's localId.
 */
sealed class VoicesUIEvent {
    data class ClickDownloadVoiceButton(val messageId: Long) : VoicesUIEvent()
    data class ClickPlayVoiceButton(val messageId: Long) : VoicesUIEvent()
    data class ClickPauseVoiceButton(val messageId: Long) : VoicesUIEvent()
}
