package com.bratevan.net.models.entities.main.chat

/**
 * One page of a chat with its status; hasMore tells whether older messages remain.
 */
data class PortionMessages(
    val portionData: PortionData,
    val hasMore: Boolean
) {
    fun hasMore() = hasMore

    data class PortionData(
        val chatStatus: ChatStatus,
        val messages: List<Message>
    ) {
        val status: ChatStatus get() = chatStatus
    }
}
