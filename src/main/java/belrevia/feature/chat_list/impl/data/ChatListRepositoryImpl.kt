/*
 * Serves the chat list screen by passing chat loading, dialog deletion and read-marking straight
 * to the chat list data source. Gender, past highlighting and subscription state are read from the
 * current profile on each call, with no caching here. Push state comes from push settings,
 * persisted preferences and the app settings block. The global news stream is narrowed to
 * chat-related events. Turning push on writes the setting and then posts a switch-change news,
 * which passes that same filter, so chat list subscribers hear of it.
 */
package belrevia.feature.chat_list.impl.data

import belrevia.core.app_preferences.api.domain.PersistentAppPreferencesDataSource
import belrevia.core.profile.api.domain.models.SubscriptionsOption
import belrevia.core.utils.domain.models.Gender
import belrevia.feature.advertising.api.domain.AdvertisingRepository
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.app_events.api.news.ChangeOutboxMessageNews
import belrevia.feature.app_events.api.news.ChangePushNotificationSwitchPosition
import belrevia.feature.app_events.api.news.ChangedSubscriptionStateNews
import belrevia.feature.app_events.api.news.ReadAllNewMessagesNews
import belrevia.feature.app_events.api.news.ReadNewMessagesFromUserNews
import belrevia.feature.app_events.api.news.ReceivedMessageNews
import belrevia.feature.app_events.api.news.SentMessageNews
import belrevia.feature.app_events.api.news.SwitchUserFavoriteStatusNews
import belrevia.feature.app_events.api.news.UnreadUserMessagesNews
import belrevia.feature.app_events.api.news.UserBlockNews
import belrevia.feature.app_events.api.news.UserReadMessagesNews
import belrevia.feature.app_events.api.news.UserTypingMessageNews
import belrevia.feature.app_settings.api.domain.AppSettingsDataSource
import belrevia.feature.app_settings.api.domain.models.SettingsBlock
import belrevia.feature.chat_list.api.domain.ChatListDataSource
import belrevia.feature.chat_list.api.models.MessagesFilter
import belrevia.feature.chat_list.api.models.UsersFilter
import belrevia.feature.chat_list.impl.domain.ChatListRepository
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import belrevia.feature.new_events_counter.api.domain.NewEventsCounterDataStore
import belrevia.feature.push_notifications.api.domain.PushNotificationsDataSource
import io.reactivex.Observable
import java.util.Date

class ChatListRepositoryImpl(
    private val chatListDataSource: ChatListDataSource,
    private val myProfileDataSource: MyProfileDataSource,
    private val advertisingRepository: AdvertisingRepository,
    private val persistentAppPrefsDataSource: PersistentAppPreferencesDataSource,
    private val pushNotificationsDataSource: PushNotificationsDataSource,
    private val appSettingsDataSource: AppSettingsDataSource,
    private val globalNewsDataSource: GlobalNewsDataSource,
    private val newEventsCounterDataStore: NewEventsCounterDataStore
) : ChatListRepository {

    override fun getGender(): Gender = myProfileDataSource.myProfile.gender

    override fun isHighlightedInPast() = myProfileDataSource.myProfile.highlightedInPast

    /**
     * True only for the PaidClose variant of the subscription option; every other variant gives
     * false.
     */
    override fun hasPaidSubscription() =
        myProfileDataSource.myProfile.subscriptionsOption is SubscriptionsOption.PaidClose

    override fun loadChatList(
        messagesFilter: MessagesFilter,
        usersFilter: UsersFilter,
        size: Int,
        page: Int
    ) =
        chatListDataSource.loadChatList(messagesFilter, usersFilter, size, page)

    override fun observeChatList() =
        chatListDataSource.observeChatList()

    override fun loadUserChat(username: String) = chatListDataSource.loadUserChat(username)

    override fun deleteDialog(username: String) = chatListDataSource.deleteDialog(username)

    override fun markAllMessagesAsRead() = chatListDataSource.markAllMessagesAsRead()

    override fun getGlobalNewsRelay(): Observable<GlobalNewsDataSource.GlobalNews> =
        globalNewsDataSource.observeNews()
            .filter {
                // Keeps exactly these twelve news types and drops all others, so a new
                // chat-related news type reaches chat list subscribers only once it is added here.
                it is ReadAllNewMessagesNews
                        || it is ReadNewMessagesFromUserNews
                        || it is ReceivedMessageNews
                        || it is SentMessageNews
                        || it is UnreadUserMessagesNews
                        || it is UserReadMessagesNews
                        || it is UserTypingMessageNews
                        || it is ChangeOutboxMessageNews
                        || it is ChangedSubscriptionStateNews
                        || it is SwitchUserFavoriteStatusNews
                        || it is ChangePushNotificationSwitchPosition
                        || it is UserBlockNews
            }

    /**
     * Only a total strictly above zero counts, so a total of zero or below gives false.
     */
    override fun hasNewEvents() = newEventsCounterDataStore.newEventsTotal > 0

    override fun isPushNotificationsAllowed() = pushNotificationsDataSource.isNotificationsEnabled()

    /**
     * The time the push warning dialogs were last closed.
     */
    override fun getPushNotifyWarningCloseTime(): Long = persistentAppPrefsDataSource.pushNotifyWarningDialogsCloseTime

    /**
     * Stores the current wall-clock time in milliseconds since the epoch, which
     * getPushNotifyWarningCloseTime later returns.
     */
    override fun savePushNotifyWarningCloseTime() { persistentAppPrefsDataSource.pushNotifyWarningDialogsCloseTime = Date().time }

    /**
     * Writes true to the same "mobile_app_notification" id that
     * isMessagePushNotificationsEnabledOnProfile reads back.
     */
    override fun turnOnPushNotifications() =
        appSettingsDataSource
            .setSetting(
                id = "mobile_app_notification",
                value = true
            )
            .doOnNext {
                // doOnNext runs once for each item setSetting emits, so the news goes out only
                // after a successful emission; if the call errors, nothing is posted.
                postPushNotificationSwitchChange()
            }

    override fun postPushNotificationSwitchChange() {
        // This news type is one of those the getGlobalNewsRelay filter keeps, so its own
        // subscribers receive it.
        globalNewsDataSource.sendNews(ChangePushNotificationSwitchPosition())
    }

    // Treated as enabled unless the loaded settings hold a switch that is off
    override fun isMessagePushNotificationsEnabledOnProfile(readCache: Boolean) =
        appSettingsDataSource
            .getSettingsBlock(SettingsBlock.BlockId.PushNotifications, readCache)
            .map { push ->
                val setting = push
                    .takeIf { it.state.isSuccess }
                    ?.data
                    ?.settings
                    ?.firstOrNull { it.id == "mobile_app_notification" }
                // Example: a block loaded with success that holds a Switch with isChecked false
                // gives false. A failed load, a missing setting, or a setting whose type is not a
                // Switch all fall through to true.
                setting
                    ?.type
                    ?.let { it as? SettingsBlock.Setting.Type.Switch }
                    ?.isChecked ?: true
            }
}
