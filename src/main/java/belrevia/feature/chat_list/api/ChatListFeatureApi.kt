/*
 * Public API of the chat-list feature, exposing its data source.
 */
package belrevia.feature.chat_list.api

import com.bratevan.module_injector.BaseAPI

import belrevia.feature.chat_list.api.domain.ChatListDataSource

interface ChatListFeatureApi: BaseAPI {
    val chatListDataSource: ChatListDataSource
}
