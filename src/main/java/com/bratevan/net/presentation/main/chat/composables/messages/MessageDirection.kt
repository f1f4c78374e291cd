package com.bratevan.net.presentation.main.chat.composables.messages

/**
 * Which side a message is on: Incoming from the other member, Outcoming from the owner.
 */
sealed class MessageDirection {
    data object Incoming : MessageDirection()
    data object Outcoming : MessageDirection()
}
