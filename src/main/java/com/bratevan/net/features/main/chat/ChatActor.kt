/*
 * Turns each chat Action, together with the current State, into a stream of Effects. Screen
 * wishes, lifecycle actions and app-wide news all enter through invoke. Repository work runs on
 * the io scheduler and its results are delivered on the Android main thread. Immediate effects are
 * usually put in front of a request with startWith, so the screen reacts before the response
 * arrives. The actor keeps a little state of its own: the running read report, a relay that
 * cancels pending typing timeouts, and a behavior relay holding the partner's id and username,
 * filled by checkInitialData and, if still empty, by getProfile. Every chat restriction that comes
 * from a server ChatStatus passes through initializeByChatStatus.
 */
package com.bratevan.net.features.main.chat

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.bratevan.net.data.common.globalnews.ReceivedMessageNews
import com.bratevan.net.data.common.globalnews.SentMessageNews
import com.bratevan.net.data.common.globalnews.SomeUserAction
import com.bratevan.net.data.common.globalnews.UploadMediaMessageNews
import com.bratevan.net.data.main.chat.ChatRepositoryImpl
import com.bratevan.net.features.main.chat.attached.Action
import com.bratevan.net.features.main.chat.attached.ContextMenuItem
import com.bratevan.net.features.main.chat.attached.Effect
import com.bratevan.net.features.main.chat.attached.Wish
import com.bratevan.net.features.main.common.UserInitialType
import com.bratevan.net.models.entities.main.chat.ChatStatus
import com.bratevan.net.models.entities.main.chat.Message
import com.bratevan.net.models.entities.main.profiles.memberprofile.Profile
import com.bratevan.net.models.entities.main.profiles.memberprofile.ProfileHolder
import belrevia.core.network.api.domain.models.core.EntityWrapper
import belrevia.core.utils.domain.models.AnalyticsEvent
import belrevia.core.utils.domain.models.profile.OnlineStatus
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.app_events.api.news.AnalyticsEventNews
import belrevia.feature.app_events.api.news.ChangePushNotificationSwitchPosition
import belrevia.feature.app_events.api.news.ChangedCoinsValueNews
import belrevia.feature.app_events.api.news.SwitchUserFavoriteStatusNews
import belrevia.feature.app_events.api.news.UpdatedMyProfileDataNews
import belrevia.feature.app_events.api.news.UserBlockNews
import belrevia.feature.app_events.api.news.UserReadMessagesNews
import belrevia.feature.app_events.api.news.UserTypingMessageNews
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.rx2.asObservable

/**
 * Implements the function type (State, Action) -> Observable<out Effect>, so an instance can be
 * passed wherever that function is expected. The id/username relay has a default but can be
 * supplied by the caller, which lets the caller share it with other code.
 */
