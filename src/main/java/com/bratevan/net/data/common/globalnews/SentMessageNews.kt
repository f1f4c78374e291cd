package com.bratevan.net.data.common.globalnews

import com.bratevan.net.models.entities.main.chat.SentMessageData

/**
 * A message this member sent to userId, with the chat status that came back; the chat list hears
 * it as the app events' SentMessageNews.
 */
data class SentMessageNews(
    val userId: Int,
    val sentMessageData: SentMessageData
) : belrevia.feature.app_events.api.news.SentMessageNews() {
    val result: SentMessageData get() = sentMessageData
}
