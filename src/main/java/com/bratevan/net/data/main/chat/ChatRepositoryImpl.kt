/*
 * Gives the chat screen one entry point to the chat server, profile actions, app settings, local
 * stores and background media uploads. Chat requests go through chatApiService, and wrap turns
 * each StatusResponseNetwork into an EntityWrapper. Thrown errors are turned into wrappers too, so
 * subscribers get failures as values rather than through onError. Profile actions that return
 * nothing are subscribed on the io scheduler and held in disposables, while typing events keep
 * their own timer in typingDisposable. Photo and voice uploads are queued as unique WorkManager
 * work keyed by the message id, and release() should be the last call, since it frees media
 * entries and disposes the composite.
 */
package com.bratevan.net.data.main.chat

import android.content.Context
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.bratevan.net.data.application.PersistentApplicationDataStore
import com.bratevan.net.data.chat.ChatImageUrlFactory
import com.bratevan.net.data.common.remotedebug.RemoteDebugDataSource
import com.bratevan.net.data.main.profile.ProfileDataSource
import com.bratevan.net.models.entities.main.chat.ChatStatus
import com.bratevan.net.models.entities.main.chat.Message
import com.bratevan.net.models.entities.main.chat.SentMessageData
import com.bratevan.net.models.entities.main.profiles.memberprofile.ProfileHolder
import com.bratevan.net.models.mappers.main.chat.PortionMessagesMapper
import com.bratevan.net.models.mappers.main.chat.toChatStatus
import belrevia.core.utils.rest.models.StatusResponseNetwork
import belrevia.core.network.api.core.ApiResult
import belrevia.core.network.api.core.toApiResult
import belrevia.core.network.api.domain.models.core.EntityWrapper
import belrevia.core.network.api.domain.models.core.ResponseToWrapperHandler
import belrevia.core.network.api.member_spend_coins.MemberSpendCoinsApiService
import belrevia.core.utils.database.unsetmessages.UnsetMessagesDataStore
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.app_events.api.news.ChangePushNotificationSwitchPosition
import belrevia.feature.app_settings.api.domain.AppSettingsDataSource
import belrevia.feature.app_settings.api.domain.models.SettingsBlock
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import belrevia.feature.new_events_counter.api.domain.NewEventsCounterDataStore
import belrevia.feature.push_notifications.api.domain.PushNotificationsDataSource
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.util.Date
import java.util.concurrent.TimeUnit

