/*
 * Handles a mark-as-read response that carries a counter by writing its count into the
 * repository's new-events store and broadcasting ReadNewMessagesFromUserNews for the user, then
 * returning true. Without a counter it returns false and changes nothing.
 */
package com.bratevan.net.data.main.chat

import com.bratevan.net.models.network.main.chat.MarkMessagesAsReadResultNetwork
import belrevia.feature.app_events.api.news.ReadNewMessagesFromUserNews

internal class MarkMessagesAsReadResult(
    private val impl: ChatRepositoryImpl,
    private val userId: Int
) : (MarkMessagesAsReadResultNetwork) -> Boolean {
    override fun invoke(it: MarkMessagesAsReadResultNetwork): Boolean =
        it.counter?.let { counter ->
            impl.newEventsCounterDataStore.updateMessages(counter.count)
            impl.globalNews.sendNews(ReadNewMessagesFromUserNews(userId))
            true
        } ?: false
}
