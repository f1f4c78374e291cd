package belrevia.feature.chat_list.api.domain

import belrevia.core.network.api.domain.models.core.EntityWrapper
import belrevia.feature.chat_list.api.models.DialogItemEntity
import belrevia.feature.chat_list.api.models.MessagesFilter
import belrevia.feature.chat_list.api.models.UsersFilter
import io.reactivex.Observable

/**
 * Chat list requests. Every call wraps the backend answer in an EntityWrapper; the load calls
 * unwrap the dialogs of one page.
 */
interface ChatListDataSource {

    fun getDialogsPortion(
        messagesFilter: MessagesFilter,
        usersFilter: UsersFilter,
        size: Int,
        page: Int
    ): Observable<EntityWrapper<*>>

    fun deleteDialog(username: String): Observable<EntityWrapper<*>>

    fun markAllMessagesAsRead(): Observable<EntityWrapper<*>>

    /**
     * The dialogs of one page; a failed page gives an empty list, which ends the paging.
     */
    fun loadChatList(
        messagesFilter: MessagesFilter,
        usersFilter: UsersFilter,
        size: Int,
        page: Int
    ): Observable<List<DialogItemEntity>> =
        getDialogsPortion(messagesFilter, usersFilter, size, page)
            .map { wrapper ->
                (wrapper.data as? Pair<*, *>)?.first
                    ?.let { list -> (list as List<*>).filterIsInstance<DialogItemEntity>() }
                    ?: emptyList()
            }

    /**
     * The first page of all dialogs.
     */
    fun observeChatList(): Observable<List<DialogItemEntity>> =
        loadChatList(MessagesFilter.All, UsersFilter.All, PAGE_SIZE, 1)

    /**
     * The dialog with one member, looked up in the first page of all dialogs; none gives an empty
     * list.
     */
    fun loadUserChat(username: String): Observable<List<DialogItemEntity>> =
        observeChatList().map { dialogs -> dialogs.filter { it.user.userName == username } }

    companion object {
        const val PAGE_SIZE = 12
    }
}
