/*
 * Turns chat-list network calls into observables of EntityWrapper for the chat list feature. Each
 * public method creates its own ResponseToWrapperHandler, calls ChatListApiService, wraps the
 * response, and turns any error into a wrapper, so subscribers get an error wrapper instead of an
 * onError signal. Dialog pages go through parseDialogList, which replaces missing network fields
 * with defaults and compares sender ids with the current profile id. Marking all messages as read
 * also sends a global news item and resets the local message counter.
 */
package belrevia.feature.chat_list.impl.data

import belrevia.core.network.api.ChatListApiService
import belrevia.core.network.api.domain.models.chat_list.DialogListNetwork
import belrevia.core.network.api.domain.models.core.EntityWrapper
import belrevia.core.network.api.domain.models.core.ResponseToWrapperHandler
import belrevia.core.profile.api.domain.models.MessageType
import belrevia.core.profile.api.domain.models.Photo
import belrevia.core.profile.api.domain.models.Role
import belrevia.core.utils.domain.models.Gender
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.app_events.api.news.ReadAllNewMessagesNews
import belrevia.feature.chat_list.api.domain.ChatListDataSource
import belrevia.feature.chat_list.api.models.DialogItemEntity
import belrevia.feature.chat_list.api.models.MessagesFilter
import belrevia.feature.chat_list.api.models.UsersFilter
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import belrevia.feature.new_events_counter.api.domain.NewEventsCounterDataStore
import io.reactivex.Observable

/**
 * Holds no mutable state of its own; the profile source is read on every parse, and the news and
 * counter stores are touched only by markAllMessagesAsRead.
 */
