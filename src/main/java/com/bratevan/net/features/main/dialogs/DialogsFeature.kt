/*
 * Keeps a paged list of chat dialogs in step with screen wishes, app-wide news events and
 * advertising updates, using the MVICore cycle of wish, action, effect and state. WishToAction
 * wraps each wish into an action, and BootstrapperImpl adds the first load plus global-news and ad
 * streams. ActorImpl turns every action into effects, mostly from ChatListRepository calls that
 * run on the io scheduler and are delivered on the main thread. ReducerImpl folds each effect into
 * an immutable State. ChatPostProcessor may then queue a follow-up action and NewsPublisherImpl
 * may emit one-off News. ActorImpl keeps the subscription of the running page load, so building
 * another load disposes it.
 */
package com.bratevan.net.features.main.dialogs

import com.badoo.mvicore.feature.BaseFeature
import com.bratevan.net.data.common.globalnews.ReceivedMessageNews
import com.bratevan.net.data.common.globalnews.SentMessageNews
import com.bratevan.net.models.entities.main.chat.Message
import belrevia.core.profile.api.domain.models.MessageType
import belrevia.core.utils.domain.models.Gender
import belrevia.core.utils.domain.models.promo.PromoTarget
import belrevia.feature.advertising.api.domain.AdvertisingRepository
import belrevia.feature.advertising.api.domain.models.AdGroupEntity
import belrevia.feature.advertising.api.domain.models.distributeItems
import belrevia.feature.advertising.api.domain.models.excludeUsedPromoTargets
import belrevia.feature.advertising.api.domain.models.filterAvailableItems
import belrevia.feature.advertising.api.domain.models.removeUsedPromoItems
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.app_events.api.news.ChangeOutboxMessageNews
import belrevia.feature.app_events.api.news.ChangePushNotificationSwitchPosition
import belrevia.feature.app_events.api.news.ChangedSubscriptionStateNews
import belrevia.feature.app_events.api.news.ReadAllNewMessagesNews
import belrevia.feature.app_events.api.news.ReadNewMessagesFromUserNews
import belrevia.feature.app_events.api.news.SwitchUserFavoriteStatusNews
import belrevia.feature.app_events.api.news.UnreadUserMessagesNews
import belrevia.feature.app_events.api.news.UserReadMessagesNews
import belrevia.feature.app_events.api.news.UserTypingMessageNews
import belrevia.feature.chat_list.api.models.DialogItemEntity
import belrevia.feature.chat_list.api.models.MessagesFilter
import belrevia.feature.chat_list.api.models.UsersFilter
import belrevia.feature.chat_list.impl.domain.ChatListRepository
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Predicate
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.rx2.asObservable
import java.io.IOException
import java.util.Date

/**
 * Wires the feature together. The initial state reads the user's gender and past profile highlight
 * once, at construction, from the repository. The same ChatListRepository instance backs the
 * bootstrapper's news stream and the actor, and the advertising repository is shared by the
 * bootstrapper and the actor.
 */
