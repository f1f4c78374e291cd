/*
 * A news event that carries a received chat message, the companion's id, and the conversation's
 * total and unread counts.
 */
package com.bratevan.net.data.common.globalnews

import com.bratevan.net.models.entities.main.chat.Message

class ReceivedMessageNews(
    val companionUserId: Int,
    val message: Message,
    val totalMessages: Int,
    val unreadMessages: Int
) : belrevia.feature.app_events.api.news.ReceivedMessageNews()