class ChatListDataSourceImpl(
    private val chatListApiService: ChatListApiService,
    private val myProfileDataSource: MyProfileDataSource,
    private val globalNewsDataSource: GlobalNewsDataSource,
    private val newEventsCounterDataStore: NewEventsCounterDataStore,
) : ChatListDataSource {

    /**
     * Returns null for null input. Otherwise it takes the largest thumbnail that is present,
     * trying 500x500, then 250x250, then 120x180, and falls back to an empty string. For example,
     * if thumb500x500 is null and thumb250x250 is "a", the thumbnail is "a". The avatar flag is
     * true only when isAvatar equals 1.
     */
    private fun toPhoto(photoNetwork: DialogListNetwork.DialogNetwork.UserNetwork.PhotoNetwork?): Photo? {
        photoNetwork ?: return null

        return Photo(
            0,
            photoNetwork.photo ?: "",
            (photoNetwork.thumb500x500 ?: photoNetwork.thumb250x250 ?: photoNetwork.thumb120x180)
                ?: "",
            photoNetwork.order ?: 0,
            false,
            photoNetwork.isAvatar == 1,
            false
        )
    }

    /**
     * Returns null when the response is missing or not successful. Otherwise it returns the parsed
     * dialogs and a flag that is true only when nextPage is exactly false, so a null nextPage
     * counts as more pages remaining. A null contacts list gives an empty page.
     */
    private fun parseDialogList(dialogListNetwork: DialogListNetwork?): Pair<ArrayList<DialogItemEntity>, Boolean>? {
        if (dialogListNetwork != null && dialogListNetwork.isSuccess) {
            val dialogItemEntityList = ArrayList<DialogItemEntity>()

            for (dialog in dialogListNetwork.contacts.orEmpty()) {
                val total = dialog.totalMessages ?: 0
                val unread = dialog.unreadMessages ?: 0
                val order = dialog.order ?: 0
                val summary = dialog.lastMessage?.text ?: ""
                // A Message is built only when lastMessage exists. An unrecognised msgType maps to
                // Text, and an unrecognised msgStatus maps to None.
                val dialogMessage = dialog.lastMessage?.run {
                    DialogItemEntity.Message(
                        msgId ?: 0,
                        text ?: "",
                        when (msgType) {
                            "image_media" -> MessageType.Image
                            "voice_media" -> MessageType.Voice
                            else -> MessageType.Text
                        },
                        when (msgStatus) {
                            "delete" -> DialogItemEntity.Message.Status.Deleted
                            "edit" -> DialogItemEntity.Message.Status.Edited
                            else -> DialogItemEntity.Message.Status.None
                        },
                        when {
                            // Only user's messages
                            senderId != myProfileDataSource.myProfile.id -> DialogItemEntity.Message.OutboxStatus.None
                            // This branch is reached only when senderId equals the current profile
                            // id. A viewed value other than 1, including null, gives Sent.
                            viewed == 1 -> DialogItemEntity.Message.OutboxStatus.Read
                            else -> DialogItemEntity.Message.OutboxStatus.Sent
                        }
                    )
                }
                // A dialog with a null user throws here. The exception fails the map step in
                // getDialogsPortion, so the whole page becomes the error wrapper.
                val user = dialog.user!!.let {
                    DialogItemEntity.User(
                        id = it.memberId ?: 0,
                        userName = it.userName ?: "",
                        name = it.name ?: "",
                        age = it.age ?: 0,
                        gender = when (it.gender?.id) {
                            1 -> Gender.Male
                            2 -> Gender.Female
                            else -> Gender.Male // fallback to male
                        },
                        onlineAgo = it.onlineAgo ?: "",
                        isOnline = it.online == 1,
                        isHighlighted = it.bold == 1,
                        highlightTitle = it.boldTitle ?: "",
                        isFavorite = it.favoriteStatus == 1,
                        totalPhotos = it.totalPhotos ?: 0,
                        mainPhoto = toPhoto(it.mainPhoto),
                        photos = it.boldPhotos?.let {
                            // When boldPhotos is present, each entry goes through toPhoto with !!,
                            // so a null entry throws. An empty boldPhotos list gives an empty list
                            // and does not fall back to the main photo. When boldPhotos is absent,
                            // the result is a one-item list holding the main photo, or null if
                            // there is no main photo.
                            arrayListOf<Photo>().also { photos ->
                                it.forEach { photo ->
                                    photos.add(toPhoto(photo)!!)
                                }
                            }
                        } ?: toPhoto(it.mainPhoto)?.let { arrayListOf(it) },
                        isVerified = it.profileVerified == 1,
                        role = if (it.role == "support") Role.Support else Role.User
                    )
                }

                // Dialogs are added in the order the server returns them.
                dialogItemEntityList.add(
                    DialogItemEntity(
                        total,
                        unread,
                        order,
                        dialogMessage,
                        summary,
                        user
                    )
                )
            }

            return Pair(dialogItemEntityList, dialogListNetwork.nextPage == false)
        }
        return null
    }

    override fun getDialogsPortion(
        messagesFilter: MessagesFilter,
        usersFilter: UsersFilter,
        size: Int,
        page: Int
    ): Observable<EntityWrapper<*>> {
        val wrapperHandler = ResponseToWrapperHandler()

        // The when is exhaustive, so adding a new UsersFilter value will not compile until it is
        // mapped to an API type string.
        val sortOrder = when (usersFilter) {
            UsersFilter.All -> "all"
            UsersFilter.ActiveOnly -> "active"
            UsersFilter.FavoritesOnly -> "favorites"
            UsersFilter.OnlineOnly -> "online"
        }

        // NewOnly sends unread=1 and All sends 0.
        val viewedOnly = when (messagesFilter) {
            MessagesFilter.All -> 0
            MessagesFilter.NewOnly -> 1
        }

        return chatListApiService.taskGetDialogList(type = sortOrder, unread = viewedOnly, page = page, perPage = size)
            .map<EntityWrapper<*>> {
                // parseDialogList may return null, and that null is passed to fromResponse as the
                // data.
                wrapperHandler.fromResponse(it, parseDialogList(it))
            }
            .onErrorReturn {
                // The stack trace is printed, then the throwable becomes a wrapper, so the stream
                // completes normally.
                it.printStackTrace()
                wrapperHandler.fromThrowable(it)
            }
    }

    override fun deleteDialog(username: String): Observable<EntityWrapper<*>> {
        val wrapperHandler = ResponseToWrapperHandler()

        return chatListApiService.taskDeleteDialog(username = username)
            .map<EntityWrapper<*>> {
                // The payload is always true; success or failure is carried in the wrapper state
                // built from the response.
                wrapperHandler.fromResponse(it, true)
            }
            .onErrorReturn {
                it.printStackTrace()
                wrapperHandler.fromThrowable(it)
            }
    }

    override fun markAllMessagesAsRead(): Observable<EntityWrapper<*>> {
        val wrapperHandler = ResponseToWrapperHandler()

        return chatListApiService.taskMarkAllMessagesAsRead()
            .map<EntityWrapper<*>> {
                wrapperHandler.fromResponse(it, true)
            }
            .map {
                // Отсылаем глобальную новость о прочтении всех сообщений
                if (it.state.isSuccess) {
                    // Runs only when the request succeeded. The news goes out
                    // first, then the local unread counter is set to zero.
                    globalNewsDataSource.sendNews(ReadAllNewMessagesNews())
                    newEventsCounterDataStore.updateMessages(0)
                }

                // The wrapper passes through unchanged, so the side effects above do not change
                // what subscribers receive.
                it
            }
            .onErrorReturn {
                // An exception from sendNews or updateMessages also ends up here. In that case an
                // error wrapper is emitted even though the server call itself succeeded.
                it.printStackTrace()
                wrapperHandler.fromThrowable(it)
            }
    }
}