class ChatActor(
    private val userInitial: UserInitialType,
    private val myProfileDataSource: MyProfileDataSource,
    internal val chatRepository: ChatRepositoryImpl,
    private val globalNewsDataSource: GlobalNewsDataSource,
    private val userIdCompleteRelay: BehaviorRelay<Pair<Int, String>> = BehaviorRelay.create()
) : (State, Action) -> Observable<out Effect> {

    /**
     * Subscription of the running read report. It is set in doOnSubscribe and cleared in
     * doFinally, so a non-null, non-disposed value means a report is in flight.
     */
    private var inboxViewingDisposable: Disposable? = null

    /**
     * Every typing news, start or stop, pushes a Unit here. A running typing timeout is raced
     * against this relay, so a later typing event ends the earlier timeout before it can fire.
     */
    private val typingRelay: PublishRelay<Unit> = PublishRelay.create()

    /**
     * Collects the path of each voice message sent from this screen. A path is recorded even when
     * nothing is sent.
     */
    private val voiceMessageIds = mutableListOf<String>()

    /**
     * As a BehaviorRelay it replays the latest pair to each new subscriber, so code that
     * subscribes after checkInitialData still receives the partner's id and username.
     */
    fun getUserIdCompleteRelay(): BehaviorRelay<Pair<Int, String>> {
        return userIdCompleteRelay
    }

    /**
     * Each branch returns Observable.empty() rather than null when there is nothing to do, so
     * every action yields a stream. Values read from state here are those at the time the action
     * arrived, even when they are used after a response returns.
     */
    override fun invoke(state: State, action: Action): Observable<out Effect> = when (action) {
        is Action.Execute -> when (val wish = action.wish) {
            // Marks the partner's messages as read. The request produces no effect: flatMap to
            // empty drops its emissions, and only its lifetime is tracked through
            // inboxViewingDisposable.
            Wish.ReportInboxMessagesViewing -> {
                val data = state.initialData
                // Copied to a local so that the null and isDisposed checks below work on one
                // stable value of the mutable property.
                val disposable = inboxViewingDisposable
                when {
                    // Without initialData there is no partner id to report for.
                    data == null -> Observable.empty()
                    // A report is already in progress
                    disposable != null && !disposable.isDisposed -> Observable.empty()
                    else -> chatRepository.markMessagesAsRead(data.userId)
                        .subscribeOn(Schedulers.io())
                        .flatMap<Effect> { Observable.empty() }
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe { inboxViewingDisposable = it }
                        .doFinally { inboxViewingDisposable = null }
                }
            }

            // Shows the cached pickup line, or an empty text when none is loaded. The pair's
            // second element is the text; the first is what sendPickupLine passes to the
            // repository.
            Wish.ShowPickupLineScreen -> Observable.just(
                Effect.ShowPickupLineDialog(state.pickupLine?.second ?: "")
            )

            // Fetches a fresh line for the partner and shows it. If the result is not Success or
            // the line is null, the dialog still opens with the line already in state, or with an
            // empty text. Without initialData nothing happens.
            Wish.UpdatePickupLine -> state.initialData?.let { data ->
                chatRepository.getPickupLine(data.userId)
                    .subscribeOn(Schedulers.io())
                    .flatMap<Effect> { entityWrapper ->
                        val pickupLine = entityWrapper.data
                        if (entityWrapper.state == EntityWrapper.State.Success && pickupLine != null) {
                            Observable.just(Effect.ShowPickupLineDialog(pickupLine.second))
                        } else {
                            Observable.just(Effect.ShowPickupLineDialog(state.pickupLine?.second ?: ""))
                        }
                    }
                    .observeOn(AndroidSchedulers.mainThread())
            } ?: Observable.empty<Effect>()

            // Moves the pickup line into the input field and then closes the dialogs. The line is
            // not sent; the user can still change it before sending.
            Wish.TakePickupLine -> Observable.just(
                Effect.ChangeCurrentMessage(state.pickupLine?.second ?: ""),
                Effect.CloseAllDialogs
            )

            // Sends only when both initialData and pickupLine are set. If either is null the chain
            // yields null, and the elvis turns that into an empty stream.
            Wish.SendPickupLine -> state.initialData?.let { data ->
                state.pickupLine?.let { sendPickupLine(data.userId, it) }
            } ?: Observable.empty<Effect>()

            // Acts only under the email-verification restriction. The loading effect goes first.
            // The response maps to Effect.Nothing, so the reply adds no visible change here.
            Wish.SendVerificationEmail -> {
                if (state.restriction is State.Restriction.ClosedRequiredEmailVerification) {
                    chatRepository.sendVerificationEmail()
                        .subscribeOn(Schedulers.io())
                        .map<Effect> { Effect.Nothing }
                        .observeOn(AndroidSchedulers.mainThread())
                        .startWith(Effect.RestrictionActionLoading)
                } else {
                    Observable.empty()
                }
            }

            Wish.ShowImageMessagesSwitchDialog -> Observable.just(Effect.ShowImageMessagesSwitcherDialog)

            // No request is made if images are already allowed. Dialogs close before the request;
            // the answer tells whether they are allowed now.
            // The menu is rebuilt from the initialData captured when the wish arrived, not from a
            // later state.
            Wish.AllowImages -> {
                // initialData supplies the partner id for the request.
                val data = state.initialData
                if (data != null && !state.allowReceivingImageMessages) {
                    chatRepository.setImageMessagesAllowed(data.userId, true)
                        .subscribeOn(Schedulers.io())
                        .flatMap<Effect> {
                            // The flag becomes true only when the response data is exactly true,
                            // so a null data counts as not allowed. The menu is rebuilt with true,
                            // which adds the ShowImageMessages item.
                            Observable.just(Effect.ChangeReceivingImageFlag(it.data == true), Effect.UpdateContextMenu(buildContextMenu(true, state.initialData)))
                        }
                        .observeOn(AndroidSchedulers.mainThread())
                        .startWith(Observable.just(Effect.CloseAllDialogs))
                } else {
                    Observable.just(Effect.CloseAllDialogs)
                }
            }

            // Mirrors AllowImages. It sends a request only when images are currently allowed;
            // otherwise it just closes the dialogs.
            Wish.DisallowImages -> {
                val data = state.initialData
                if (data != null && state.allowReceivingImageMessages) {
                    chatRepository.setImageMessagesAllowed(data.userId, false)
                        .subscribeOn(Schedulers.io())
                        .flatMap<Effect> {
                            // The menu is rebuilt with false, so ShowImageMessages is left out.
                            // ChangeReceivingImageFlag again reads true only from a data value of
                            // exactly true.
                            Observable.just(Effect.ChangeReceivingImageFlag(it.data == true), Effect.UpdateContextMenu(buildContextMenu(false, state.initialData)))
                        }
                        .observeOn(AndroidSchedulers.mainThread())
                        .startWith(Observable.just(Effect.CloseAllDialogs))
                } else {
                    Observable.just(Effect.CloseAllDialogs)
                }
            }

            is Wish.MessageClickReaction -> messageClickReaction(
                state.messagesData.messages.firstOrNull { it.localDate == wish.messageDate }
            )

            is Wish.MessageClickControlReaction -> messageClickControlReaction(
                state.messagesData.messages.firstOrNull { it.localDate == wish.messageDate }
            )

            // Retries the outgoing message named by the retry dialog, found among outbox rows by
            // its local date. Text goes back through sendMessage, and its effects are merged with
            // the dialog close. A photo that has a local path, and a voice, are handed to the
            // repository upload calls. Their return values are not used, so for those types only
            // CloseAllDialogs is emitted.
            Wish.RetrySendMessage -> {
                val data = state.initialData
                val dialog = state.activeDialog
                // Without an ErrorUploadWithRetry dialog there is no message date to retry, so
                // nothing happens.
                if (data != null && dialog is State.Dialog.ErrorUploadWithRetry) {
                    var sendObservable: Observable<Effect> = Observable.empty()
                    val message = state.messagesData.messages.firstOrNull {
                        it.direction is Message.Direction.Outbox && it.localDate == dialog.messageDate
                    }
                    if (message != null) {
                        when (val type = message.type) {
                            is Message.Type.Photo -> type.params.localPath?.let { localPath ->
                                chatRepository.uploadPhotoMessage(
                                    message.date,
                                    data.userId,
                                    Pair(localPath, type.params.previewUrl)
                                )
                            }

                            is Message.Type.Text -> sendObservable = sendMessage(state, message)

                            is Message.Type.Voice -> chatRepository.uploadVoiceMessage(
                                message.date,
                                data.userId,
                                type.path
                            )

                            else -> Unit
                        }
                    }
                    // CloseAllDialogs is emitted as soon as the stream is subscribed. Any send
                    // results come later from the io thread.
                    Observable.merge(sendObservable, Observable.just(Effect.CloseAllDialogs))
                } else {
                    Observable.empty()
                }
            }

            is Wish.MessageLongClickReaction -> {
                // The screen identifies messages by localDate, which stays stable after the server
                // assigns an id.
                val message = state.messagesData.messages.firstOrNull { it.localDate == wish.messageDate }
                if (message != null) {
                    // Text always gets Copy. Outgoing text also gets Edit and Remove while the
                    // current time is before editableUntil. Other outgoing, non-deleted types get
                    // only Remove within that window. Example: editableUntil one second from now
                    // adds Edit and Remove; a null editableUntil adds neither.
                    val menuItems = ArrayList<State.Dialog.MessageContextMenu.MenuItem>()
                    val direction = message.direction
                    val type = message.type
                    if (type is Message.Type.Text) {
                        menuItems.add(State.Dialog.MessageContextMenu.MenuItem.Copy)
                        if (direction is Message.Direction.Outbox) {
                            direction.editableUntil?.let { editableUntil ->
                                if (Date().time < editableUntil) {
                                    menuItems.add(State.Dialog.MessageContextMenu.MenuItem.Edit)
                                    menuItems.add(State.Dialog.MessageContextMenu.MenuItem.Remove)
                                }
                            }
                        }
                    } else if (type !is Message.Type.Deleted && direction is Message.Direction.Outbox) {
                        direction.editableUntil?.let { editableUntil ->
                            if (Date().time < editableUntil) {
                                menuItems.add(State.Dialog.MessageContextMenu.MenuItem.Remove)
                            }
                        }
                    }
                    // For example, an incoming photo yields no items, so no menu opens.
                    if (menuItems.isNotEmpty()) {
                        Observable.just(Effect.ShowMessageContextMenu(wish.messageDate, menuItems))
                    } else {
                        Observable.empty()
                    }
                } else {
                    Observable.empty()
                }
            }

            is Wish.UpdateKeyboardHeight -> {
                // The repository call's result is not used. The new height goes straight into
                // state through the effect.
                chatRepository.saveKeyboardHeight(wish.height)
                Observable.just(Effect.ChangedKeyboardHeight(wish.height))
            }

            is Wish.CancelUploadingVoice -> {
                // Cancels by the row's local date, the same timestamp used when the optimistic row
                // was created, and then removes that row.
                chatRepository.cancelUploadingMessage(wish.messageDate)
                Observable.just(Effect.RemoveMessage(wish.messageDate))
            }

            Wish.UpdatePushNotifyWarningStatus -> {
                // The repository call is the whole action; no effect is emitted.
                chatRepository.updatePushNotifyWarningStatus()
                Observable.empty()
            }

            Wish.TurnOnPushNotifyRemindMeLater -> {
                // Stores the remind-later moment that isNeedShowTurnOnPushNotifyWarning compares
                // against. It then hides the warning at once by reporting both the system and the
                // profile switch as allowed.
                chatRepository.remindTurnOnPushNotifyLater()
                Observable.just(
                    Effect.ChangeTurnOnPushNotifyWarningVisibility(State.PushNotificationWarningData(true, true))
                )
            }

            // Handles the two switches separately. When the system setting is off, it asks the
            // screen to turn it on. When the profile setting is off, it enables push on the
            // server, first showing the profile flag as on and then recomputing the warning with a
            // cache read. Example: allowInSystem false and allowInProfile true emit only
            // TurnOnPushNotify.
            Wish.TurnOnPushNotify -> {
                val warningData = state.pushNotificationWarningData
                val turnOnObservable: Observable<Effect> = if (warningData.allowInSystem) {
                    Observable.empty()
                } else {
                    Observable.just(Effect.TurnOnPushNotify)
                }
                val enableObservable: Observable<Effect> = if (!warningData.allowInProfile) {
                    chatRepository.enablePushNotifications()
                        .subscribeOn(Schedulers.io())
                        .flatMap<Effect> { isNeedShowTurnOnPushNotifyWarning(true) }
                        .observeOn(AndroidSchedulers.mainThread())
                        .startWith(
                            Effect.ChangeTurnOnPushNotifyWarningVisibility(
                                State.PushNotificationWarningData(warningData.allowInSystem, true)
                            )
                        )
                } else {
                    Observable.empty()
                }
                // Both parts run at once and either may be empty. With both switches already
                // allowed, nothing is emitted.
                Observable.mergeArray(turnOnObservable, enableObservable)
            }

            // Acts only when no restriction action is loading and the chat costs coins. Example:
            // with a price of 50, a wallet of 49 gives GetCoins and a wallet of 50 opens the chat.
            Wish.OpenChatForCoins -> {
                val restriction = state.restriction
                if (!state.restrictionLoading && restriction is State.Restriction.ChatForCoins) {
                    if (state.inWallet >= restriction.priceCoins) {
                        // Uses state.userId rather than initialData. The result is adapted with
                        // asObservable, and each emission becomes a Refresh, which reloads the
                        // chat through checkInitialData.
                        chatRepository.openChatForCoins(state.userId)
                            .asObservable()
                            .observeOn(AndroidSchedulers.mainThread())
                            .flatMap<Effect> { Observable.just(Effect.Refresh) }
                    } else {
                        Observable.just(Effect.GetCoins)
                    }
                } else {
                    Observable.empty()
                }
            }

            // The menu opens only after buildContextMenu has produced a non-empty list. A null
            // list, for example before data arrives or for a role other than User, keeps it
            // hidden.
            Wish.ShowContextMenu -> {
                if (!state.contextMenuItems.isNullOrEmpty()) {
                    Observable.just(Effect.ShowContextMenu)
                } else {
                    Observable.empty()
                }
            }

            // The filter screen effect comes first, then the loaded filter settings.
            Wish.ShowFilterScreen -> chatRepository.getMessagesFilter()
                .subscribeOn(Schedulers.io())
                .map<Effect> { ChatActorMessagesFilterMapper(it) }
                .observeOn(AndroidSchedulers.mainThread())
                .startWith(Effect.ShowMessagesFilter)

            // Navigation is not done here. All seven wishes only close the dialogs and emit
            // NewsWithoutParams.
            Wish.CopyUserId,
            Wish.SendGift,
            Wish.ShowComplainScreen,
            Wish.ShowProfileScreen,
            Wish.NavigateToMyPhotosScreen,
            Wish.NavigateToSubscriptionStoreScreen,
            Wish.CloseDialog -> Observable.just(Effect.CloseAllDialogs, Effect.NewsWithoutParams)

            // Emits NewsWithoutParams without closing any dialogs.
            Wish.ShowVoiceRecordHint -> Observable.just(Effect.NewsWithoutParams)

            Wish.ShowAttachPhotoMenu -> Observable.just(Effect.ShowAttachPhotoMenu)

            Wish.OpenGallery,
            Wish.TakePhoto -> Observable.just(Effect.CloseAllDialogs, Effect.NewsWithoutParams)

            Wish.HideMatchingLikes -> Observable.just(Effect.HideMatchingLikes)

            is Wish.SwitchMessageFilterSetting -> chatRepository.switchMessageFilterSetting(wish.setting, wish.isEnabled)
                .flatMap<Effect> { Observable.empty() }

            is Wish.SendImageMessage -> state.initialData?.let { data ->
                val time = Date().time
                // The new row starts as Sending and addressed to the partner, like every
                // optimistic outgoing row in this class.
                val outbox = Message.Direction.Outbox(data.userId, Message.Direction.Outbox.Status.Sending)
                // The pair's second path is used for both the full and the preview url, and the
                // first is kept as localPath. The same size is used for the full image and the
                // preview.
                val params = Message.PhotoParams(
                    url = wish.photoPaths.second,
                    previewUrl = wish.photoPaths.second,
                    isBlurred = false,
                    width = wish.size.first,
                    height = wish.size.second,
                    previewWidth = wish.size.first,
                    previewHeight = wish.size.second,
                    localPath = wish.photoPaths.first
                )
                // The same timestamp fills both time fields, so the row can be found by either
                // date or localDate. The id stays 0 until the server reports one.
                val message = Message(time, 0, outbox, Message.Type.Photo(params), time)
                // The upload starts outside the returned stream and is keyed by the same
                // timestamp. Later upload news and cancellation use that timestamp to find the
                // row.
                chatRepository.uploadPhotoMessage(time, data.userId, wish.photoPaths)
                // Only the optimistic row is emitted; false marks it as not incoming.
                Observable.just<Effect>(Effect.InsertNewMessage(message, false))
            } ?: Observable.empty<Effect>()

            is Wish.SendVoiceMessage -> {
                // Recorded before the initialData check, so the path is kept even when nothing is
                // sent.
                voiceMessageIds.add(wish.path)
                state.initialData?.let { data ->
                    val time = Date().time
                    val outbox = Message.Direction.Outbox(data.userId, Message.Direction.Outbox.Status.Sending)
                    val message = Message(time, 0, outbox, Message.Type.Voice(wish.path), time)
                    // The upload and the local voice registration both use the timestamp as their
                    // key. The true flag is also passed for uploaded voices in
                    // UploadMediaMessageNews, while incoming voices use the default.
                    chatRepository.uploadVoiceMessage(time, data.userId, wish.path)
                    chatRepository.addVoiceMessage(time, wish.path, true)
                    Observable.just<Effect>(Effect.InsertNewMessage(message, false))
                } ?: Observable.empty<Effect>()
            }

            // Default input sends the draft as a new message. Edit input submits the change to the
            // message being edited.
            Wish.SendMessage -> when (state.messageInputType) {
                State.MessageInputType.Default -> sendCurrentMessage(state)
                is State.MessageInputType.Edit -> editMessage(state)
            }

            is Wish.ChangeTextMessage -> {
                val data = state.initialData
                if (data != null) {
                    // Only normal typing notifies the partner. In edit mode, copy updates the edit
                    // buffer and keeps the date and the original text of the edited message.
                    when (val inputType = state.messageInputType) {
                        State.MessageInputType.Default -> {
                            chatRepository.sendTyping(data.userId)
                            Observable.just<Effect>(Effect.ChangeCurrentMessage(wish.text))
                        }

                        is State.MessageInputType.Edit -> Observable.just<Effect>(
                            Effect.ChangeMessageInputType(inputType.copy(text = wish.text))
                        )
                    }
                } else {
                    Observable.empty()
                }
            }

            Wish.PreventBlockUser -> Observable.just(Effect.ShowPreventBlockUser)

            Wish.DoNotBlockUser -> Observable.just(Effect.ClosePreventBlockUser)

            Wish.BlockUser -> {
                // Blocking needs both the username and the id. Without initialData only the
                // prevent-block dialog closes. A UserBlockNews, if one arrives, triggers Refresh.
                state.initialData?.let { chatRepository.blockUser(it.username, it.userId) }
                Observable.just(Effect.ClosePreventBlockUser)
            }

            Wish.AddToFavorite -> {
                // The analytics event is sent even when initialData is null and no favorite
                // request is made.
                globalNewsDataSource.sendNews(AnalyticsEventNews(AnalyticsEvent.ClickAddFavoriteButton))
                state.initialData?.let { chatRepository.addToFavorite(it.username) }
                Observable.just(Effect.CloseAllDialogs)
            }

            Wish.RemoveFromFavorite -> {
                state.initialData?.let { chatRepository.removeFromFavorite(it.username) }
                Observable.just(Effect.CloseAllDialogs)
            }

            // Emits no effect itself; any visible change must come through later news.
            Wish.UnblockUser -> {
                state.initialData?.let { chatRepository.unblockUser(it.username, it.userId) }
                Observable.empty()
            }

            // contextMenuMessageKey is the localDate of the message whose menu is open. Without
            // it, or for a message that is not text, nothing is copied.
            Wish.CopyTextMessage -> state.contextMenuMessageKey?.let { messageDate ->
                val type = state.messagesData.messages.firstOrNull { it.localDate == messageDate }?.type
                if (type is Message.Type.Text) {
                    Observable.just<Effect>(Effect.CopyMessageText(type.text))
                } else {
                    Observable.empty()
                }
            } ?: Observable.empty<Effect>()

            // Only asks for confirmation; Wish.DeleteMessage does the actual removal.
            Wish.ShowConfirmDeleteMessage -> state.contextMenuMessageKey?.let { messageDate ->
                Observable.just<Effect>(Effect.PreventRemovingMessage(messageDate))
            } ?: Observable.empty<Effect>()

            // Deletes by server id but removes the row by date, and only after a Success result.
            // The dialogs close first. A delete that is not successful leaves the row in place.
            Wish.DeleteMessage -> state.contextMenuMessageKey?.let { messageDate ->
                state.messagesData.messages.firstOrNull { it.localDate == messageDate }?.let { message ->
                    chatRepository.deleteMessage(state.userId, message.id)
                        .subscribeOn(Schedulers.io())
                        .flatMap<Effect> { entityWrapper ->
                            if (entityWrapper.state == EntityWrapper.State.Success) {
                                Observable.just(Effect.RemoveMessage(message.date))
                            } else {
                                Observable.empty()
                            }
                        }
                        .observeOn(AndroidSchedulers.mainThread())
                        .startWith(Effect.CloseAllDialogs)
                } ?: Observable.empty<Effect>()
            } ?: Observable.empty<Effect>()

            // Enters edit mode with both text fields set to the current text, so the editor starts
            // from the original and keeps it for comparison.
            Wish.EditMessage -> state.contextMenuMessageKey?.let { messageDate ->
                val type = state.messagesData.messages.firstOrNull { it.localDate == messageDate }?.type
                if (type is Message.Type.Text) {
                    Observable.just<Effect>(
                        Effect.ChangeMessageInputType(State.MessageInputType.Edit(messageDate, type.text, type.text))
                    )
                } else {
                    Observable.empty()
                }
            } ?: Observable.empty<Effect>()

            Wish.StopEditMessage -> Observable.just(Effect.ChangeMessageInputType(State.MessageInputType.Default))

            else -> Observable.empty()
        }

        // Both the initial check and Refresh rerun the full load of draft, profile and first page.
        Action.CheckInitialData -> checkInitialData(state)

        // Used after blocking, after opening a paid chat, and on an explicit refresh.
        Action.Refresh -> checkInitialData(state)

        // Reads fresh values without the cache to decide whether the push warning is shown.
        Action.UpdatePushNotificationWarningData -> isNeedShowTurnOnPushNotifyWarning(readCache = false)

        // The line is kept for the pickup-line dialog and its send.
        Action.GetRandomPickupLine -> {
            // Uses state.userId. The repository result is passed through
            // ChatActorUpdatePickupLineMapper, whose output is cast to an effect source.
            chatRepository.getPickupLine(state.userId)
                .subscribeOn(Schedulers.io())
                .flatMap<Effect> { ChatActorUpdatePickupLineMapper(it) as ObservableSource<Effect> }
                .observeOn(AndroidSchedulers.mainThread())
        }

        // Paging is skipped when there is no data, after the last page, or while a page is
        // loading. Only the four restrictions listed below load more; any other restriction stops
        // paging.
        Action.NextPortion -> when (val data = state.initialData) {
            null -> Observable.empty()
            else -> when {
                // LoadingNextPortion blocks a second request while a page is in flight.
                state.messagesData.isLastPortion || state.primaryStatus == State.PrimaryStatus.LoadingNextPortion -> Observable.empty()
                else -> when (state.restriction) {
                    State.Restriction.WithNoRestriction,
                    State.Restriction.WithoutRecordVoice,
                    is State.Restriction.ReadOnly,
                    is State.Restriction.ReadOnlyRequiredSubscription -> getPortionMessages(
                        userId = data.userId,
                        lastMessageId = state.messagesData.lastMessageId
                    )

                    else -> Observable.empty()
                }
            }
        }

        // Saves the current draft for the partner and then releases the repository. The save is
        // subscribed directly, with empty handlers, so it runs apart from the returned stream and
        // its errors are ignored.
        Action.Destroy -> {
            state.initialData?.let { data ->
                chatRepository.saveUnsentMessageText(data.userId, state.messageText)
                    .subscribeOn(Schedulers.io())
                    .subscribe({ }, { })
            }

            chatRepository.release()
            Observable.just(Effect.NewsWithoutParams)
        }

        is Action.ReceivedGlobalNews -> when (val news = action.news) {
            is SomeUserAction -> {
                val data = state.initialData
                // Asks for the online status of the user named by the news, and only while the
                // partner is not shown as online. The request's emissions are dropped by flatMap
                // to empty.
                if (data != null && data.onlineStatus?.status !is OnlineStatus.Status.Online) {
                    chatRepository.getUserOnlineStatus(news.userId)
                        .subscribeOn(Schedulers.io())
                        .flatMap<Effect> { Observable.empty() }
                        .observeOn(AndroidSchedulers.mainThread())
                } else {
                    Observable.empty()
                }
            }

            is SwitchUserFavoriteStatusNews -> {
                // Mirrors the favorite flag from news, so a favorite change made anywhere in the
                // app updates this chat.
                if (news.isFavorite) {
                    Observable.just(Effect.UserIsFavorite)
                } else {
                    Observable.just(Effect.UserIsNotFavorite)
                }
            }

            is UserBlockNews -> Observable.just(Effect.Refresh)

            is ReceivedMessageNews -> {
                val message = news.message
                val type = message.type
                if (type is Message.Type.Voice) {
                    // Incoming voices are registered by localDate without the flag used for this
                    // device's own uploads.
                    chatRepository.addVoiceMessage(message.localDate, type.path)
                }
                val isInbox = message.direction is Message.Direction.Inbox
                // A message whose server id is already listed is updated in place, so a repeated
                // delivery does not add a second row. Example: news for id 42 while id 42 is shown
                // gives UpdateMessage.
                if (state.messagesData.messages.any { it.id == message.id }) {
                    Observable.just<Effect>(Effect.UpdateMessage(message, isInbox))
                } else {
                    Observable.just<Effect>(Effect.InsertNewMessage(message, isInbox))
                }
            }

            is UserReadMessagesNews -> Observable.just(Effect.MarkAllMessagesAsRead)

            is UserTypingMessageNews -> when (news.action) {
                UserTypingMessageNews.Action.Start -> {
                    // The accept ends any earlier Start's timeout through its relay branch, which
                    // then emits Effect.Nothing. The new stream emits StartTyping right away. The
                    // earlier accept is not replayed by the PublishRelay, so it cannot cancel this
                    // stream.
                    typingRelay.accept(Unit)
                    // Typing ends after 10 seconds unless a new typing event arrives first
                    Observable.ambArray(
                        Observable.timer(10000L, TimeUnit.MILLISECONDS).map<Effect> { Effect.StopTyping },
                        typingRelay.map<Effect> { Effect.Nothing }
                    )
                        .map { effect -> effect }
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .startWith(Effect.StartTyping)
                }

                UserTypingMessageNews.Action.Stop -> {
                    // Also cancels a pending Start timeout through the relay before stopping the
                    // typing indicator at once.
                    typingRelay.accept(Unit)
                    Observable.just<Effect>(Effect.StopTyping)
                }
            }

            is UploadMediaMessageNews -> {
                // Matches the optimistic row by localDate. Voice and photo rows keep their local
                // type and take only the new progress; other types take the uploaded type. The
                // server id and direction always come from the uploaded message.
                val message = state.messagesData.messages.firstOrNull { it.localDate == news.messageDate }
                val uploadedMessage = news.message
                val uploadedType = uploadedMessage.type
                if (uploadedType is Message.Type.Voice) {
                    // Every uploaded voice is registered again under its localDate with the same
                    // flag used when sending.
                    chatRepository.addVoiceMessage(uploadedMessage.localDate, uploadedType.path, true)
                }
                if (message != null) {
                    val type = when (val currentType = message.type) {
                        is Message.Type.Voice -> currentType.copy(progress = news.progress)
                        is Message.Type.Photo -> currentType.copy(progress = news.progress)
                        else -> uploadedType
                    }
                    val updatedMessage = message.copy(
                        id = uploadedMessage.id,
                        direction = uploadedMessage.direction,
                        type = type
                    )
                    Observable.just<Effect>(Effect.UpdateMessageByDate(news.messageDate, updatedMessage))
                } else {
                    // When no row has that date, the uploaded message is inserted as an outgoing
                    // row.
                    Observable.just<Effect>(Effect.InsertNewMessage(uploadedMessage, false))
                }
            }

            is SentMessageNews -> initializeByChatStatus(news.sentMessageData.chatStatus)

            is ChangePushNotificationSwitchPosition -> isNeedShowTurnOnPushNotifyWarning(readCache = false)

            is ChangedCoinsValueNews -> Observable.just(Effect.InWalletUpdate(news.value))

            is UpdatedMyProfileDataNews -> Observable.just(
                Effect.InWalletUpdate(myProfileDataSource.myProfile.coins)
            )

            else -> Observable.empty()
        }

        // Rebuilt with the repository's current image setting, whereas AllowImages and
        // DisallowImages pass the flag directly.
        Action.UpdateContextMenu -> Observable.just(
            Effect.UpdateContextMenu(buildContextMenu(chatRepository.isAllowDisplayImageMessages(), state.initialData))
        )
    }

    /**
     * While remind-later is active, both switches are reported as allowed. Otherwise the system
     * setting is read synchronously and combined with the push setting fetched on io. Example: a
     * remind-later set three days ago keeps the warning hidden; exactly one week ago still hides
     * it; 0 means it was never set and falls through.
     */
    private fun isNeedShowTurnOnPushNotifyWarning(readCache: Boolean): Observable<Effect> {
        val now = Date().time
        val remindLaterTime = chatRepository.getTurnOnPushNotifyRemindLaterTime()
        // The warning stays hidden for a week after "remind me later"
        return if (remindLaterTime != 0L && now - remindLaterTime <= 604800000L) {
            Observable.just(
                Effect.ChangeTurnOnPushNotifyWarningVisibility(State.PushNotificationWarningData(true, true))
            )
        } else {
            // Read while the action is being handled, before the push setting request is
            // subscribed.
            val isSystemNotificationsEnabled = chatRepository.isSystemNotificationsEnabled()
            chatRepository.isPushNotificationsEnabled(readCache)
                .subscribeOn(Schedulers.io())
                .map<Effect> { isPushNotificationsEnabled ->
                    Effect.ChangeTurnOnPushNotifyWarningVisibility(
                        State.PushNotificationWarningData(isSystemNotificationsEnabled, isPushNotificationsEnabled)
                    )
                }
                .observeOn(AndroidSchedulers.mainThread())
        }
    }

    /**
     * An empty draft sends nothing. startWith emits the list in order: the draft is cleared, then
     * the optimistic row is inserted, and only after that does the request start.
     */
    private fun sendCurrentMessage(state: State): Observable<Effect> {
        if (state.messageText.isEmpty()) {
            return Observable.empty()
        }
        val data = state.initialData ?: return Observable.empty()
        val time = Date().time
        val outbox = Message.Direction.Outbox(data.userId, Message.Direction.Outbox.Status.Sending)
        val message = Message(time, 0, outbox, Message.Type.Text(state.messageText), time)
        return sendMessage(state, message)
            .startWith(listOf<Effect>(Effect.ClearCurrentMessage, Effect.InsertNewMessage(message, false)))
    }

    /**
     * Only outgoing text messages with initialData are sent; photos and voices go through uploads
     * instead. On Success the chat status is applied before the row is swapped for the server
     * copy. A user error keeps the row and marks it with the User error type and the server text.
     * Any other state marks a Network error. Every case locates the row by message.date.
     */
    private fun sendMessage(state: State, message: Message): Observable<Effect> {
        val data = state.initialData
        val type = message.type
        if (data == null || message.direction !is Message.Direction.Outbox || type !is Message.Type.Text) {
            return Observable.empty()
        }
        return chatRepository.sendMessage(data.userId, type.text)
            .subscribeOn(Schedulers.io())
            .flatMap<Effect> { entityWrapper ->
                val wrapperState = entityWrapper.state
                when {
                    wrapperState == EntityWrapper.State.Success -> {
                        val sentMessage = entityWrapper.data!!.message
                        // A Success without a returned message leaves the optimistic row
                        // unchanged.
                        val effect: Effect = if (sentMessage != null) {
                            Effect.UpdateMessageByDate(message.date, sentMessage)
                        } else {
                            Effect.Nothing
                        }
                        Observable.concat(
                            initializeByChatStatus(entityWrapper.data?.chatStatus),
                            Observable.just(effect)
                        )
                    }

                    // The error type decides what a later tap does: User opens a plain error
                    // dialog, while Network offers a retry.
                    wrapperState is EntityWrapper.State.UserError -> Observable.just(
                        Effect.UpdateMessageByDate(
                            message.date,
                            message.copy(
                                direction = (message.direction as Message.Direction.Outbox).copy(
                                    status = Message.Direction.Outbox.Status.Error(
                                        Message.Direction.Outbox.Status.Error.Type.User,
                                        entityWrapper.state.message ?: ""
                                    )
                                )
                            )
                        )
                    )

                    else -> Observable.just(
                        Effect.UpdateMessageByDate(
                            message.date,
                            message.copy(
                                direction = (message.direction as Message.Direction.Outbox).copy(
                                    status = Message.Direction.Outbox.Status.Error(
                                        Message.Direction.Outbox.Status.Error.Type.Network,
                                        ""
                                    )
                                )
                            )
                        )
                    )
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Sends the line by its id while the shown row carries its text. startWithArray puts the row
     * on screen as a first portion, together with a ReadOnlyRequiredSubscription restriction,
     * before the response. A Success then replaces that restriction with the real chat status.
     * Error handling matches sendMessage, keyed by the same date.
     */
    private fun sendPickupLine(userId: Int, pickupLine: Pair<Int, String>): Observable<Effect> {
        val date = Date().time
        val outbox = Message.Direction.Outbox(userId, Message.Direction.Outbox.Status.Sending)
        val message = Message(date, 0, outbox, Message.Type.Text(pickupLine.second), date)
        return chatRepository.sendPickupLine(userId, pickupLine.first)
            .subscribeOn(Schedulers.io())
            .flatMap<Effect> { entityWrapper ->
                val wrapperState = entityWrapper.state
                when {
                    wrapperState == EntityWrapper.State.Success -> Observable.concat(
                        initializeByChatStatus(entityWrapper.data?.chatStatus),
                        entityWrapper.data?.message?.let { sentMessage ->
                            Observable.just<Effect>(Effect.UpdateMessageByDate(date, sentMessage))
                        } ?: Observable.empty<Effect>()
                    )

                    wrapperState is EntityWrapper.State.UserError -> Observable.just(
                        Effect.UpdateMessageByDate(
                            date,
                            message.copy(
                                direction = outbox.copy(
                                    status = Message.Direction.Outbox.Status.Error(
                                        Message.Direction.Outbox.Status.Error.Type.User,
                                        entityWrapper.state.message ?: ""
                                    )
                                )
                            )
                        )
                    )

                    else -> Observable.just(
                        Effect.UpdateMessageByDate(
                            date,
                            message.copy(
                                direction = outbox.copy(
                                    status = Message.Direction.Outbox.Status.Error(
                                        Message.Direction.Outbox.Status.Error.Type.Network,
                                        ""
                                    )
                                )
                            )
                        )
                    )
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .startWithArray(
                Effect.InsertMessagesPortion(arrayListOf(message), true, false),
                Effect.Initialized(State.Restriction.ReadOnlyRequiredSubscription)
            )
    }

    /**
     * Wraps the restriction for a server chat status in a single Initialized effect. Null or any
     * status not listed becomes Other with an empty text. Both search-filter statuses map to
     * ClosedFilter. ChatForCoins receives the inverse of hasEnoughCoins; example: hasEnoughCoins
     * true gives false as the second argument.
     */
    private fun initializeByChatStatus(chatStatus: ChatStatus?): Observable<Effect> = Observable.just(
        Effect.Initialized(
            when (chatStatus) {
                ChatStatus.FullAccess -> State.Restriction.WithNoRestriction
                is ChatStatus.LimitReached -> State.Restriction.ClosedLimitReached(chatStatus.message)
                is ChatStatus.NeedConfirmEmail -> State.Restriction.ClosedRequiredEmailVerification(chatStatus.message)
                is ChatStatus.OnlyRead -> State.Restriction.ReadOnly(chatStatus.message)
                ChatStatus.OnlyReadWithBuy -> State.Restriction.ReadOnlyRequiredSubscription
                is ChatStatus.OutsideSearchFilterWithSendGift,
                is ChatStatus.OutsideSearchGenderFilter -> State.Restriction.ClosedFilter(chatStatus.message)
                is ChatStatus.OutsideSearchPhotoFilter -> State.Restriction.ClosedFilterWithAddPhoto(chatStatus.message)
                is ChatStatus.RequiredSubscription -> State.Restriction.ClosedRequiredSubscription(chatStatus.message)
                is ChatStatus.ChatForCoins -> State.Restriction.ChatForCoins(
                    chatStatus.message,
                    !chatStatus.hasEnoughCoins,
                    chatStatus.price
                )
                is ChatStatus.SuggestSend -> State.Restriction.ClosedAvailalbeOnlySuggestSend(chatStatus.message)
                is ChatStatus.YouAreBlocked -> State.Restriction.ClosedBlocked(chatStatus.message)
                is ChatStatus.Other -> State.Restriction.Other(chatStatus.message)
                else -> State.Restriction.Other("")
            }
        )
    )

    /**
     * For incoming messages, a blurred photo offers the image switch dialog and a clear one opens
     * full screen. Outgoing photos always open full screen. Failed outgoing text shows a retry
     * dialog for network errors or a plain dialog for user errors. Everything else, including a
     * null message, yields an empty stream.
     */
    private fun messageClickReaction(message: Message?): Observable<Effect> {
        val type = message?.type ?: return Observable.empty()
        return when (val direction = message.direction) {
            is Message.Direction.Inbox -> {
                if (type is Message.Type.Photo) {
                    if (type.params.isBlurred) {
                        Observable.just(Effect.ShowImageMessagesSwitcherDialog)
                    } else {
                        Observable.just(Effect.ShowFullscreenImage(type.params.url, type.params.previewUrl))
                    }
                } else {
                    Observable.empty()
                }
            }

            is Message.Direction.Outbox -> when (type) {
                is Message.Type.Photo -> Observable.just(
                    Effect.ShowFullscreenImage(type.params.url, type.params.previewUrl)
                )

                is Message.Type.Text -> {
                    val status = direction.status
                    if (status is Message.Direction.Outbox.Status.Error) {
                        when (status.type) {
                            Message.Direction.Outbox.Status.Error.Type.Network -> Observable.just(
                                Effect.ShowUploadErrorWithRetryDialog(message.date, status.message)
                            )

                            Message.Direction.Outbox.Status.Error.Type.User -> Observable.just(
                                Effect.ShowUploadErrorDialog(status.message)
                            )
                        }
                    } else {
                        Observable.empty()
                    }
                }

                else -> Observable.empty()
            }
        }
    }

    /**
     * Handles taps on a message's status control. Incoming, sent and read messages ignore it.
     * Errors show the same dialogs as messageClickReaction, but for every message type, not only
     * text. A photo or voice that is still sending is cancelled and removed by its date.
     */
    private fun messageClickControlReaction(message: Message?): Observable<Effect> {
        val type = message?.type ?: return Observable.empty()
        return when (val direction = message.direction) {
            is Message.Direction.Inbox -> Observable.empty()

            is Message.Direction.Outbox -> when (val status = direction.status) {
                is Message.Direction.Outbox.Status.Error -> when (status.type) {
                    Message.Direction.Outbox.Status.Error.Type.Network -> Observable.just(
                        Effect.ShowUploadErrorWithRetryDialog(message.date, status.message)
                    )

                    Message.Direction.Outbox.Status.Error.Type.User -> Observable.just(
                        Effect.ShowUploadErrorDialog(status.message)
                    )
                }

                Message.Direction.Outbox.Status.Read,
                Message.Direction.Outbox.Status.Sent -> Observable.empty()

                Message.Direction.Outbox.Status.Sending -> {
                    // Media that is still uploading can be cancelled
                    if (type is Message.Type.Photo || type is Message.Type.Voice) {
                        chatRepository.cancelUploadingMessage(message.date)
                        Observable.just(Effect.RemoveMessage(message.date))
                    } else {
                        Observable.empty()
                    }
                }
            }
        }
    }

    /**
     * Submits only in edit mode with a non-empty text. The input returns to Default at once. On
     * success the row's text is updated by date; any other result restores the Edit input so the
     * user can try again. The row is found by matching the edit's messageDate against localDate.
     */
    private fun editMessage(state: State): Observable<Effect> {
        val inputType = state.messageInputType
        if (inputType is State.MessageInputType.Edit && inputType.text.isNotEmpty()) {
            val message = state.messagesData.messages.firstOrNull { it.localDate == inputType.messageDate }
            return message?.let {
                chatRepository.editMessage(state.userId, it.id, inputType.text)
                    .subscribeOn(Schedulers.io())
                    .flatMap<Effect> { entityWrapper ->
                        if (entityWrapper.state == EntityWrapper.State.Success) {
                            Observable.just(
                                Effect.UpdateMessageByDate(
                                    message.date,
                                    message.copy(type = Message.Type.Text(inputType.text))
                                )
                            )
                        } else {
                            Observable.just(Effect.ChangeMessageInputType(inputType))
                        }
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .startWith(Effect.ChangeMessageInputType(State.MessageInputType.Default))
            } ?: Observable.empty()
        }
        return Observable.empty()
    }

    /**
     * Returns null, meaning no menu, when there is no data or the role is anything other than
     * User. The order is fixed. Example: a favorite user with images disallowed gets 9 items, with
     * RemoveFromFavorite second; allowing images adds ShowImageMessages after SendGift, for 10
     * items.
     */
    private fun buildContextMenu(
        isAllowDisplayImageMessages: Boolean,
        userInfo: State.UserInfo?
    ): List<ContextMenuItem>? {
        if (userInfo == null || userInfo.role != Profile.Role.User) {
            return null
        }
        val menuItems = ArrayList<ContextMenuItem>()
        menuItems.add(ContextMenuItem.ViewProfile)
        menuItems.add(if (userInfo.isFavorite) ContextMenuItem.RemoveFromFavorite else ContextMenuItem.AddToFavorite)
        menuItems.add(
            ContextMenuItem.Like(
                userInfo.userId,
                userInfo.username,
                userInfo.gender,
                userInfo.likeStatus,
                userInfo.thumbPhotoUrl
            )
        )
        menuItems.add(ContextMenuItem.SendGift)
        if (isAllowDisplayImageMessages) {
            menuItems.add(ContextMenuItem.ShowImageMessages)
        }
        menuItems.add(ContextMenuItem.MessageFilter)
        menuItems.add(ContextMenuItem.Complain)
        menuItems.add(ContextMenuItem.Block)
        menuItems.add(ContextMenuItem.CopyUserId(userInfo.userId))
        menuItems.add(ContextMenuItem.Cancel)
        return menuItems
    }

    /**
     * Both variants publish the id and username to the relay before loading. The Id variant knows
     * only those two, so the header waits for getProfile. The Data variant already carries display
     * info, so CheckInitialDataSuccess and a menu go out first, followed by the profile's own
     * CheckInitialDataSuccess once it loads.
     */
    private fun checkInitialData(state: State): Observable<Effect> {
        return when (val data = userInitial) {
            is UserInitialType.Id -> {
                userIdCompleteRelay.accept(data.userId to userInitial.username)
                getProfileAndMessages(userInitial.userId, userInitial.username, state)
            }

            is UserInitialType.Data -> {
                userIdCompleteRelay.accept(data.userInfo.userId to userInitial.username)

                // Built with named arguments; fields not given keep State.UserInfo's defaults
                // until the profile arrives.
                val userInfoAction = State.UserInfo(
                    userId = data.userInfo.userId,
                    username = data.userInfo.username,
                    name = data.userInfo.name,
                    age = data.userInfo.age,
                    gender = data.userInfo.gender,
                    thumbPhotoUrl = data.userInfo.thumbPhotoUrl,
                    city = data.userInfo.city,
                    photosData = data.userInfo.photosData
                )
                getProfileAndMessages(
                    userId = data.userInfo.userId,
                    username = data.userInfo.username,
                    state = state
                ).startWithArray(
                    Effect.CheckInitialDataSuccess(userInfoAction),
                    Effect.UpdateContextMenu(
                        buildContextMenu(chatRepository.isAllowDisplayImageMessages(), userInfoAction)
                    )
                )
            }
        }
    }

    /**
     * merge runs three loads at once: the saved draft, the profile and the first page. Their
     * effects arrive in whatever order the responses come, so no order between them is guaranteed.
     * An empty draft emits nothing.
     */
    private fun getProfileAndMessages(
        userId: Int,
        username: String,
        state: State
    ): Observable<Effect> = Observable.merge(
        chatRepository.getUnsetMessageText(userId)
            .subscribeOn(Schedulers.io())
            .toObservable()
            .flatMap<Effect> { text ->
                if (text.isEmpty()) Observable.empty() else Observable.just(Effect.ChangeCurrentMessage(text))
            }
            .observeOn(AndroidSchedulers.mainThread()),
        getProfile(username),
        getPortionMessages(userId).flatMap<Effect> { effect ->
            // An empty chat still needs its status to show the right restriction, and offers a pickup line;
            // one open to write shows the interests the two have in common
            if (effect is Effect.NoMessages) {
                chatRepository.getChatStatus(userId)
                    .subscribeOn(Schedulers.io())
                    .flatMap<Effect> { entityWrapper ->
                        if (entityWrapper.state == EntityWrapper.State.Success) {
                            // Only FullAccess fetches common interests, which are passed to the
                            // interests mapper together with the NoMessages effect. Every other
                            // status keeps NoMessages as it is. The output order is: restriction,
                            // then permission to suggest a phrase, then the empty-chat effect.
                            val noMessages = if (entityWrapper.data != ChatStatus.FullAccess) Observable.just(effect)
                            else chatRepository.getCommonInterests(userId)
                                .flatMap { ChatActorCommonInterestsMapper(effect, this)(it) as ObservableSource<Effect> }
                            Observable.concat(initializeByChatStatus(entityWrapper.data), Observable.just(Effect.ChangeAllowSuggestPhrase(true)), noMessages)
                        } else {
                            // When the status request is not successful, only NoMessages is
                            // emitted and no restriction effect follows.
                            Observable.just(effect)
                        }
                    }
                    .observeOn(AndroidSchedulers.mainThread())
            } else {
                Observable.just(effect)
            }
        }
    )

    /**
     * Loads a page of 30 messages, with lastMessageId as the cursor; null asks for the first page.
     * The stream always starts with NextPortionLoading.
     */
    private fun getPortionMessages(
        userId: Int,
        lastMessageId: Int? = null
    ): Observable<Effect> = chatRepository.getPortionMessages(
        userId,
        lastMessageId,
        30
    ).subscribeOn(Schedulers.io())
        .flatMap<Effect> { entityWrapper ->
            val messages = entityWrapper.data?.portionData?.messages
            when {
                // A page open to write goes through the portion mapper: its first incoming photo tells
                // whether this member's photos are received.
                entityWrapper.state == EntityWrapper.State.Success && entityWrapper.data?.portionData?.status == ChatStatus.FullAccess ->
                    ChatActorPortionMessagesMapper(lastMessageId, this)(entityWrapper) as ObservableSource<Effect>

                // For any other successful page, the voice addresses are saved first. An empty
                // first page gives NoMessages(null). A first page with messages gives Initialized
                // from its status, then InsertMessagesPortion(messages, true, false). A later
                // empty page gives InsertMessagesPortion(empty, false, true), which marks the end.
                entityWrapper.state == EntityWrapper.State.Success && messages != null -> {
                    // The player gets each loaded voice's address before any effect.
                    messages.filter { it.type is Message.Type.Voice }
                        .forEach { chatRepository.saveMediaUrl(it.id, (it.type as Message.Type.Voice).url) }
                    if (messages.isEmpty() && lastMessageId == null) {
                        Observable.just(Effect.NoMessages(null))
                    } else if (lastMessageId == null) {
                        // The first page also tells the chat's status, which lifts the loading
                        // restriction.
                        Observable.concat(
                            initializeByChatStatus(entityWrapper.data?.portionData?.chatStatus),
                            Observable.just(Effect.InsertMessagesPortion(messages, true, false))
                        )
                    } else {
                        Observable.just(
                            Effect.InsertMessagesPortion(messages, false, messages.isEmpty())
                        )
                    }
                }

                else -> Observable.empty()
            }
        }
        .observeOn(AndroidSchedulers.mainThread())
        .startWith(Effect.NextPortionLoading)

    /**
     * Initialize comes first. The relay is filled from the profile only if it has no value yet.
     * Result codes map to restrictions (a user error carries its code too), and a Success without a profile becomes Other.
     */
    private fun getProfile(username: String): Observable<Effect> = chatRepository.getShortProfileByUsername(username)
        .subscribeOn(Schedulers.io())
        .flatMap<Effect> { entityWrapper ->
            val wrapperState = entityWrapper.state
            when {
                // A wrapper that carries data is handled by its result code even when its state is
                // not Success, so refusals such as ignoring or blocking arrive as restrictions.
                wrapperState == EntityWrapper.State.Success || entityWrapper.data != null -> {
                    when (val resultCode = entityWrapper.data?.resultCode) {
                        ProfileHolder.ResultCode.Success -> entityWrapper.data!!.profile?.let { profile ->
                            if (!userIdCompleteRelay.hasValue()) {
                                userIdCompleteRelay.accept(profile.userId to profile.username)
                            }
                            // Unlike the UserInfo built for the Data variant, this one includes
                            // the country, online status, favorite flag, like status and role.
                            // buildContextMenu and the SomeUserAction handling read these values.
                            val userInfo = State.UserInfo(
                                profile.userId,
                                profile.username,
                                profile.name,
                                profile.age,
                                profile.gender,
                                profile.photosData.mainPhoto?.url ?: "",
                                profile.locationData.city,
                                profile.locationData.country,
                                profile.onlineStatus,
                                profile.isFavorite,
                                profile.likeStatus,
                                profile.photosData,
                                profile.role
                            )
                            Observable.just(
                                Effect.CheckInitialDataSuccess(userInfo),
                                Effect.UpdateContextMenu(
                                    buildContextMenu(chatRepository.isAllowDisplayImageMessages(), userInfo)
                                )
                            )
                        } ?: Observable.just(
                            Effect.Initialized(
                                State.Restriction.Other("System error (ResultCode is success but User object is null)")
                            )
                        )

                        is ProfileHolder.ResultCode.Error -> Observable.just(
                            Effect.Initialized(State.Restriction.Other(resultCode.message))
                        )

                        is ProfileHolder.ResultCode.UserIsIgnoring -> Observable.just(
                            Effect.Initialized(State.Restriction.ClosedIgnoring(resultCode.message))
                        )

                        is ProfileHolder.ResultCode.YouHaveBeenIgnored -> Observable.just(
                            Effect.Initialized(State.Restriction.ClosedBlocked(resultCode.message))
                        )

                        // Covers a data object that has no result code.
                        null -> Observable.just(Effect.Initialized(State.Restriction.Other("System error")))
                    }
                }

                wrapperState is EntityWrapper.State.UserError -> Observable.just(
                    Effect.Initialized(State.Restriction.Other(entityWrapper.state.message ?: "User error"))
                )

                else -> Observable.just(Effect.Initialized(State.Restriction.NetworkError))
            }
        }
        .observeOn(AndroidSchedulers.mainThread())
        .startWith(Effect.Initialize)

}
