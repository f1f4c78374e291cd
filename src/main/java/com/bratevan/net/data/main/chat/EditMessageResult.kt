/*
 * On an edit-message response, broadcasts a ChangeOutboxMessageNews with an Edit change carrying
 * the userId, messageId and messageText captured at construction.
 */
package com.bratevan.net.data.main.chat

import com.bratevan.net.models.network.main.chat.EditMessageResultNetwork
import belrevia.feature.app_events.api.news.ChangeOutboxMessageNews

internal class EditMessageResult(
    private val repository: ChatRepositoryImpl,
    private val userId: Int,
    private val messageId: Int,
    private val messageText: String
) : (EditMessageResultNetwork) -> Boolean {
    override fun invoke(it: EditMessageResultNetwork): Boolean {
        repository.globalNews
            .sendNews(
                ChangeOutboxMessageNews(
                    ChangeOutboxMessageNews.ChangeType.Edit(
                        userId,
                        messageId,
                        messageText
                    )
                )
            )
        // True is returned unconditionally, because no response field is read, so any response
        // reaching this function counts as an applied edit.
        return true
    }

}
