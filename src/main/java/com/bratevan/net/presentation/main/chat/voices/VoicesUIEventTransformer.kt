/*
 * Maps each voice-message click to the media feature Wish of the same kind, passing the message id
 * through unchanged; the when covers every event.
 */
package com.bratevan.net.presentation.main.chat.voices

import com.bratevan.net.features.main.chat.media.ChatMediaFeature.Wish

class VoicesUIEventTransformer : (VoicesUIEvent) -> Wish {

    override fun invoke(uiEvent: VoicesUIEvent): Wish = when (uiEvent) {
        is VoicesUIEvent.ClickDownloadVoiceButton -> Wish.Download(uiEvent.messageId)
        is VoicesUIEvent.ClickPlayVoiceButton -> Wish.Play(uiEvent.messageId)
        is VoicesUIEvent.ClickPauseVoiceButton -> Wish.Pause(uiEvent.messageId)
    }
}
