/*
 * Drives the chat screen as an MVICore feature: wishes become actions, the actor turns actions
 * into effects, the reducer folds each effect into State, and then the post-processor and news
 * publisher read the same action, effect and new state. The post-processor's follow-up actions
 * chain steps together; for example, CheckInitialDataSuccess stores the user data and then
 * triggers NextPortion to load messages. The news publisher emits one-shot UI events that are not
 * kept in State. The extension functions at the end build new message lists by id or date, so the
 * reducer never mutates the previous state's list.
 */
package com.bratevan.net.features.main.chat

import com.badoo.mvicore.feature.BaseFeature
import com.bratevan.net.data.main.chat.ChatRepositoryImpl
import com.bratevan.net.features.main.chat.attached.Action
import com.bratevan.net.features.main.chat.attached.Effect
import com.bratevan.net.features.main.chat.attached.News
import com.bratevan.net.features.main.chat.attached.Wish
import com.bratevan.net.features.main.chat.attached.WishToAction
import com.bratevan.net.features.main.common.UserInitialType
import com.bratevan.net.models.entities.main.chat.Message
import belrevia.core.utils.domain.models.Gender
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.app_events.api.news.ChangedSubscriptionStateNews
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Date

/**
 * The initial state is read once from the profile and repository at construction, and a missing
 * photo URL becomes "". The default actor is built from the same dependencies, and the
 * bootstrapper takes its user-id relay, so a supplied actor must expose that relay too.
 */
