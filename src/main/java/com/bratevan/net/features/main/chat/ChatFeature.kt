package com.bratevan.net.features.main.chat

import com.bratevan.net.models.entities.main.chat.Message

// Indices are looked up in the original list, not in the list being built.
internal fun List<Message>.mergeMessages(messages: List<Message>): List<Message> = this.toMutableList()
    .apply {
        // Walking in reverse makes unknown messages, each inserted at the front, keep their given
        // order: old [a,b] plus new [x,y] gives [x,y,a,b]. A message with a known id replaces the
        // old one in place.
        messages.reversed().forEach { newMessage ->
            this@mergeMessages.indexOfFirst { oldMessage -> oldMessage.id == newMessage.id }
                .let { index ->
                    if (index < 0) {
                        add(0, newMessage)
                    } else {
                        set(index, newMessage)
                    }
                }
        }
    }

internal fun Iterable<Message>.removeByDate(date: Long): ArrayList<Message> = ArrayList<Message>()
    .apply {
        // This always builds a new list; the receiver is never changed.
        addAll(this@removeByDate)
        // Every message with this date is removed, not just the first.
        removeAll { it.date == date }
    }

/**
 * Matches by date, so every message sharing the new message's date is replaced.
 */
internal fun Iterable<Message>.replaceMessage(new: Message): List<Message> =
    map { message ->
        if (message.date == new.date)
            new
        else
            message
    }

internal fun Iterable<Message>.replaceMessageByDate(date: Long, new: Message): List<Message> =
    map { message ->
        if (message.date == date)
            new
        else
            message
    }

internal fun Iterable<Message>.applyPhotoUrls(
    isBlur: Boolean,
    urls: Map<Long, String>
): List<Message> = this.map { message ->
    if (message.type is Message.Type.Photo && message.direction is Message.Direction.Inbox) {
        // Inbox photos with no URL in the map are left unchanged.
        val newUrl = urls[message.messageId]
        if (newUrl != null) {

            val photo: Message.Type.Photo = (message.type as Message.Type.Photo)
            val newParams = photo.params.copy(
                blur = isBlur,
                url = newUrl
            )
            val newPhoto: Message.Type.Photo = photo.copy(params = newParams)
            return@map message.copy(type = newPhoto)
        } else return@map message
    } else return@map message
}
