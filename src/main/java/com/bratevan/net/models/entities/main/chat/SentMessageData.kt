package com.bratevan.net.models.entities.main.chat

/**
 * The chat status after sending and the stored message, null when the server returned none.
 */
data class SentMessageData(
    val chatStatus: ChatStatus,
    val message: Message?
)
