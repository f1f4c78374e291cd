package com.bratevan.net.data.common.globalnews

import com.bratevan.net.models.entities.main.chat.SentMessageData
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource

/**
 * A message this member sent to userId, with the chat status that came back.
 */
data class SentMessageNews(
    val userId: Int,
    val sentMessageData: SentMessageData
) : GlobalNewsDataSource.GlobalNews {
    val result: SentMessageData get() = sentMessageData
}
