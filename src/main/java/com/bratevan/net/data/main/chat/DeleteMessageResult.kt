/*
 * On a delete-message response, broadcasts a ChangeOutboxMessageNews of type Delete through the
 * repository's globalNews and returns true. The userId and messageId come from construction, and
 * the response object itself is not read.
 */
package com.bratevan.net.data.main.chat

import com.bratevan.net.models.network.main.chat.DeleteMessageResultNetwork
import belrevia.feature.app_events.api.news.ChangeOutboxMessageNews

internal class DeleteMessageResult(
    private val repository: ChatRepositoryImpl,
    private val userId: Int,
    private val messageId: Int
) : (DeleteMessageResultNetwork) -> Boolean {
    override fun invoke(it: DeleteMessageResultNetwork): Boolean {
        repository.globalNews
            .sendNews(
                ChangeOutboxMessageNews(
                    ChangeOutboxMessageNews.ChangeType.Delete(
                        userId,
                        messageId
                    )
                )
            )
        return true
    }

}
