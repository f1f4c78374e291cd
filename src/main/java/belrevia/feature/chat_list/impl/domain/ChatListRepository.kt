package belrevia.feature.chat_list.impl.domain

import belrevia.core.network.api.domain.models.core.EntityWrapper
import belrevia.core.utils.domain.models.Gender
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.chat_list.api.models.DialogItemEntity
import belrevia.feature.chat_list.api.models.MessagesFilter
import belrevia.feature.chat_list.api.models.UsersFilter
import io.reactivex.Observable

/**
 * What the chat list screen reads and does. The names the dialogs feature calls are joined here
 * to the members the repository implements.
 */
interface ChatListRepository {

    fun getGender(): Gender

    fun isHighlightedInPast(): Boolean

    fun hasPaidSubscription(): Boolean

    fun loadChatList(
        messagesFilter: MessagesFilter,
        usersFilter: UsersFilter,
        size: Int,
        page: Int
    ): Observable<List<DialogItemEntity>>

    fun observeChatList(): Observable<List<DialogItemEntity>>

    fun loadUserChat(username: String): Observable<List<DialogItemEntity>>

    fun getGlobalNewsRelay(): Observable<GlobalNewsDataSource.GlobalNews>

    fun hasNewEvents(): Boolean

    fun isPushNotificationsAllowed(): Boolean

    fun getPushNotifyWarningCloseTime(): Long

    fun savePushNotifyWarningCloseTime()

    fun turnOnPushNotifications(): Observable<*>

    fun postPushNotificationSwitchChange()

    fun isMessagePushNotificationsEnabledOnProfile(readCache: Boolean): Observable<Boolean>

    fun deleteDialog(username: String): Observable<EntityWrapper<*>>

    fun markAllMessagesAsRead(): Observable<EntityWrapper<*>>

    fun getMyGender(): Gender = getGender()

    fun isMyProfileHighlightedInPast(): Boolean = isHighlightedInPast()

    fun observeGlobalNews(): Observable<GlobalNewsDataSource.GlobalNews> = getGlobalNewsRelay()

    fun getPortion(
        messagesFilter: MessagesFilter,
        usersFilter: UsersFilter,
        size: Int,
        page: Int
    ): Observable<List<DialogItemEntity>> = loadChatList(messagesFilter, usersFilter, size, page)

    /**
     * An ad can be closed only with a paid subscription.
     */
    fun isAdCloseable(): Boolean = hasPaidSubscription()

    /**
     * Marking all as read is offered while there are new events.
     */
    fun isMarkAllMessagesAsReadEnabled(): Boolean = hasNewEvents()

    /**
     * The time the push warning was put off; 0 when never.
     */
    fun getPushNotifyWarningTime(): Long = getPushNotifyWarningCloseTime()

    fun remindTurnOnPushNotifyLater() = savePushNotifyWarningCloseTime()

    /**
     * Whether the system lets the app show notifications.
     */
    fun isPushNotificationEnabled(): Boolean = isPushNotificationsAllowed()

    fun observePushNotifyWarning(readCache: Boolean): Observable<Boolean> =
        isMessagePushNotificationsEnabledOnProfile(readCache)

    fun observeTurnOnPushNotify(): Observable<*> = turnOnPushNotifications()

    fun updatePushNotifyWarningStatus() = postPushNotificationSwitchChange()
}