class ChatFeature internal constructor(
    userInitialType: UserInitialType,
    myProfileDataSource: MyProfileDataSource,
    chatRepositoryImpl: ChatRepositoryImpl,
    globalNewsDataSource: GlobalNewsDataSource,
    private val actor: ChatActor = ChatActor(userInitialType, myProfileDataSource, chatRepositoryImpl, globalNewsDataSource)
) : BaseFeature<Wish, Action, Effect, State, News>(
    initialState = State(
        userId = userInitialType.userId,
        myGender = myProfileDataSource.myProfile.gender,
        myPhotoUrl = myProfileDataSource.myProfile.mainPhotoUrl ?: "",

        messagesVoicesDuration = chatRepositoryImpl.getProfileTimestampOffset(),
        keyboardHeight = chatRepositoryImpl.savedInt,

        inWallet = myProfileDataSource.myProfile.coins,
        subscriptionButtonOption = myProfileDataSource.myProfile.subscriptionButtonOption
    ),
    bootstrapper = ChatBootstrapper(
        userIdCompleteReceiver = actor.getUserIdCompleteRelay(),
        getGlobalNewsReceiverFabric = chatRepositoryImpl.globalNewsReceiverFabric
    ),
    wishToAction = WishToAction(),
    actor = actor,
    reducer = ChatReducer(),
    postProcessor = ChatPostProcessor(),
    newsPublisher = ChatNewsPublisher()
) {

    /**
     * Emits CheckInitialData first through startWith, ahead of any global news. Because startWith
     * sits after observeOn, that first action is emitted synchronously on the subscribing thread,
     * while forwarded news is observed on the main thread.
     */
    class ChatBootstrapper(
        private val userIdCompleteReceiver: Observable<Pair<Int, String>>,
        private val getGlobalNewsReceiverFabric: (userId: Int, username: String) -> Observable<GlobalNewsDataSource.GlobalNews>
    ) : () -> Observable<Action> {

        /**
         * Each emission of userIdComplete subscribes to a fresh global-news stream for that user
         * id and username. flatMap keeps earlier streams alive, so a second emission adds a second
         * listener instead of replacing the first.
         */
        override fun invoke(): Observable<Action> = Observable.mergeArray(
            userIdCompleteReceiver
                .flatMap { (userId, username) ->
                    getGlobalNewsReceiverFabric(userId, username)
                        .map<Action> { globalNews ->
                            if (globalNews is ChangedSubscriptionStateNews) {
                                // A subscription-state change is not forwarded as
                                // ReceivedGlobalNews; it becomes a Refresh action instead.
                                Action.Refresh
                            } else {
                                Action.ReceivedGlobalNews(globalNews)
                            }
                        }
                }
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .startWith(Observable.just(Action.CheckInitialData))
    }

    /**
     * Turns a processed effect into the next action, or null to stop. It runs after the reducer,
     * so it chains multi-step flows without the actor calling itself.
     */
    class ChatPostProcessor : (Action, Effect, State) -> Action? {
        override fun invoke(action: Action, effect: Effect, state: State): Action? {
            return when {
                // Loading the first portion waits until the initial user data has reached the
                // state.
                effect is Effect.CheckInitialDataSuccess -> {
                    Action.NextPortion
                }

                effect is Effect.Initialized -> {
                    // Only an unrestricted chat goes on to fetch push-notification warning data;
                    // every restricted outcome ends the chain here.
                    if (effect.restriction == State.Restriction.WithNoRestriction)
                        Action.UpdatePushNotificationWarningData
                    else
                        null
                }

                // A successful coin payment is handled like an explicit refresh, so the chat is
                // reloaded.
                effect == Effect.PayChatSuccess || effect == Effect.Refresh -> {
                    Action.Refresh
                }

                // Favorite toggling requests a fresh context menu so its items match the new
                // favorite flag.
                effect == Effect.UserIsFavorite || effect == Effect.UserIsNotFavorite ->{
                    Action.UpdateContextMenu
                }

                // A random pickup line is fetched only when suggestions were switched on;
                // switching them off produces no follow-up.
                effect is Effect.ChangeAllowSuggestPhrase -> {
                    if (effect.allowSuggestPhrase)
                        Action.GetRandomPickupLine
                    else
                        null
                }

                // All three conditions must hold. A successful restriction action from any other
                // wish does not close the screen, and the news publisher shows the success message
                // for this same combination.
                effect is Effect.RestrictionActionSuccess && action is Action.Execute && action.wish == Wish.SendVerificationEmail -> {
                    Action.Destroy
                }

                else -> null
            }
        }
    }

    /**
     * Pure mapping from the current state and effect to the next state. Any effect not matched
     * returns the state unchanged.
     */
    class ChatReducer : (State, Effect) -> State {
        override fun invoke(state: State, effect: Effect): State {
            return when {
                // Refresh rebuilds State from scratch and carries over only the identity, initial
                // user data, durations, keyboard height, wallet and subscription option. Messages,
                // dialogs, restriction, input text and every other field fall back to the State
                // constructor's defaults.
                effect == Effect.Refresh -> {
                    State(
                        userId = state.userId,
                        myGender = state.myGender,
                        myPhotoUrl = state.myPhotoUrl,
                        initialData = state.initialData,

                        messagesVoicesDuration = state.messagesVoicesDuration,
                        keyboardHeight = state.keyboardHeight,

                        inWallet = state.inWallet,
                        subscriptionButtonOption = state.subscriptionButtonOption
                    )
                }
                effect is Effect.CheckInitialDataSuccess -> {
                    state.copy(
                        initialData = effect.userInfo
                    )
                }
                effect == Effect.Initialize -> {
                    state.copy(
                        primaryStatus = State.PrimaryStatus.Initilize,
                        restriction = State.Restriction.Loading
                    )
                }
                effect is Effect.Initialized -> {
                    state.copy(
                        primaryStatus = State.PrimaryStatus.Showing,
                        restriction = effect.restriction
                    )
                }
                effect is Effect.InWalletUpdate -> {
                    state.copy(
                        inWallet = effect.inWallet
                    )
                }
                // Coin-payment loading is set here and cleared by success or by either error
                // effect below, so each of those must arrive to hide the spinner.
                effect == Effect.PayChatLoading -> {
                    state.copy(
                        payChatForCoinsLoading = true
                    )
                }
                effect == Effect.PayChatSuccess || effect == Effect.PayChatNetworkError || effect is Effect.PayChatServiceError -> {
                    state.copy(
                        payChatForCoinsLoading = false
                    )
                }
                // An empty chat is shown as already fully loaded: updateTime 0, no messages, a
                // null last id and isLastPortion true. This prevents any further portion requests.
                effect is Effect.NoMessages -> {
                    state.copy(
                        primaryStatus = State.PrimaryStatus.Showing,
                        messagesData = State.MessagesData(0L, listOf(), null, true),
                        commonInterestsData = effect.commonInterests
                    )
                }
                effect is Effect.ChangeTurnOnPushNotifyWarningVisibility -> {
                    state.copy(
                        pushNotificationWarningData = effect.pushNotificationWarningData
                    )
                }
                effect == Effect.ChangedMessages -> {
                    state.copy(
                        primaryStatus = State.PrimaryStatus.Showing
                    )
                }
                // The effect says whether more exists, and the state stores the inverse. For
                // example, available=false gives isLastPortion=true.
                effect is Effect.AvailableNextPortion -> {
                    state.copy(
                        messagesData = state.messagesData.copy(
                            isLastPortion = !effect.available
                        )
                    )
                }
                effect == Effect.NextPortionLoading -> {
                    state.copy(
                        primaryStatus = State.PrimaryStatus.LoadingNextPortion
                    )
                }
                effect == Effect.ShowContextMenu -> {
                    state.copy(
                        activeDialog = State.Dialog.ContextMenu
                    )
                }
                // Sending clears the input field and hides the suggestion prompt together.
                effect == Effect.MessageIsSending -> {
                    state.copy(
                        messageText = "",
                        allowSuggestMessage = false
                    )
                }
                effect is Effect.ChangeCurrentMessage -> {
                    state.copy(
                        messageText = effect.message
                    )
                }
                effect == Effect.StartTyping -> {
                    state.copy(
                        userTyping = true
                    )
                }
                effect == Effect.StopTyping -> {
                    state.copy(
                        userTyping = false
                    )
                }
                effect == Effect.ShowAttachPhotoMenu -> {
                    state.copy(
                        activeDialog = State.Dialog.AttachPhotoMenu
                    )
                }
                // The favorite flag is applied only when initial data is present; if initialData
                // is still null, it stays null and the change is dropped.
                effect == Effect.UserIsFavorite -> {
                    state.copy(
                        initialData = state.initialData?.copy(
                            isFavorite = true
                        )
                    )
                }
                effect == Effect.UserIsNotFavorite -> {
                    state.copy(
                        initialData = state.initialData?.copy(
                            isFavorite = false
                        )
                    )
                }
                effect is Effect.ChangeUserOnlineStatus -> {
                    state.copy(
                        initialData = state.initialData?.copy(
                            onlineStatus = effect.onlineStatus
                        )
                    )
                }
                effect is Effect.UpdateContextMenu -> {
                    state.copy(
                        contextMenuItems = effect.items
                    )
                }
                effect == Effect.ShowPreventBlockUser -> {
                    state.copy(
                        activeDialog = State.Dialog.PreventBlockUser
                    )
                }
                // Both opening and loading show the filter dialog in its default state; the
                // success and error effects below replace it with a result.
                effect == Effect.ShowMessagesFilter || effect == Effect.MessagesFilterLoading -> {
                    state.copy(
                        activeDialog = State.Dialog.MessagesFilter()
                    )
                }
                effect is Effect.MessagesFilterSuccess -> {
                    state.copy(
                        activeDialog = State.Dialog.MessagesFilter(
                            State.Dialog.MessagesFilter.State.Success(
                                effect.settingsBlock
                            )
                        )
                    )
                }
                effect is Effect.MessagesFilterError -> {
                    state.copy(
                        activeDialog = State.Dialog.MessagesFilter(
                            State.Dialog.MessagesFilter.State.Error(
                                effect.message
                            )
                        )
                    )
                }
                effect is Effect.PreventRemovingMessage -> {
                    state.copy(
                        activeDialog = State.Dialog.PreventRemovingMessage(effect.date)
                    )
                }
                // Any of these effects closes whatever dialog is active, not only the one it
                // names.
                effect == Effect.ClosePreventBlockUser
                        || effect == Effect.HideMessagesFilter
                        || effect == Effect.CloseAllDialogs
                -> {
                    state.copy(
                        activeDialog = null
                    )
                }
                effect is Effect.ChangeMessageInputType -> {
                    state.copy(
                        messageInputType = effect.messageInputType
                    )
                }
                // A loaded portion is merged into the current list by id rather than appended, and
                // updateTime is reset to 0. The third argument is the first id of the incoming
                // portion. For example, items [id 5, id 6] give 5, and an empty portion gives
                // null.
                effect is Effect.InsertMessagesPortion -> {
                    state.copy(
                        primaryStatus = State.PrimaryStatus.Showing,
                        messagesData = State.MessagesData(
                            0L,
                            state.messagesData.messages.mergeMessages(effect.items),
                            effect.items.firstOrNull()?.id,
                            effect.isLastPortion
                        ),
                        needReportMessagesViewing = effect.needReportMessagesViewing
                    )
                }
                // New messages are appended at the end with no id check. The list is copied so the
                // previous state keeps its own list. updateTime is stamped with the current time,
                // and the suggestion prompt is hidden.
                effect is Effect.InsertNewMessage -> {
                    state.copy(
                        messagesData = state.messagesData.copy(
                            updateTime = Date().time,
                            messages = ArrayList(state.messagesData.messages).apply { add(effect.message) }
                        ),
                        needReportMessagesViewing = effect.needReportMessagesViewing,
                        allowSuggestMessage = false
                    )
                }
                effect == Effect.ClearCurrentMessage -> {
                    state.copy(
                        messageText = ""
                    )
                }
                // Only outgoing messages in Sent status become Read. Inbox messages and outbox
                // messages in any other status are kept as they are.
                effect == Effect.MarkAllMessagesAsRead -> {
                    state.copy(
                        messagesData = state.messagesData.copy(
                            messages = state.messagesData.messages.map { message ->
                                if (message.direction is Message.Direction.Outbox && message.direction.status == Message.Direction.Outbox.Status.Sent) {
                                    message.copy(
                                        direction = message.direction.copy(
                                            status = Message.Direction.Outbox.Status.Read
                                        )
                                    )
                                } else {
                                    message
                                }
                            }
                        )
                    )
                }
                effect == Effect.MarkInboxMessagesAsRead -> {
                    state.copy(
                        needReportMessagesViewing = false
                    )
                }
                // The replacement matches on the date carried by the new message itself, not on
                // its id.
                effect is Effect.UpdateMessage -> {
                    state.copy(
                        messagesData = state.messagesData.copy(
                            updateTime = Date().time,
                            messages = ArrayList(state.messagesData.messages).replaceMessage(effect.message)
                        ),
                        needReportMessagesViewing = effect.needReportMessagesViewing
                    )
                }
                // The match uses the date given in the effect, so a message can be swapped for one
                // whose own date differs.
                effect is Effect.UpdateMessageByDate -> {
                    state.copy(
                        messagesData = state.messagesData.copy(
                            updateTime = Date().time,
                            messages = ArrayList(state.messagesData.messages).replaceMessageByDate(effect.date, effect.message)
                        )
                    )
                }
                effect == Effect.RestrictionActionLoading -> {
                    state.copy(
                        restrictionLoading = true
                    )
                }
                effect is Effect.RestrictionActionSuccess || effect is Effect.RestrictionActionError -> {
                    state.copy(
                        restrictionLoading = false
                    )
                }
                effect is Effect.ChangeAllowSuggestPhrase -> {
                    state.copy(
                        allowSuggestMessage = effect.allowSuggestPhrase
                    )
                }
                effect is Effect.UpdatePickupLine -> {
                    state.copy(
                        pickupLine = effect.pickupLine
                    )
                }
                effect is Effect.ShowPickupLineDialog -> {
                    state.copy(
                        activeDialog = State.Dialog.PickupLines(effect.message)
                    )
                }
                effect == Effect.ShowImageMessagesSwitcherDialog -> {
                    state.copy(
                        activeDialog = State.Dialog.AllowPhotos
                    )
                }
                effect is Effect.ShowUploadErrorDialog -> {
                    state.copy(
                        activeDialog = State.Dialog.ErrorUpload(effect.message)
                    )
                }
                effect is Effect.ShowUploadErrorWithRetryDialog -> {
                    state.copy(
                        activeDialog = State.Dialog.ErrorUploadWithRetry(effect.date, effect.message)
                    )
                }
                // Photos are blurred exactly when receiving images is not allowed. For example,
                // allowed=false applies blur=true with the supplied URLs. The flag and the
                // rewritten photos are updated in one step.
                effect is Effect.ChangeReceivingImageMessages -> {
                    state.copy(
                        messagesData = state.messagesData.copy(
                            messages = ArrayList(state.messagesData.messages).applyPhotoUrls(
                                !effect.allowed,
                                effect.urls
                            )
                        ),
                        allowReceivingImageMessages = effect.allowed
                    )
                }
                effect is Effect.ShowMessageContextMenu -> {
                    state.copy(
                        contextMenuMessageKey = effect.date
                    )
                }
                effect is Effect.ChangeReceivingImageFlag -> {
                    state.copy(
                        allowReceivingImageMessages = effect.allowReceivingImage
                    )
                }
                effect is Effect.ChangedKeyboardHeight -> {
                    state.copy(
                        keyboardHeight = effect.keyboardHeight
                    )
                }
                // Every message with that date is removed, and updateTime is refreshed.
                effect is Effect.RemoveMessage -> {
                    state.copy(
                        messagesData = state.messagesData.copy(
                            updateTime = Date().time,
                            messages = state.messagesData.messages.removeByDate(effect.date)
                        )
                    )
                }
                effect == Effect.MatchingLikes -> {
                    state.copy(
                        matchLikes = true
                    )
                }
                effect == Effect.HideMatchingLikes -> {
                    state.copy(
                        matchLikes = false
                    )
                }
                else -> {
                    // Unhandled effects, such as payment or news-only effects, leave the state
                    // untouched.
                    state
                }
            }
        }
    }

    /**
     * Maps an effect, together with the action that caused it, to a one-shot UI event, or to null
     * when the effect has no event.
     */
    class ChatNewsPublisher : (Action, Effect, State) -> News? {
        override fun invoke(action: Action, effect: Effect, state: State): News? {
            return when {
                effect == Effect.Rewarded -> {
                    News.ShowCongratulationInChat
                }
                effect == Effect.GetCoins -> {
                    News.GetCoins
                }
                // Every newly inserted message scrolls the list to the bottom, whatever its
                // direction.
                effect is Effect.InsertNewMessage -> {
                    News.ScrollToLastMessage
                }
                effect is Effect.CopyMessageText -> {
                    News.CopyMessageText(effect.text)
                }
                // A restriction-action success shows its message only for the email verification
                // wish; other successes stay silent.
                effect is Effect.RestrictionActionSuccess -> {
                    if (action is Action.Execute && action.wish == Wish.SendVerificationEmail) {
                        News.ShowMessage(effect.message)
                    } else {
                        null
                    }
                }
                effect is Effect.RestrictionActionError -> {
                    News.ShowMessage(effect.message)
                }
                effect is Effect.ShowFullscreenImage -> {
                    News.ShowFullscreenImage(effect.thumbUrl, effect.url)
                }
                effect is Effect.ShowMessageContextMenu -> {
                    News.ShowMessageContextMenu(
                        effect.date,
                        effect.menuItems
                    )
                }
                effect == Effect.TurnOnPushNotify -> {
                    News.TurnOnPushNotify
                }
                effect == Effect.PayChatNetworkError -> {
                    News.NetworkErrorPopup
                }
                effect is Effect.PayChatServiceError -> {
                    News.ServiceErrorPopup(effect.message)
                }
                // The effect carries no data, so the news is chosen from the wish or action that
                // produced it.
                effect == Effect.NewsWithoutParams -> {
                    when (action) {
                        is Action.Execute -> {
                            when (action.wish) {
                                Wish.ShowVoiceRecordHint -> News.ShowVoiceRecordHint
                                Wish.TakePhoto -> News.TakePhoto
                                Wish.OpenGallery -> News.OpenGallery
                                // Each news item that needs user data is skipped, returning null,
                                // while initialData has not been loaded.
                                Wish.CopyUserId -> {
                                    state.initialData?.let {
                                        News.CopyUserIdToClipboard(it.userId)
                                    }
                                }
                                Wish.SendGift -> {
                                    state.initialData?.let {
                                        News.ShowGiftStoreScreen(
                                            it.userId,
                                            it.name,
                                            it.gender,
                                            it.thumbPhotoUrl,
                                            it.photosData?.photos
                                        )
                                    }
                                }
                                // A missing main photo or location is sent as an empty string.
                                Wish.ShowComplainScreen -> {
                                    state.initialData?.let {
                                        News.ShowReportScreen(
                                            it.userId,
                                            it.name,
                                            it.age,
                                            it.gender,
                                            it.photosData?.mainPhoto?.thumbUrl ?: "",
                                            it.location ?: ""
                                        )
                                    }
                                }
                                Wish.ShowProfileScreen -> {
                                    state.initialData?.let {
                                        News.ShowProfileScreen(
                                            it.username,
                                            it.name,
                                            it.age,
                                            it.gender,
                                            it.photosData?.mainPhoto?.thumbUrl ?: "",
                                            it.photosData?.mainPhoto?.url ?: ""
                                        )
                                    }
                                }
                                Wish.NavigateToMyPhotosScreen -> News.NavigateToMyPhotosScreen
                                Wish.NavigateToSubscriptionStoreScreen -> News.NavigateToSubscriptionStoreScreen
                                else -> null
                            }
                        }
                        // Destroy, which the post-processor emits after a successful email
                        // verification request, maps to navigating back when it yields this
                        // effect.
                        Action.Destroy -> News.NavigateToBack
                        else -> null
                    }
                }
                else -> {
                    null
                }
            }
        }
    }
}

// Indices are looked up in the list being built, not in the original list.
internal fun List<Message>.mergeMessages(messages: List<Message>): List<Message> = this.toMutableList()
    .apply {
        // New messages are walked from last to first, and unknown ones are inserted at index 0, so
        // they end up at the front in their original order. Known ids are replaced in place. For
        // example, old [c, d] and new [a, b] insert b and then a, giving [a, b, c, d]. If an id
        // repeats within the new list, the earlier occurrence wins.
        messages.reversed().forEach { newMessage ->
            this.indexOfFirst { oldMessage -> oldMessage.id == newMessage.id }
                .let { index ->
                    if (index < 0) {
                        add(0, newMessage)
                    } else {
                        set(index, newMessage)
                    }
                }
        }
    }

/**
 * Builds a new list and leaves the receiver untouched. Every message whose date equals the given
 * date is dropped; no match returns an equal copy.
 */
internal fun Iterable<Message>.removeByDate(date: Long): ArrayList<Message> = ArrayList<Message>()
    .apply {
        addAll(this@removeByDate)
        removeAll { it.date == date }
    }

/**
 * Every message whose date equals the new message's date is replaced. With no match, the result
 * equals the input, and the new message is not added.
 */
internal fun Iterable<Message>.replaceMessage(new: Message): List<Message> =
    map { message ->
        if (message.date == new.date)
            new
        else
            message
    }

internal fun Iterable<Message>.replaceMessageByDate(date: Long, new: Message): List<Message> =
    map { message ->
        if (message.date == date)
            new
        else
            message
    }

/**
 * Only inbox photo messages that have an entry in urls, keyed by messageId, are rewritten with the
 * new URL and blur flag. All other messages pass through unchanged.
 */
internal fun Iterable<Message>.applyPhotoUrls(
    isBlur: Boolean,
    urls: Map<Long, String>
): List<Message> = this.map { message ->
    if (message.type is Message.Type.Photo && message.direction is Message.Direction.Inbox) {
        val newUrl = urls[message.messageId]
        if (newUrl != null) {

            val photo: Message.Type.Photo = (message.type as Message.Type.Photo)
            val newParams = photo.params.copy(
                blur = isBlur,
                url = newUrl
            )
            val newPhoto: Message.Type.Photo = photo.copy(params = newParams)
            return@map message.copy(type = newPhoto)
        } else return@map message
    } else return@map message
}
