package com.bratevan.net.presentation.main.chat.voices

import com.bratevan.net.features.main.chat.media.ChatMediaFeature

/**
 * Playback and download state of the voice messages, by message localId. A message without an
 * entry has not been reported by the player yet.
 */
data class VoicesViewModel(
    val state: Map<Long, ChatMediaFeature.State.MessageData?> = emptyMap()
)