class ChatRepositoryImpl(
    private val appContext: Context,
    private val chatApiService: ChatApiService,
    private val memberSpendCoinsApiService: MemberSpendCoinsApiService,
    private val profileDataSource: ProfileDataSource,
    internal val portionMessagesMapper: PortionMessagesMapper,
    internal val myProfileDataSource: MyProfileDataSource,
    private val chatMediaPlayerDataSource: ChatMediaPlayerDataSource,
    internal val newEventsCounterDataStore: NewEventsCounterDataStore,
    private val appSettingsDataSource: AppSettingsDataSource,
    internal val globalNewsDataSource: GlobalNewsDataSource,
    private val chatImageUrlFactory: ChatImageUrlFactory,
    private val unsetMessagesDataStore: UnsetMessagesDataStore,
    private val persistentApplicationDataStore: PersistentApplicationDataStore,
    internal val remoteDebugDataSource: RemoteDebugDataSource,
    private val pushNotificationsDataSource: PushNotificationsDataSource
) {
    //
    // DISPOSABLES
    //
    private val disposables = CompositeDisposable()
    /**
     * This is the stop-typing timer from the last sendTyping call. While it is non-null and not
     * yet disposed, the member counts as still typing, so another keystroke restarts the timer
     * instead of sending a new start event.
     */
    private var typingDisposable: Disposable? = null

    //
    // CHAT API
    //
    fun getPortionMessages(
        conversation_id: Int,
        lastMessageId: Int?,
        limit: Int
    ) = chatApiService
        .taskGetMessages(contactMemberId = conversation_id, lastMessageId = lastMessageId, limit = limit)
        .map { response ->
            wrap(response) {
                // A null cursor is passed to the mapping as 0, so a first-page request and an
                // explicit cursor of 0 map the same way.
                PortionMessagesMapping(this, response, lastMessageId ?: 0)(response)
            }
        }
        .onErrorReturn {
            // Any thrown failure is emitted as one wrapper and the stream then completes, so
            // callers check the wrapper state rather than handling onError.
            ResponseToWrapperHandler.fromThrowable(it)
        }

    /**
     * The status of the chat, read from an empty page of it.
     */
    fun getChatStatus(conversation_id: Int): Observable<EntityWrapper<ChatStatus>> = chatApiService
        .taskGetMessages(contactMemberId = conversation_id, limit = 0)
        .map { response -> wrap(response) { response.toChatStatus() } }
        .onErrorReturn { ResponseToWrapperHandler.fromThrowable(it) }

    /**
     * This is the same server call as sendPickupLine, but it carries free text instead of a
     * suggestedId.
     */
    fun sendMessage(conversation_id: Int, message: String): Observable<EntityWrapper<SentMessageData>> = chatApiService
        .taskSendMessage(recipientId = conversation_id, text = message)
        .map { response ->
            wrap(response) {
                SendMessageResult(this, response, conversation_id)(response)
            }
        }
        .onErrorReturn {
            ResponseToWrapperHandler.fromThrowable(it)
        }

    fun markMessagesAsRead(conversation_id: Int) = chatApiService
        .taskMarkMessagesAsRead(contactMemberId = conversation_id)
        .map { response ->
            wrap(response) {
                MarkMessagesAsReadResult(this, conversation_id)(response)
            }
        }
        .onErrorReturn {
            ResponseToWrapperHandler.fromThrowable(it)
        }

    /**
     * The flow emits Loading first and then exactly one final result. The toApiResult block is
     * empty, so a success carries only Unit.
     */
    fun openChatForCoins(conversationId: Int): Flow<ApiResult<Unit>> = flow {
        emit(ApiResult.Loading)
        val result = memberSpendCoinsApiService
            .payChat(memberId = conversationId)
            .toApiResult {
            }
        emit(result)
    }

    /**
     * The suggested phrase as its id and text; null data when the server has none complete.
     */
    fun getPickupLine(userId: Int): Observable<EntityWrapper<Pair<Int, String>?>> =
     chatApiService
        .taskGetHintSuggested(userId = userId)
        .map { response ->
            wrap(response) { response.item?.let { item -> if (item.id != null && item.text != null) item.id to item.text else null } }
        }
        .onErrorReturn {
        ResponseToWrapperHandler.fromThrowable(it)
    }

    /**
     * Only suggestedId is sent with no text, so the server supplies the phrase chosen by
     * getPickupLine.
     */
    fun sendPickupLine(conversation_id: Int, suggestedId: Int) = chatApiService
        .taskSendMessage(recipientId = conversation_id, suggestedId = suggestedId)
        .map { response ->
            wrap(response) {
                SendPickupLineResult(this, response, conversation_id)(response)
            }
        }
        .onErrorReturn {
            ResponseToWrapperHandler.fromThrowable(it)
        }

    fun getCommonInterests(userId: Int) = chatApiService
        .taskGetCommonInterests(userId = userId)
        .map { response ->
            wrap(response) { CommonInterestsMapper(response) }
        }
        .onErrorReturn {
        ResponseToWrapperHandler.fromThrowable(it)
    }

    /**
     * On success the data is the text passed in, not text read back from the response.
     */
    fun editMessage(conversation_id: Int, messageId: Int, messageText: String) = chatApiService
        .taskEditMessage(messageId = messageId, text = messageText)
        .map { response ->
            wrap(response) { messageText }
        }
        .onErrorReturn {
            ResponseToWrapperHandler.fromThrowable(it)
        }

    /**
     * On success the data is the id passed in, so the caller knows which message to drop locally.
     */
    fun deleteMessage(conversation_id: Int, messageId: Int) = chatApiService
        .taskDeleteMessage(messageId = messageId)
        .map { response ->
            wrap(response) { messageId }
        }
        .onErrorReturn {
            ResponseToWrapperHandler.fromThrowable(it)
        }

    /**
     * The flag is sent as an integer: true becomes 1 and false becomes 0.
     */
    fun setImageMessagesAllowed(userId: Int, isAllow: Boolean): Observable<EntityWrapper<Boolean>> =
        chatApiService.taskSetReceivingStatus(senderId = userId, receivingStatus = if(isAllow) 1 else 0)
            .map { response ->
                wrap(response) { ReceivingAcceptedCheck(response) }
            }
            .onErrorReturn {
                // A thrown error gives an InternetError wrapper that carries the opposite of the
                // requested value, so the data reflects the setting as it was before the request.
                EntityWrapper(EntityWrapper.State.InternetError, !isAllow)
            }

    // Sends a start-typing event unless a stop is still pending, then a stop-typing event after 3 seconds
    fun sendTyping(userId: Int) {
        // Trace of the typing events. The first call finds no live timer, so it sends start and
        // arms a 3-second timer. A second call 1 s later finds the timer live, cancels it without
        // sending start, and arms a fresh one. After 3 s with no further call, stop is sent, the
        // timer stream completes and its disposable counts as disposed, so the next keystroke
        // sends start again.
        if (typingDisposable != null && !typingDisposable!!.isDisposed)
            typingDisposable?.dispose()
        else
            chatApiService.taskStartTypingMessage(contactMemberId = userId)
                .subscribeOn(Schedulers.io())
                .map { true }
                .onErrorReturn { false }
                .subscribe()
        // Both the start and stop requests map errors to false. Without that, subscribe() with no
        // error handler would pass a failure to RxJava's global error handler.
        typingDisposable = Observable
            .timer(3000L, TimeUnit.MILLISECONDS, Schedulers.io())
            .flatMap {
                chatApiService.taskStopTypingMessage(contactMemberId = userId)
                    .map { true }
                    .onErrorReturn { false }
            }
            .subscribe()
    }


    /**
     * The result is discarded, since both callbacks just return their argument. The subscription
     * is added to disposables so that release() cancels it; the same pattern is used by blockUser
     * and the two favorite calls.
     */
    fun unblockUser(username: String, userId: Int) {
        profileDataSource.unblockUser(username, userId)
            .subscribeOn(Schedulers.io())
            .let{ disposables.add(it.subscribe({ it }, { it })) }
    }

    fun blockUser(username: String, userId: Int) {
        profileDataSource.blockUser(username, userId)
            .subscribeOn(Schedulers.io())
            .let { disposables.add(it.subscribe({ it }, { it })) }
    }

    fun addToFavorite(username: String) {
        profileDataSource.addToFavorites(username)
            .subscribeOn(Schedulers.io())
            .let{ disposables.add(it.subscribe({ it }, { it })) }
    }

    fun removeFromFavorite(username: String) {
        profileDataSource.removeFromFavorites(username)
            .subscribeOn(Schedulers.io())
            .let { disposables.add(it.subscribe({ it }, { it })) }
    }

    fun getUserOnlineStatus(userId: Int) = profileDataSource.getOnlineStatus(userId)

    /**
     * The generic type is erased at runtime, so this cast never fails here. Data of another type
     * would only fail with ClassCastException where it is later read as a ProfileHolder.
     */
    @Suppress("UNCHECKED_CAST")
    fun getShortProfileByUsername(username: String): Observable<EntityWrapper<ProfileHolder>> =
        profileDataSource.getProfile(username, ProfileDataSource.ProfileType.Short)
            .map { it as EntityWrapper<ProfileHolder> }

    /**
     * This is read from myProfile at the time of the call, not observed, so later profile changes
     * need a new call.
     */
    fun isMyProfileFlagEnabled() = myProfileDataSource.myProfile.isGenderMale

    fun isMyProfileOptionEnabled() = myProfileDataSource.myProfile.isLookGenderMale

    fun getMessagesFilter() = appSettingsDataSource
        .getSettingsBlock(SettingsBlock.BlockId.MessagesFilter)

    /**
     * readCache is passed straight to the settings source. Each emitted settings wrapper is
     * reduced to one Boolean by IsMessagePushNotificationsEnabledOnProfile.
     */
    fun isPushNotificationsEnabled(readCache: Boolean): Observable<Boolean> = appSettingsDataSource
        .getSettingsBlock(SettingsBlock.BlockId.PushNotifications, readCache)
        .map { wrapper -> IsMessagePushNotificationsEnabledOnProfile(wrapper) }

    fun switchMessageFilterSetting(id: String, isChecked: Boolean) = appSettingsDataSource
        .setSetting(id, isChecked)

    fun sendVerificationEmail() = appSettingsDataSource.sendVerificationEmail()

    /**
     * After each emission of the setting request, a ChangePushNotificationSwitchPosition item is
     * sent through global news, so observers of that stream hear of the switch change.
     */
    fun enablePushNotifications() = appSettingsDataSource
        .setSetting("mobile_app_notification", true)
        .doOnNext { notifyPushNotificationSwitchChanged() }

    fun isSystemNotificationsEnabled() = pushNotificationsDataSource.isNotificationsEnabled()

    /**
     * Image messages from other members are shown unblurred.
     */
    fun isAllowDisplayImageMessages() = myProfileDataSource.myProfile.isAllowDisplayImageMessages

    /**
     * Voice messages may be recorded when the member's profile allows them.
     */
    fun canRecordVoice() = myProfileDataSource.myProfile.isAllowRecordVoiceMessages

    //
    // DATA
    //

    val globalNewsReceiverFabric = { userId: Int, username: String ->
        globalNewsDataSource
            .observeNews()
            .filter(GlobalNewsReceiverFilter(userId, username))
    }

    /**
     * The news is sent at the moment of the call, whatever the state of any settings request.
     */
    fun notifyPushNotificationSwitchChanged() =
        globalNewsDataSource.sendNews(ChangePushNotificationSwitchPosition())

    fun getUnsetMessageText(userId: Int) = unsetMessagesDataStore.getUnsetMessageTextByUserId(userId)

    /**
     * The time stored by remindTurnOnPushNotifyLater is read back here; 0 means
     * updatePushNotifyWarningStatus cleared it.
     */
    fun getTurnOnPushNotifyRemindLaterTime() = persistentApplicationDataStore.getTimestamp()

    /**
     * This reads the value saveKeyboardHeight stores. Because it is a getter, each read goes to
     * the persistent store again.
     */
    val savedInt get() = persistentApplicationDataStore.getScreenHeight()

    /**
     * The Long id is narrowed to Int, which keeps only the low 32 bits. For example, 4294967297L
     * becomes 1, and the blurred URL uses the same conversion.
     */
    fun getPhotoUrl(messageId: Long): String = chatImageUrlFactory.getThumbImageUrl(messageId.toInt())

    fun getBlurredPhotoUrl(messageId: Long): String = chatImageUrlFactory.getBlurThumbImageUrl(messageId.toInt())

    fun saveUnsentMessageText(userId: Int, messageText: String): Completable =
        unsetMessagesDataStore.saveUnsetMessageText(userId, messageText)

    fun saveKeyboardHeight(height: Int) = persistentApplicationDataStore.setScreenHeight(height)

    /**
     * This stores the current time in epoch milliseconds.
     */
    fun remindTurnOnPushNotifyLater() = persistentApplicationDataStore.setTimestamp(Date().time)

    /**
     * The warning was answered, so the reminder time is cleared.
     */
    fun updatePushNotifyWarningStatus() = persistentApplicationDataStore.setTimestamp(0L)

    /**
     * Media URLs are kept under a Long key. urlIsLocal defaults to false, for a URL that is not a
     * local file.
     */
    fun saveMediaUrl(key: Long, url: String, urlIsLocal: Boolean = false) =
        chatMediaPlayerDataSource.add(key, url, urlIsLocal)

    /**
     * addVoiceMessage adds nothing of its own; it stores the entry exactly as saveMediaUrl does.
     */
    fun addVoiceMessage(key: Long, url: String, urlIsLocal: Boolean = false) = saveMediaUrl(key, url, urlIsLocal)

    /**
     * A loaded voice message is kept under its message id.
     */
    fun saveMediaUrl(messageId: Int, url: String) = saveMediaUrl(messageId.toLong(), url)

    /**
     * A flat 500 is added to the profile's voice duration. For example, a duration of 60000 gives
     * 60500.
     */
    fun getProfileTimestampOffset() = myProfileDataSource.myProfile.messagesVoicesDuration + 500L

    /**
     * pathPair.first is stored as "absolute_path" and pathPair.second as "path" in the worker
     * input.
     */
    fun  uploadPhotoMessage(id: Long, userId: Int, pathPair: Pair<String, String>) {
        // NOT_REQUIRED means the upload can start with no network connection.
        val chatImageConstraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.NOT_REQUIRED)
            .build()

        val dataBuilder = Data.Builder()
        // Each value is put through the generic put of Data.Builder. Here id goes in as a Long and
        // userId as an Int.
        listOf(
            "unique_id" to id,
            "user_id" to userId,
            "absolute_path" to pathPair.first,
            "path" to pathPair.second
        ).forEach { (k, v) -> dataBuilder.put(k, v) }
        val data = dataBuilder.build()

        // The tag and the unique work name are both the id as a string. That lets
        // cancelUploadingMessage find this work by tag.
        val chatImageUploadWorker = OneTimeWorkRequestBuilder<ChatImageUploadWorker>()
            .setConstraints(chatImageConstraints)
            .addTag(id.toString())
            .setInputData(data)
            .build()

        // With KEEP, queuing a second upload for an id whose work is still pending or running
        // leaves the first one in place. The listener on the result is empty, so the enqueue
        // outcome is not acted on.
        WorkManager.getInstance(appContext)
            .enqueueUniqueWork(
                id.toString(),
                ExistingWorkPolicy.KEEP,
                chatImageUploadWorker
            )
            .result
            .addListener({ }, { it.run() })
    }

    /**
     * This follows the photo path, except that there is no "absolute_path" key and it uses
     * ChatVoiceUploadWorker.
     */
    fun uploadVoiceMessage(id: Long, userId: Int, path: String) {
        val chatVoiceConstraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.NOT_REQUIRED)
            .build()

        val dataBuilder = Data.Builder()
        listOf(
            "unique_id" to id,
            "user_id" to userId,
            "path" to path,
        ).forEach { (k, v) -> dataBuilder.put(k, v) }
        val data = dataBuilder.build()

        val chatVoiceUploadWorker = OneTimeWorkRequestBuilder<ChatVoiceUploadWorker>()
            .setConstraints(chatVoiceConstraints)
            .addTag(id.toString())
            .setInputData(data)
            .build()

        WorkManager.getInstance(appContext)
            .enqueueUniqueWork(
                id.toString(),
                ExistingWorkPolicy.KEEP,
                chatVoiceUploadWorker
            )
            .result
            .addListener({ }, { it.run() })
    }

    /**
     * Photo and voice uploads are both tagged with their id, so this cancels either kind for that
     * message.
     */
    fun cancelUploadingMessage(id: Long) {
        WorkManager.getInstance(appContext).cancelAllWorkByTag(id.toString())
    }

    //
    //
    // RELEASE
    //
    //
    fun release() {
        // Media player entries are released before the subscriptions are disposed.
        chatMediaPlayerDataSource.releaseAll()
        // Once disposed, the composite disposes anything added to it at once. So block or favorite
        // calls made after release are cancelled as soon as they subscribe. typingDisposable is
        // not part of it, so a pending stop-typing timer still fires.
        disposables.dispose()
        disposables.clear()
    }

    /**
     * The server's wrapper for a response whose data is built by data; a failing build gives a
     * service error.
     */
    private fun <T> wrap(response: StatusResponseNetwork, data: () -> T): EntityWrapper<T> =
        ResponseToWrapperHandler.fromResponseWith(response) { data() }

    internal val remoteDebug: RemoteDebugDataSource get() = remoteDebugDataSource

    internal val myProfile: MyProfileDataSource get() = myProfileDataSource

    internal val globalNews: GlobalNewsDataSource get() = globalNewsDataSource

    companion object

}