class DialogsFeature(
    chatListRepository: ChatListRepository,
    advertisingRepository: AdvertisingRepository
) : BaseFeature<DialogsFeature.Wish,
        DialogsFeature.Action,
        DialogsFeature.Effect,
        DialogsFeature.State,
        DialogsFeature.News>(
    initialState = State(
        myGender = chatListRepository.getMyGender(),
        myProfileHighlightedInPast = chatListRepository.isMyProfileHighlightedInPast()
    ),
    bootstrapper = BootstrapperImpl(
        globalNewsObservable = chatListRepository.observeGlobalNews(),
        advertisingRepository = advertisingRepository,
    ),
    wishToAction = WishToAction(),
    actor = ActorImpl(
        chatListRepository,
        advertisingRepository
    ),
    reducer = ReducerImpl(),
    postProcessor = ChatPostProcessor(),
    newsPublisher = NewsPublisherImpl()
) {

    /**
     * Immutable screen state that changes only through ReducerImpl copies. page counts the pages
     * loaded since the last reset and is the base for the next page number. allPortionReceived
     * turns true once a loaded page comes back empty. userTyping holds the ids of companions who
     * are typing. highPriorityActions holds at most one pending confirmation, and error is cleared
     * whenever a load starts or succeeds.
     */
    data class State(
        val myGender: Gender,
        val myProfileHighlightedInPast: Boolean = false,
        val messagesFilter: MessagesFilter = MessagesFilter.All,
        val usersFilter: UsersFilter = UsersFilter.All,
        val page: Int = 0,
        val allPortionReceived: Boolean = false,
        val dialogList: List<DialogItemEntity> = listOf(),
        val userTyping: Set<Int> = LinkedHashSet<Int>(),
        val isLoading: Boolean = false,
        val error: ErrorType? = null,
        val isAllowReadAllMessages: Boolean = false,
        val pushNotificationWarningData: PushNotificationWarningData = PushNotificationWarningData(
            allowInSystem = true, allowInProfile = true
        ),
        val highPriorityActions: HighPriorityActions = HighPriorityActions.None,
        val adConfig: AdConfig = AdConfig.Disabled,
    ) {
        /**
         * Error shown for the list. Network is chosen when a page load fails with an IOException,
         * and Service for any other failure of the request.
         */
        sealed class ErrorType {
            data class User(val message: String) : ErrorType()
            object Network : ErrorType()
            object Service : ErrorType()
            data class Empty(val title: String, val message: String) : ErrorType()
        }

        /**
         * Whether push notifications are allowed by the system and by the profile setting. Both
         * default to true, which keeps the warning hidden.
         */
        data class PushNotificationWarningData(
            val allowInSystem: Boolean = true,
            val allowInProfile: Boolean = true
        ) {
            /**
             * True when either flag is false. For example, allowInSystem = true and allowInProfile
             * = false gives true.
             */
            val isPermissionMissing: Boolean
                get() = !(allowInSystem && allowInProfile)
        }

        /**
         * Confirmation that takes priority on screen; None means that nothing is waiting for
         * confirmation.
         */
        sealed class HighPriorityActions {
            object None : HighPriorityActions()
            /**
             * Holds the dialog chosen at Info time, so a later Confirm wish can delete it by
             * username without searching the list again.
             */
            data class DeleteDialog(
                val userId: Int,
                val username: String,
                val name: String,
                val gender: Gender
            ) : HighPriorityActions()

            /**
             * Set while the mark-all-read confirmation is open.
             */
            object MarkAllMessagesAsRead : HighPriorityActions()
        }

        /**
         * Advertising layout for the list. Enabled keeps its raw parameters so the layout can be
         * recomputed when the list grows or promo targets get used.
         */
        sealed class AdConfig {
            object Disabled : AdConfig()
            /**
             * adsEntities are the items still available to show, and adsList maps list positions
             * to the item placed there. startPosition and frequency are copied from a ByFrequency
             * display type.
             */
            data class Enabled(
                val closeable: Boolean,
                val startPosition: Int,
                val frequency: Int,
                val adsEntities: List<AdGroupEntity.Item>?,
                val adsList: Map<Int, AdGroupEntity.Item?>?,
            ) : AdConfig()
        }
    }

    /**
     * Intents sent by the screen; WishToAction wraps each one unchanged in Action.Execute.
     */
    sealed class Wish {
        data class ApplyUsersFilter(val usersFilter: UsersFilter) : Wish()
        data class ApplyMessagesFilter(val messagesFilter: MessagesFilter) : Wish()
        /**
         * Produces no state change; it only leads to News.ShowChat with the matching loaded user.
         */
        data class ShowChat(val userId: Int) : Wish()
        object Refresh : Wish()
        /**
         * Asks for the next batch of pages and is ignored while a load is still running.
         */
        object NextPortion : Wish()
        object Exit : Wish()
        object UpdatePushNotifyWarningStatus : Wish()
        /**
         * Postpones the push warning and hides it at once.
         */
        object TurnOnPushNotifyRemindMeLater : Wish()
        object TurnOnPushNotify : Wish()

        /**
         * Three-step deletion flow. Info opens the confirmation for a user id, Cancel closes it,
         * and Confirm deletes the dialog stored in State.highPriorityActions.
         */
        data class DeleteDialog(val type: Type) : Wish() {
            sealed class Type {
                data class Info(val userId: Int) : Type()
                object Cancel : Type()
                object Confirm : Type()
            }
        }

        /**
         * Three-step flow for marking all dialogs read. Info and Cancel only switch the
         * confirmation on or off, and Confirm sends the request.
         */
        data class MarkAllMessagesAsRead(val type: Type) : Wish() {
            sealed class Type {
                object Info : Type()
                object Cancel : Type()
                object Confirm : Type()
            }
        }

        object HighlightedProfile : Wish()

        /**
         * Records the closed promo target through the advertising repository.
         */
        data class ClosePromo(val target: PromoTarget) : Wish()
    }

    /**
     * Inputs to ActorImpl. Execute carries screen wishes and ExecuteGlobalNews carries app-wide
     * events. UpdateAdConfig, ActualAdIndexes and GetPortion are emitted by the bootstrapper,
     * while UpdateAdIndexes and RefreshCurrent are queued by ChatPostProcessor.
     */
    sealed class Action {
        data class Execute(val wish: Wish) : Action()
        data class ExecuteGlobalNews(val globalNews: GlobalNewsDataSource.GlobalNews) : Action()
        data class UpdateAdConfig(val adGroupEntity: AdGroupEntity) : Action()

        object UpdateAdIndexes : Action()
        /**
         * Carries the promo targets that are already used, so they can be pruned from the current
         * ad layout.
         */
        data class ActualAdIndexes(val usedPromoTargets: Set<PromoTarget>) : Action()
        object GetPortion : Action()
        object RefreshCurrent : Action()
    }

    /**
     * Results produced by ActorImpl and applied by ReducerImpl. Some of them also lead to
     * follow-up actions in ChatPostProcessor or to news in NewsPublisherImpl.
     */
    sealed class Effect {
        /**
         * One loaded page of dialogs. lastPortion is true exactly when items is empty, which marks
         * the end of the list.
         */
        data class GetPortionSuccess(
            val items: List<DialogItemEntity>,
            val lastPortion: Boolean
        ) : Effect()

        /**
         * Replaces a failed page; the stream of pages stops after it.
         */
        data class GetPortionError(val errorType: State.ErrorType) : Effect()
        object Refresh : Effect()
        object Exit : Effect()
        /**
         * Emitted when a wish needs no state change but must still reach the news publisher, which
         * runs once per effect.
         */
        object Nothing : Effect()
        data class ChangeMessagesFilter(val messagesFilter: MessagesFilter) : Effect()
        data class ChangeUsersFilter(val usersFilter: UsersFilter) : Effect()
        /**
         * Brackets a batch of page requests, switching isLoading on and off around it.
         */
        object LoadingPortionStart : Effect()
        object LoadingPortionEnd : Effect()
        object EndOfList : Effect()
        data class MarkDialogItemAsFavorite(val username: String, val isFavorite: Boolean) : Effect()
        data class StartTyping(val userId: Int) : Effect()
        data class StopTyping(val userId: Int) : Effect()
        data class UserReadMessages(val userId: Int) : Effect()
        data class MarkUserMessagesAsRead(val userId: Int) : Effect()
        /**
         * Sets the unread counter of the dialog with userId to counterValue.
         */
        data class MarkUserMessagesAsUnread(val userId: Int, val counterValue: Int) : Effect()
        object MarkAllMessagesAsRead : Effect()
        /**
         * Marks the shown last message of that dialog as deleted, if its id matches messageId.
         */
        data class MarkMessageAsDelete(val userId: Int, val messageId: Int) : Effect()
        data class MarkMessageAsEdit(val userId: Int, val messageId: Int, val messageText: String) : Effect()
        /**
         * Signals a message that does not fit the loaded list; ChatPostProcessor answers it with a
         * refresh.
         */
        object ReceiveMessageFromOutsideContact : Effect()
        /**
         * Moves the companion's dialog to the top with new counters and a new last message.
         * message is null when a sent message's result has no message.
         */
        data class ReceiveMessage(
            val userId: Int, val message: DialogItemEntity.Message?,
            val totalMessages: Int, val unreadMessages: Int
        ) : Effect()

        data class EmptyResult(val title: String, val message: String) : Effect()
        /**
         * Sets whether mark-all-read is offered, as computed by canMarkAllAsRead in the actor.
         */
        data class AllowMarkAllMessagesAsRead(val isAllow: Boolean) : Effect()
        data class MarkAllMessagesAsReadStateChange(val active: Boolean) : Effect()
        /**
         * The defaults describe a closed confirmation; the reducer reads the other fields only
         * when active is true.
         */
        data class DeleteDialogStateChange(
            val active: Boolean = false,
            val userId: Int = 0,
            val username: String = "",
            val name: String = "",
            val gender: Gender = Gender.Female
        ) : Effect()
        /**
         * Removes the dialog of userId from the list; ChatPostProcessor refreshes the list if it
         * becomes empty.
         */
        data class DeleteDialog(val userId: Int) : Effect()
        /**
         * Makes ChatPostProcessor reload the list with the current filters.
         */
        object ChangeSubscriptionState : Effect()
        /**
         * Turned into News.TurnOnPushNotify by NewsPublisherImpl.
         */
        object TurnOnPushNotify : Effect()
        data class ChangeTurnOnPushNotifyWarningVisibility(
            val pushNotificationWarningData: State.PushNotificationWarningData
        ) : Effect()
        /**
         * Replaces the whole ad layout in the state.
         */
        data class ChangeAdConfig(
            val adConfig: State.AdConfig
        ) : Effect()
    }

    /**
     * One-off events for the screen, produced by NewsPublisherImpl.
     */
    sealed class News {
        object HighlightedProfile : News()
        class ShowSystemMessage : News() {
            var message: String? = null
        }

        object Exit : News()
        object TurnOnPushNotify : News()
        /**
         * Carries the user of the chosen dialog, or null when no loaded dialog has that id.
         */
        data class ShowChat(val user: DialogItemEntity.User?) : News()
        class Error : News() {
            private var message: String? = null
        }

        object BuySubscriptions : News()
    }

    /**
     * Builds the stream of actions that the feature starts with.
     */
    class BootstrapperImpl(
        private val globalNewsObservable: Observable<GlobalNewsDataSource.GlobalNews>,
        private val advertisingRepository: AdvertisingRepository,
    ) : Function0<Observable<Action>> {
        /**
         * Merges the first page load with three ongoing sources: global news, ad visibility and
         * the set of used promo targets. GetPortion is the first source subscribed, so the initial
         * load is requested as soon as the feature starts. Every action is observed on the main
         * thread, and the actor then runs there.
         */
        override fun invoke(): Observable<Action> {
            return Observable.merge(
                Observable.just(Action.GetPortion),
                globalNewsObservable.map(Action::ExecuteGlobalNews),
                advertisingRepository.observeAdVisibility()
                    .map(Action::UpdateAdConfig),
                advertisingRepository.observeAdItems().asObservable()
                    .map(Action::ActualAdIndexes)
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }
    }

    /**
     * Turns actions into streams of effects. It holds state: disposable keeps the subscription of
     * the running page load. portionStream replaces it, and the NextPortion wish checks it to
     * avoid overlapping loads.
     */
    class ActorImpl(
        private val chatListRepository: ChatListRepository,
        private val advertisingRepository: AdvertisingRepository,
    ) : Function2<State, Action, Observable<out Effect>> {
        fun getRepository() = chatListRepository

        /**
         * Set from doOnSubscribe in portionStream; it stays null until the first page load is
         * subscribed.
         */
        private var disposable: Disposable? = null
        fun setDisposable(disposable: Disposable?) {
            this.disposable = disposable
        }

        /**
         * Decides whether the push warning shows. If a reminder was postponed (banDate is
         * non-zero) and no more than 604_800_000 ms have passed, both flags are emitted as true
         * and the warning stays hidden. For example, a postponement 259_200_000 ms ago keeps it
         * hidden. Otherwise the profile flag is paired with each system flag emitted by
         * observePushNotifyWarning. readCache is passed through to the repository.
         */
        private fun pushWarningStreamOf(readCache:Boolean): Observable<Effect> {
            val currentTimeMillis = Date().time
            // Zero means the reminder was never postponed.
            val banDate = chatListRepository.getPushNotifyWarningTime()
            if (banDate != 0L) { // напоминание ранее откладывали
                if (currentTimeMillis - banDate <= 604_800_000L) {
                    // с момента откладывания прошло не больше 7 дней - не мешаем пользователю
                    return Observable.just(
                        Effect.ChangeTurnOnPushNotifyWarningVisibility(
                            State.PushNotificationWarningData(
                                allowInSystem = true,
                                allowInProfile = true
                            )
                        )
                    )
                }
            }
            // Read once, synchronously on the calling thread, before subscribing, so every later
            // emission of the system flag reuses this profile value.
            val requiredAllowInProfile: Boolean = chatListRepository.isPushNotificationEnabled()
            return chatListRepository.observePushNotifyWarning(readCache = readCache)
                .subscribeOn(Schedulers.io())
                .map<Effect> { allowInSystem ->
                    Effect.ChangeTurnOnPushNotifyWarningVisibility(
                        State.PushNotificationWarningData(
                            allowInSystem = allowInSystem,
                            allowInProfile = requiredAllowInProfile
                        )
                    )
                }
                .observeOn(AndroidSchedulers.mainThread())
        }

        /**
         * Mark-all-read is offered only for the All users filter, when the repository enables it
         * and ads are not closeable. Any other users filter gives false without asking the
         * repository, because of the short-circuit &&.
         */
        private fun canMarkAllAsRead(usersFilter: UsersFilter): Boolean =
            usersFilter == UsersFilter.All &&
                    chatListRepository.isMarkAllMessagesAsReadEnabled() &&
                    !chatListRepository.isAdCloseable()

        /**
         * Initial load: pages from 1 onward, preceded by mark-all-read availability, merged with a
         * fresh push-warning check that bypasses the cache. Both streams run at the same time, so
         * the warning does not wait for the pages.
         */
        private fun startPortionLoad(
            state: State,
            messagesFilter: MessagesFilter,
            usersFilter: UsersFilter
        ): Observable<Effect> =
            Observable.mergeArray(
                portionStream(state, messagesFilter, usersFilter, 1)
                    .startWith(Effect.AllowMarkAllMessagesAsRead(canMarkAllAsRead(usersFilter))),
                pushWarningStreamOf(readCache = false)
            )

        /**
         * Used when a filter changes. The filter effects come first, so the reducer clears the
         * list and the page counter before the new pages arrive. Loading then restarts from page
         * 1.
         */
        private fun filterChangeStream(
            state: State,
            messagesFilter: MessagesFilter,
            usersFilter: UsersFilter
        ): Observable<Effect> =
            portionStream(state, messagesFilter, usersFilter, 1)
                .startWithArray(
                    Effect.ChangeMessagesFilter(messagesFilter),
                    Effect.ChangeUsersFilter(usersFilter),
                    Effect.AllowMarkAllMessagesAsRead(canMarkAllAsRead(usersFilter))
                )

        /**
         * Отправляет запрос на отметку всех диалогов прочитанными.
         * Список диалогов обновляется только в ответ с бэкенда.
         * */
        private fun markAllMessagesAsReadStream(): Observable<Effect> =
            chatListRepository.markAllMessagesAsRead()
                .subscribeOn(Schedulers.io())
                .flatMap { Observable.empty<Effect>() }
                .observeOn(AndroidSchedulers.mainThread())

        /**
         * Effect.Refresh resets the page, the list and the error in the reducer before the pages
         * reload from page 1 with the filters held in state.
         */
        private fun refreshStream(
            state: State, messagesFilter: MessagesFilter, usersFilter: UsersFilter
        ): Observable<Effect> =
            portionStream(state, messagesFilter, usersFilter, 1)
                .startWithArray(
                    Effect.Refresh,
                    Effect.AllowMarkAllMessagesAsRead(canMarkAllAsRead(usersFilter))
                )

        /**
         * Deletes on the server by username and emits a DeleteDialog effect with the local user id
         * for each value the repository emits. The reducer then removes the item by id.
         */
        private fun deleteDialogStream(username: String, userId: Int): Observable<Effect> =
            chatListRepository.deleteDialog(username)
                .subscribeOn(Schedulers.io())
                .flatMap { Observable.just<Effect>(Effect.DeleteDialog(userId)) }
                .observeOn(AndroidSchedulers.mainThread())

        /**
         * Loads up to three consecutive pages of 12 dialogs from startPage, one request after
         * another. takeUntil passes on the first empty page or error effect and then stops, so no
         * later page is requested. For example, from page 1 with page 2 empty, it emits
         * success(page 1), success(empty, last) and then LoadingPortionEnd. Failed requests become
         * GetPortionError instead of ending the stream with an error.
         */
        private fun portionStream(
            state: State,
            messagesFilter: MessagesFilter,
            usersFilter: UsersFilter,
            startPage: Int
        ): Observable<Effect> {
            // The previous load is disposed when a new stream is built, before that stream is
            // subscribed, so an older batch stops appending pages after a refresh or a filter
            // change.
            disposable?.dispose()

            // After an initial batch of three non-empty pages, state.page is 3, so NextPortion
            // passes startPage 4 and requests pages 4, 5 and 6.
            return Observable.range(startPage, 3)
                .subscribeOn(Schedulers.io())
                .concatMap { page ->
                    chatListRepository.getPortion(messagesFilter, usersFilter, 12, page)
                        .map<Effect> { items -> Effect.GetPortionSuccess(items, items.isEmpty()) }
                        .onErrorReturn { error ->
                            Effect.GetPortionError(
                                if (error is IOException) State.ErrorType.Network
                                else State.ErrorType.Service
                            )
                        }
                }
                .takeUntil(Predicate<Effect> { it !is Effect.GetPortionSuccess || it.lastPortion })
                .startWith(Effect.LoadingPortionStart)
                .concatWith(Observable.just(Effect.LoadingPortionEnd))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { setDisposable(it) }
        }

        /**
         * Converts a chat message into the list's last-message form. Only text messages keep their
         * text, and others get an empty string. The outbox status is None for inbox messages and
         * follows the sending state for outbox messages.
         */
        private fun Message.toDialogItemMessage(): DialogItemEntity.Message {
            val messageType = type
            val text = if (messageType is Message.Type.Text) messageType.text else ""
            // This when has no else branch, so a new Message.Type case will not compile here until
            // it is mapped.
            val dialogMessageType = when (messageType) {
                Message.Type.Deleted -> MessageType.Delete
                is Message.Type.Photo -> MessageType.Image
                is Message.Type.Text -> MessageType.Text
                is Message.Type.Voice -> MessageType.Voice
            }
            // Deleted is checked first, so it wins over Edited.
            val status = when {
                messageType == Message.Type.Deleted -> DialogItemEntity.Message.Status.Deleted
                messageType is Message.Type.Text && messageType.edited -> DialogItemEntity.Message.Status.Edited
                else -> DialogItemEntity.Message.Status.None
            }
            val outboxStatus = when (val messageDirection = direction) {
                is Message.Direction.Inbox -> DialogItemEntity.Message.OutboxStatus.None
                is Message.Direction.Outbox -> when (messageDirection.status) {
                    Message.Direction.Outbox.Status.Sending -> DialogItemEntity.Message.OutboxStatus.Sending
                    Message.Direction.Outbox.Status.Sent -> DialogItemEntity.Message.OutboxStatus.Sent
                    is Message.Direction.Outbox.Status.Error -> DialogItemEntity.Message.OutboxStatus.Error
                    Message.Direction.Outbox.Status.Read -> DialogItemEntity.Message.OutboxStatus.Read
                }
            }
            return DialogItemEntity.Message(id, text, dialogMessageType, status, outboxStatus)
        }

        /**
         * Builds the ad layout for a list of itemsCount dialogs. Only an enabled group with a
         * ByFrequency display type produces Enabled. Items whose promo targets are already used
         * are filtered out first, and the rest go to distributeItems with the start index, the
         * frequency and the list size to get the position map.
         */
        private fun AdGroupEntity.toAdConfig(itemsCount: Int): State.AdConfig =
            when (status) {
                AdGroupEntity.Status.Disabled -> State.AdConfig.Disabled
                AdGroupEntity.Status.Enabled -> {
                    val type = displayType
                    if (type is AdGroupEntity.DisplayType.ByFrequency) {
                        val adsEntities = filterAvailableItems(advertisingRepository.getUsedPromoTargets())
                        State.AdConfig.Enabled(
                            closeable = chatListRepository.isAdCloseable(),
                            startPosition = type.startPositionIndex,
                            frequency = type.frequency,
                            adsEntities = adsEntities,
                            adsList = adsEntities.distributeItems(
                                startPosition = type.startPositionIndex,
                                frequency = type.frequency,
                                listSize = itemsCount
                            )
                        )
                    } else {
                        // Any other display type turns ads off for this list.
                        State.AdConfig.Disabled
                    }
                }
            }

        /**
         * Maps one action to a stream of effects. Each branch returns a ready stream, makes a
         * synchronous repository call and returns empty, or starts a repository stream. It reads
         * the state as it was when the action arrived, so values computed here, such as ad layouts
         * sized by dialogList.size, reflect that snapshot.
         */
        override fun invoke(typedState: State, action: Action): Observable<Effect> {
            return when (action) {
                is Action.Execute -> {
                    val state = typedState
                    val wish = action.wish
                    return when (wish) {
                        is Wish.ClosePromo -> {
                            // Emits nothing here; removing the promo from the layout is left to
                            // the ActualAdIndexes actions.
                            advertisingRepository.applyPromoTarget(wish.target)

                            return Observable.empty()
                        }
                        is Wish.ApplyMessagesFilter ->
                            return filterChangeStream(
                                state,
                                wish.messagesFilter,
                                state.usersFilter
                            )

                        is Wish.ApplyUsersFilter ->
                            return filterChangeStream(
                                state,
                                state.messagesFilter,
                                wish.usersFilter
                            )

                        is Wish.NextPortion -> {
                            // не грузим новые элементы до окончания загрузки текущих
                            return if (null != disposable && true != disposable?.isDisposed)
                                // The wish is dropped rather than queued, so a NextPortion that
                                // arrives during a load is lost and must be sent again.
                                Observable.empty()
                            else
                                portionStream(
                                    state,
                                    state.messagesFilter,
                                    state.usersFilter,
                                    state.page + 1
                                )
                        }

                        is Wish.Refresh -> return refreshStream(
                            state,
                            state.messagesFilter,
                            state.usersFilter
                        )

                        is Wish.Exit -> return Observable.just(Effect.Nothing)
                        is Wish.ShowChat -> return Observable.just(Effect.Nothing)

                        is Wish.DeleteDialog -> {
                            val type = wish.type
                            val deleteDialogWish = type
                            return when (deleteDialogWish) {
                                is Wish.DeleteDialog.Type.Info -> {
                                    val userId = deleteDialogWish.userId

                                    // Info opens the confirmation only for a dialog in the loaded
                                    // list. An unknown id produces no effect, so no confirmation
                                    // appears.
                                    state.dialogList.firstOrNull { it.user.id == userId }
                                        ?.let {
                                            Observable.just(
                                                Effect.DeleteDialogStateChange(
                                                    active = true,
                                                    userId = userId,
                                                    username = it.user.userName,
                                                    name = it.user.name,
                                                    gender = it.user.gender
                                                )
                                            )
                                        } ?: Observable.empty()

                                }

                                is Wish.DeleteDialog.Type.Cancel ->
                                    if (state.highPriorityActions is State.HighPriorityActions.DeleteDialog)
                                        // Cancel closes the confirmation only when a deletion is
                                        // pending. DeleteDialogStateChange() sets
                                        // highPriorityActions to None, so without this check a
                                        // stray Cancel would also close a pending mark-all-read
                                        // confirmation.
                                        Observable.just(
                                            Effect.DeleteDialogStateChange()
                                        )
                                    else
                                        Observable.empty()

                                is Wish.DeleteDialog.Type.Confirm -> {
                                    // The confirmation is closed first, then the dialog stored at
                                    // Info time is deleted. With nothing pending, Confirm does
                                    // nothing.
                                    val hpa = state.highPriorityActions
                                    if (hpa is State.HighPriorityActions.DeleteDialog)
                                        deleteDialogStream(hpa.username, hpa.userId)
                                            .startWith(Effect.DeleteDialogStateChange())
                                    else
                                        Observable.empty()
                                }
                            }
                        }

                        is Wish.MarkAllMessagesAsRead -> {
                            val type = wish.type
                            val markAllWish = type
                            // Confirm closes the confirmation and sends the request. The request
                            // stream emits no effects itself, so the counters change only when a
                            // ReadAllNewMessagesNews event arrives.
                            return when (markAllWish) {
                                is Wish.MarkAllMessagesAsRead.Type.Info ->
                                    Observable.just(
                                        Effect.MarkAllMessagesAsReadStateChange(true)
                                    )

                                is Wish.MarkAllMessagesAsRead.Type.Cancel ->
                                    Observable.just(
                                        Effect.MarkAllMessagesAsReadStateChange(false)
                                    )

                                is Wish.MarkAllMessagesAsRead.Type.Confirm ->
                                    markAllMessagesAsReadStream()
                                        .startWith(
                                            Effect.MarkAllMessagesAsReadStateChange(
                                                false
                                            )
                                        )
                            }
                        }

                        is Wish.UpdatePushNotifyWarningStatus -> {
                            // Runs on the calling thread and emits nothing, so this wish leaves
                            // the screen state unchanged.
                            chatListRepository.updatePushNotifyWarningStatus()

                            return Observable.empty()
                        }

                        is Wish.TurnOnPushNotify -> {
                            // The system prompt is requested, through Effect.TurnOnPushNotify and
                            // then News.TurnOnPushNotify, only when the system setting is off.
                            val systemPermissionPrompt: Observable<Effect> =
                                if (state.pushNotificationWarningData.allowInSystem)
                                    Observable.empty()
                                else
                                    Observable.just(Effect.TurnOnPushNotify)
                            // When the profile switch is off, the state is first updated
                            // optimistically with allowInProfile = true. Each emission of
                            // observeTurnOnPushNotify then re-checks the warning from the cache.
                            val profileSwitchOn: Observable<Effect> =
                                if (!state.pushNotificationWarningData.allowInProfile)
                                    chatListRepository.observeTurnOnPushNotify()
                                        .subscribeOn(Schedulers.io())
                                        .flatMap {
                                            pushWarningStreamOf(
                                                readCache = true
                                            )
                                        }
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .startWith(
                                            Effect.ChangeTurnOnPushNotifyWarningVisibility(
                                                State.PushNotificationWarningData(
                                                    allowInSystem = state.pushNotificationWarningData.allowInSystem,
                                                    allowInProfile = true
                                                )
                                            )
                                        )
                                else
                                    Observable.empty()

                            // Both parts run together. With both flags already true the merge is
                            // empty and nothing changes.
                            return Observable.mergeArray(systemPermissionPrompt, profileSwitchOn)
                        }

                        is Wish.TurnOnPushNotifyRemindMeLater -> {
                            // Stores the postponement time that pushWarningStreamOf later compares
                            // with the current time.
                            chatListRepository.remindTurnOnPushNotifyLater()

                            return Observable.just(
                                Effect.ChangeTurnOnPushNotifyWarningVisibility(
                                    State.PushNotificationWarningData(
                                        allowInSystem = true,
                                        allowInProfile = true
                                    )
                                )
                            )
                        }

                        is Wish.HighlightedProfile -> {
                            // Produces no state change; the effect exists so that
                            // NewsPublisherImpl publishes News.HighlightedProfile.
                            return Observable.just(Effect.Nothing)
                        }
                    }
                }

                is Action.UpdateAdConfig -> {
                    // Ad visibility changed, so the layout is rebuilt for the number of dialogs
                    // loaded now. For example, with 36 dialogs the positions are computed for a
                    // list of size 36.
                    val adGroupEntity = action.adGroupEntity

                    return Observable.just(
                        Effect.ChangeAdConfig(
                            adGroupEntity.toAdConfig(typedState.dialogList.size)
                        )
                    )
                }

                is Action.UpdateAdIndexes -> {
                    // Recomputes the placements after the list grows, passing the previous map
                    // together with the new list size. When ads are Disabled there is nothing to
                    // lay out.
                    val adConfig = typedState.adConfig

                    if (adConfig == State.AdConfig.Disabled) {
                        return Observable.empty()
                    }

                    // AdConfig has only Disabled and Enabled, so after the check above this cast
                    // holds.
                    adConfig as State.AdConfig.Enabled

                    return Observable.just(
                        Effect.ChangeAdConfig(
                            adConfig.copy(
                                adsList = adConfig.adsEntities?.distributeItems(
                                    adConfig.adsList as Map<Int, AdGroupEntity.Item>?,
                                    adConfig.startPosition,
                                    adConfig.frequency,
                                    typedState.dialogList.size
                                )
                            )
                        )
                    )
                }

                is Action.ActualAdIndexes -> {
                    // Removes promo items whose targets are now used from both the placement map
                    // and the available items.
                    val adConfig = typedState.adConfig

                    if (adConfig == State.AdConfig.Disabled) {
                        return Observable.empty()
                    }

                    adConfig as State.AdConfig.Enabled

                    return Observable.just(
                        Effect.ChangeAdConfig(
                            adConfig.copy(
                                adsList = adConfig.adsList?.excludeUsedPromoTargets(
                                    action.usedPromoTargets
                                ),
                                adsEntities = adConfig.adsEntities.removeUsedPromoItems(
                                    action.usedPromoTargets
                                )
                            )
                        )
                    )
                }

                is Action.GetPortion -> {
                    // First load from the bootstrapper; it also starts the push-warning check.
                    return startPortionLoad(typedState, typedState.messagesFilter, typedState.usersFilter)
                }

                is Action.RefreshCurrent -> {
                    // Queued by ChatPostProcessor; reloads from page 1 with the current filters.
                    return refreshStream(typedState, typedState.messagesFilter, typedState.usersFilter)
                }

                is Action.ExecuteGlobalNews -> {
                    // Global events are matched by type; any type not listed yields no effect.
                    return when (val globalNew = action.globalNews) {
                        is ChangedSubscriptionStateNews ->
                            Observable.just(Effect.ChangeSubscriptionState)

                        is ReceivedMessageNews -> {

                            // A message belongs to the loaded list when its companion has a dialog
                            // whose last message id is equal to or lower than the new id, with a
                            // missing last message counting as 0. For example, with a last id of
                            // 50, a new id of 51 or 50 updates the item in place, while 49 counts
                            // as outside. In that case ReceiveMessageFromOutsideContact makes
                            // ChatPostProcessor reload the list.
                            if (typedState.dialogList.any {
                                    it.user.id == globalNew.companionUserId
                                            && (it.lastMessage?.id == globalNew.message.id
                                            || (it.lastMessage?.id ?: 0) < globalNew.message.id)
                                }) {
                                // Besides moving the dialog to the top, mark-all-read availability
                                // is recomputed because unread counts changed.
                                Observable.just(
                                    Effect.ReceiveMessage(
                                        userId = globalNew.companionUserId,
                                        message = globalNew.message.toDialogItemMessage(),
                                        totalMessages = globalNew.totalMessages,
                                        unreadMessages = globalNew.unreadMessages
                                    ),
                                    Effect.AllowMarkAllMessagesAsRead(
                                        canMarkAllAsRead(typedState.usersFilter)
                                    )
                                )
                            } else { // чужой чат
                                Observable.just(
                                    Effect.ReceiveMessageFromOutsideContact
                                )
                            }
                        }

                        is SentMessageNews -> {
                            // A sent message updates its dialog with one more message and no
                            // unread ones. A dialog that is not in the list triggers a reload.
                            typedState.dialogList.find {
                                it.user.id == globalNew.userId
                            }?.let { dialogItemEntity ->
                                Observable.just(
                                    Effect.ReceiveMessage(
                                        userId = globalNew.userId,
                                        message = globalNew.result.message?.toDialogItemMessage(),
                                        totalMessages = dialogItemEntity.totalMessages + 1,
                                        unreadMessages = 0
                                    )
                                )
                            } ?: Observable.just(Effect.ReceiveMessageFromOutsideContact)
                        }

                        is ChangeOutboxMessageNews -> {
                            // Edits and deletions change the list only when they hit the dialog's
                            // shown last message; changes to older messages are ignored.
                            when (val changeType = globalNew.changeType) {
                                is ChangeOutboxMessageNews.ChangeType.Edit -> {
                                    typedState.dialogList
                                        .find {
                                            it.user.id == changeType.userId
                                                    && it.lastMessage?.id == changeType.messageId
                                        }
                                        ?.let {
                                            Observable.just(
                                                Effect.MarkMessageAsEdit(
                                                    userId = changeType.userId,
                                                    messageId = changeType.messageId,
                                                    messageText = changeType.messageText
                                                )
                                            )
                                        } ?: Observable.empty()
                                }

                                is ChangeOutboxMessageNews.ChangeType.Delete -> {
                                    typedState.dialogList
                                        .find {
                                            it.user.id == changeType.userId
                                                    && it.lastMessage?.id == changeType.messageId
                                        }
                                        ?.let {
                                            Observable.just(
                                                Effect.MarkMessageAsDelete(
                                                    userId = changeType.userId,
                                                    messageId = changeType.messageId
                                                )
                                            )
                                        } ?: Observable.empty()
                                }
                            }
                        }

                        is ReadAllNewMessagesNews -> {
                            // The reducer first zeroes every counter and withdraws mark-all-read.
                            // The second effect then sets availability again from the filter and
                            // settings, so it decides the final flag.
                            Observable.just(
                                Effect.MarkAllMessagesAsRead,
                                Effect.AllowMarkAllMessagesAsRead(
                                    canMarkAllAsRead(typedState.usersFilter)
                                )
                            )
                        }

                        is ReadNewMessagesFromUserNews -> {
                            // With the NewOnly filter, a dialog that has been read no longer
                            // belongs in the list, so it is removed rather than zeroed.
                            if (typedState.messagesFilter == MessagesFilter.NewOnly)
                                Observable.just(
                                    Effect.DeleteDialog(globalNew.userId),
                                    Effect.AllowMarkAllMessagesAsRead(
                                        canMarkAllAsRead(typedState.usersFilter)
                                    )
                                )
                            else
                                Observable.just(
                                    Effect.MarkUserMessagesAsRead(globalNew.userId),
                                    Effect.AllowMarkAllMessagesAsRead(
                                        canMarkAllAsRead(typedState.usersFilter)
                                    )
                                )
                        }

                        is UnreadUserMessagesNews -> {
                            // Restores the unread counter that the event reports and recomputes
                            // mark-all-read availability.
                            Observable.just(
                                Effect.MarkUserMessagesAsUnread(
                                    globalNew.userId,
                                    globalNew.count
                                ),
                                Effect.AllowMarkAllMessagesAsRead(
                                    canMarkAllAsRead(typedState.usersFilter)
                                )
                            )
                        }

                        is SwitchUserFavoriteStatusNews -> {
                            // The reducer matches this by username, not by id.
                            Observable.just(
                                Effect.MarkDialogItemAsFavorite(
                                    globalNew.username,
                                    globalNew.isFavorite
                                )
                            )
                        }

                        is UserTypingMessageNews -> {
                            // Start and Stop add or remove the user id in State.userTyping.
                            when (globalNew.action) {
                                UserTypingMessageNews.Action.Start ->
                                    Observable.just(Effect.StartTyping(globalNew.userId))

                                UserTypingMessageNews.Action.Stop ->
                                    Observable.just(Effect.StopTyping(globalNew.userId))
                            }
                        }

                        is UserReadMessagesNews -> {
                            // Marks the shown last message in that companion's dialog as read.
                            Observable.just(Effect.UserReadMessages(globalNew.userId))
                        }

                        is ChangePushNotificationSwitchPosition -> {
                            // The profile switch moved, so the warning is re-checked with the
                            // cached system flag.
                            pushWarningStreamOf(true)
                        }

                        else -> Observable.empty()
                    }
                }
            }
        }
    }

    /**
     * Every wish becomes Action.Execute, so ActorImpl and NewsPublisherImpl both see the original
     * wish.
     */
    class WishToAction : Function1<Wish, Action> {
        override fun invoke(wish: Wish): Action {
            return Action.Execute(wish)
        }
    }

    /**
     * Applies one effect by copying the state. Effects are checked in order and the first match
     * returns; any unmatched effect, such as Nothing, leaves the state as it is. List updates copy
     * dialogList into a new ArrayList, so the previous state's list is not changed.
     */
    class ReducerImpl : Function2<State, Effect, State> {
        override fun invoke(typedState: State, typedEffect: Effect): State {
            // Clears the list and the paging before refreshStream reloads from page 1.
            if (typedEffect == Effect.Refresh)
                return typedState.copy(
                    page = 0,
                    allPortionReceived = false,
                    dialogList = listOf(),
                    error = null
                )

            if (typedEffect is Effect.ChangeAdConfig)
                return typedState.copy(
                    adConfig = typedEffect.adConfig
                )

            // An error also ends loading here, though portionStream still sends LoadingPortionEnd
            // after it.
            if (typedEffect is Effect.GetPortionError)
                return typedState.copy(isLoading = false, error = typedEffect.errorType)

            // Appends the page and advances page by one, even for an empty page. For example, page
            // 2 plus 12 items gives page 3 and 12 more rows.
            if (typedEffect is Effect.GetPortionSuccess)
                return typedState.copy(
                    page = typedState.page + 1, allPortionReceived = typedEffect.lastPortion,
                    dialogList = typedState.dialogList + typedEffect.items, error = null
                )

            if (typedEffect == Effect.EndOfList)
                return typedState.copy(allPortionReceived = true)

            if (typedEffect == Effect.LoadingPortionStart)
                // Starting a load hides any previous error.
                return typedState.copy(isLoading = true, error = null)

            if (typedEffect == Effect.LoadingPortionEnd)
                return typedState.copy(isLoading = false)

            // Changing either filter resets the paging and the list, so pages from the old filter
            // are not mixed in.
            if (typedEffect is Effect.ChangeMessagesFilter)
                return typedState.copy(
                    messagesFilter = typedEffect.messagesFilter,
                    page = 0, allPortionReceived = false, dialogList = listOf(), error = null
                )

            if (typedEffect is Effect.ChangeUsersFilter)
                return typedState.copy(
                    usersFilter = typedEffect.usersFilter,
                    page = 0, allPortionReceived = false, dialogList = listOf(), error = null
                )

            // A new LinkedHashSet leaves the old state's set unchanged; adding an id that is
            // already present keeps one copy.
            if (typedEffect is Effect.StartTyping) {
                val set = LinkedHashSet(typedState.userTyping)
                set.add(typedEffect.userId)
                return typedState.copy(userTyping = set)
            }

            // Removing an id that is not in the set changes nothing.
            if (typedEffect is Effect.StopTyping) {
                val set = LinkedHashSet(typedState.userTyping)
                set.remove(typedEffect.userId)
                return typedState.copy(userTyping = set)
            }

            // Marks the companion's shown last message as read; a dialog without a last message
            // keeps null.
            if (typedEffect is Effect.UserReadMessages) {
                val dialogList = ArrayList(typedState.dialogList)
                val index = dialogList.indexOfFirst { it.user.id == typedEffect.userId }
                if (index >= 0) {
                    typedState.dialogList[index].run {
                        dialogList[index] = this.copy(
                            lastMessage = lastMessage?.copy(
                                outboxStatus = DialogItemEntity.Message.OutboxStatus.Read)
                        )
                    }
                }
                return typedState.copy(dialogList = dialogList)
            }

            // Zeroes the counter of that companion's dialog; an unknown id leaves the list
            // unchanged.
            if (typedEffect is Effect.MarkUserMessagesAsRead) {
                val dialogList = ArrayList(typedState.dialogList)
                val index = dialogList.indexOfFirst { it.user.id == typedEffect.userId }
                if (index >= 0) {
                    dialogList[index] = typedState.dialogList[index].copy(unreadMessages = 0)
                }
                return typedState.copy(dialogList = dialogList)
            }

            if (typedEffect is Effect.MarkUserMessagesAsUnread) {
                val dialogList = ArrayList(typedState.dialogList)
                val index = dialogList.indexOfFirst { it.user.id == typedEffect.userId }
                if (index >= 0) {
                    dialogList[index] =
                        typedState.dialogList[index].copy(unreadMessages = typedEffect.counterValue)
                }
                return typedState.copy(dialogList = dialogList)
            }

            // Builds a new list where only items with unread messages are copied. It also
            // withdraws mark-all-read until an AllowMarkAllMessagesAsRead effect restores it.
            if (typedEffect == Effect.MarkAllMessagesAsRead) {
                val dialogList = ArrayList<DialogItemEntity>()
                typedState.dialogList.forEach {
                    dialogList.add(
                        if (it.unreadMessages > 0)
                            it.copy(unreadMessages = 0)
                        else it
                    )
                }
                return typedState.copy(dialogList = dialogList, isAllowReadAllMessages = false)
            }

            // Matches both the user id and the last message id, so only the message shown in the
            // list is marked.
            if (typedEffect is Effect.MarkMessageAsDelete) {
                val dialogList = ArrayList<DialogItemEntity>(typedState.dialogList)
                val index = dialogList.indexOfFirst {
                    it.user.id == typedEffect.userId
                            && it.lastMessage?.id == typedEffect.messageId
                }

                if (index >= 0) {
                    val dialogItemEntity = typedState.dialogList[index]
                    dialogList[index] = dialogItemEntity.copy(
                        lastMessage = dialogItemEntity.lastMessage?.copy(
                            status = DialogItemEntity.Message.Status.Deleted
                        )
                    )
                }
                return typedState.copy(dialogList = dialogList)
            }

            // Marks the shown last message as edited and replaces its text with the new text.
            if (typedEffect is Effect.MarkMessageAsEdit) {
                val dialogList = ArrayList<DialogItemEntity>(typedState.dialogList)
                val index = dialogList.indexOfFirst {
                    it.user.id == typedEffect.userId
                            && it.lastMessage?.id == typedEffect.messageId
                }
                if (index >= 0) {
                    val dialogItemEntity = typedState.dialogList[index]
                    dialogList[index] = dialogItemEntity.copy(
                        lastMessage = dialogItemEntity.lastMessage?.copy(
                            status = DialogItemEntity.Message.Status.Edited,
                            text = typedEffect.messageText
                        )
                    )
                }
                return typedState.copy(dialogList = dialogList)
            }

            // Moves the updated dialog to index 0: [A, B, C] with a message for C becomes [C', A,
            // B]. An unknown user leaves the list as it is, and ChatPostProcessor then refreshes
            // it. The sender is also removed from the typing set.
            if (typedEffect is Effect.ReceiveMessage) {
                val dialogList = ArrayList(typedState.dialogList)
                val index = dialogList.indexOfFirst { it.user.id == typedEffect.userId }
                if (index >= 0) {
                    val item = dialogList.removeAt(index)
                    dialogList.add(
                        0,
                        item.copy(
                            totalMessages = typedEffect.totalMessages,
                            unreadMessages = typedEffect.unreadMessages,
                            lastMessage = typedEffect.message
                        )
                    )
                }

                val userTyping = typedState.userTyping
                val set = HashSet<Int>(userTyping)
                set.remove(typedEffect.userId)
                return typedState.copy(dialogList = dialogList, userTyping = set)
            }

            if (typedEffect is Effect.EmptyResult)
                return typedState.copy(
                    allPortionReceived = true,
                    error = State.ErrorType.Empty(typedEffect.title, typedEffect.message)
                )

            if (typedEffect is Effect.AllowMarkAllMessagesAsRead)
                return typedState.copy(isAllowReadAllMessages = typedEffect.isAllow)

            // Active opens the mark-all-read confirmation. Inactive clears whichever confirmation
            // is pending, including a pending deletion.
            if (typedEffect is Effect.MarkAllMessagesAsReadStateChange)
                return typedState.copy(
                    highPriorityActions = when {
                        typedEffect.active -> State.HighPriorityActions.MarkAllMessagesAsRead
                        else -> State.HighPriorityActions.None
                    }
                )

            // Matches by username and updates only the favorite flag of the user.
            if (typedEffect is Effect.MarkDialogItemAsFavorite) {
                val dialogList = ArrayList(typedState.dialogList)
                val index = dialogList.indexOfFirst { it.user.userName == typedEffect.username }
                if (index >= 0) {
                    typedState.dialogList[index].run {
                        dialogList[index] = copy(user = user.copy(isFavorite = typedEffect.isFavorite))
                    }
                }
                return typedState.copy(dialogList = dialogList)
            }

            // Active stores the dialog to delete; inactive clears whichever confirmation is
            // pending.
            if (typedEffect is Effect.DeleteDialogStateChange)
                return typedState.copy(
                    highPriorityActions = when {
                        typedEffect.active -> State.HighPriorityActions.DeleteDialog(
                            userId = typedEffect.userId,
                            username = typedEffect.username,
                            name = typedEffect.name,
                            gender = typedEffect.gender
                        )

                        else -> State.HighPriorityActions.None
                    }
                )

            // Removes the first dialog with this user id; an unknown id leaves the list unchanged.
            if (typedEffect is Effect.DeleteDialog) {
                val dialogList = ArrayList(typedState.dialogList)
                val index = dialogList.indexOfFirst { it.user.id == typedEffect.userId }
                if (index >= 0) {
                    dialogList.removeAt(index)
                }
                return typedState.copy(dialogList = dialogList)
            }

            // Replaces both push flags at once, and the warning visibility follows
            // isPermissionMissing.
            if (typedEffect is Effect.ChangeTurnOnPushNotifyWarningVisibility) {
                return typedState.copy(
                    pushNotificationWarningData = typedEffect.pushNotificationWarningData
                )
            }

            return typedState
        }
    }

    /**
     * Returns at most one News per effect, using the state after reduction. Execute actions give
     * wish-driven news; otherwise Effect.TurnOnPushNotify gives its news.
     */
    class NewsPublisherImpl : Function3<Action, Effect, State, News?> {
        override fun invoke(action: Action, effect: Effect, state: State): News? {
            // News is published once per effect. ShowChat, HighlightedProfile and Exit each
            // produce a single Effect.Nothing, so each of them yields one news.
            if (action is Action.Execute) {
                when (val wish = action.wish) {
                    is Wish.ShowChat ->
                        return News.ShowChat(state.dialogList.find {
                            it.user.id == wish.userId
                        }?.user)

                    is Wish.HighlightedProfile -> return News.HighlightedProfile
                    is Wish.Exit -> return News.Exit
                    else -> Unit
                }
            }

            if (effect == Effect.TurnOnPushNotify)
                return News.TurnOnPushNotify

            return null
        }
    }

    /**
     * Runs after each reduction with the new state. It may return one follow-up action, which goes
     * back through the actor.
     */
    class ChatPostProcessor : Function3<Action, Effect, State, Action?> {
        override fun invoke(action: Action, effect: Effect, state: State): Action? {
            when (effect) {
                // With the NewOnly view the dialogs that were read must disappear, so the list is
                // reloaded instead.
                Effect.MarkAllMessagesAsRead -> {
                    if (state.messagesFilter == MessagesFilter.NewOnly)
                        return Action.RefreshCurrent
                }

                is Effect.ReceiveMessage -> {
                    // The reducer found no dialog for this user, so the list is reloaded to fetch
                    // it.
                    if (state.dialogList.all {
                            it.user.id != effect.userId
                        })
                        return Action.RefreshCurrent
                }

                Effect.ReceiveMessageFromOutsideContact -> return Action.RefreshCurrent
                is Effect.DeleteDialog ->
                    if (state.dialogList.isEmpty())
                        // The last dialog was removed, so the list is reloaded from page 1.
                        return Action.RefreshCurrent

                // A subscription change reloads the list with the current filters.
                Effect.ChangeSubscriptionState -> return Action.RefreshCurrent

                is Effect.GetPortionSuccess ->
                    return Action.UpdateAdIndexes

                else -> Unit
            }

            // Other effects need no follow-up action.
            return null
        }
    }
}
