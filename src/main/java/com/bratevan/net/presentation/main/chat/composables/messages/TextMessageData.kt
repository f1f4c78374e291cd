/*
 * Holds a text message's content and whether it was edited, with hand-written value equality so
 * that two instances match when both fields match.
 */
package com.bratevan.net.presentation.main.chat.composables.messages

class TextMessageData(
    val textMessage: String,
    val isEdited: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is TextMessageData) return false

        if (textMessage != other.textMessage) return false
        if (isEdited != other.isEdited) return false

        return true
    }

    /**
     * Hashes the same two fields as equals, in the same order, so equal instances hash alike.
     */
    override fun hashCode(): Int {
        var result = textMessage.hashCode()
        result = 31 * result + isEdited.hashCode()

        return result
    }

    override fun toString(): String {
        return "TextMessageData(textMessage=$textMessage, isEdited=$isEdited)"
    }
}
