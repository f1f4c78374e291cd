package com.bratevan.net.presentation.main.chat.composables.messages

/**
 * Delivery status of an outgoing message; ErrorWithRepeat is an error that may be sent again.
 */
sealed class MessageStatus {
    data object Sending : MessageStatus()
    data object Sent : MessageStatus()
    data object Read : MessageStatus()
    data object Error : MessageStatus()
    data object ErrorWithRepeat : MessageStatus()
}
