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
import com.bratevan.net.models.mappers.main.chat.PortionMessagesMapper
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
    private val portionMessagesMapper: PortionMessagesMapper,
    private val myProfileDataSource: MyProfileDataSource,
    private val chatMediaPlayerDataSource: ChatMediaPlayerDataSource,
    private val newEventsCounterDataStore: NewEventsCounterDataStore,
    private val appSettingsDataSource: AppSettingsDataSource,
    private val globalNewsDataSource: GlobalNewsDataSource,
    private val chatImageUrlFactory: ChatImageUrlFactory,
    private val unsetMessagesDataStore: UnsetMessagesDataStore,
    private val persistentApplicationDataStore: PersistentApplicationDataStore,
    private val remoteDebugDataSource: RemoteDebugDataSource,
    private val pushNotificationsDataSource: PushNotificationsDataSource
) {
    //
    // DISPOSABLES
    //
    private val disposables = CompositeDisposable()
    private var typingDisposable: Disposable? = null

    //
    // CHAT API
    //
    fun getPortionMessages(
        conversation_id: Int,
        lastMessageId: Int?,
        limit: Int
    ) = chatApiService
        .taskGetMessages(conversationId = conversation_id, messageId = lastMessageId, count = limit)
        .map { response ->
            ResponseToWrapperHandler.handleResponse(response) {
                portionMessagesMapper.map(response, conversation_id)
            }
        }
        .onErrorReturn {
            // Stream errors become an error wrapper instead of ending the stream, so callers read
            // failures from the wrapper.
            EntityWrapper.error(it)
        }

    fun sendMessage(conversation_id: Int, message: String) = chatApiService
        .taskSendMessage(conversationId = conversation_id, messageContent = message)
        .map { response ->
            ResponseToWrapperHandler.handleResponse(response) {
                portionMessagesMapper.mapSentMessage(response, conversation_id)
            }
        }
        .onErrorReturn {
            EntityWrapper.error(it)
        }

    fun markMessagesAsRead(conversation_id: Int) = chatApiService
        .taskMarkMessagesAsRead(conversationId = conversation_id)
        .map { response ->
            ResponseToWrapperHandler.handleResponse(response) {
                newEventsCounterDataStore.onMessagesRead(conversation_id)
            }
        }
        .onErrorReturn {
            EntityWrapper.error(it)
        }

    fun openChatForCoins(conversationId: Int): Flow<ApiResult<Unit>> = flow {
        // Loading is emitted before the payment call, so a collector sees it before the network
        // result.
        emit(ApiResult.Loading)
        val result = memberSpendCoinsApiService
            .payChat(conversationId = conversationId)
            .toApiResult {
            }
        emit(result)
    }

    fun getPickupLine(userId: Int) =
     chatApiService
        .taskGetHintSuggested(user_id = userId)
        .map { response ->
            ResponseToWrapperHandler.handleResponse(response) { response }
        }
        .onErrorReturn {
        EntityWrapper.error(it)
    }

    fun sendPickupLine(conversation_id: Int, suggestedId: Int) = chatApiService
        .taskSendMessage(conversationId = conversation_id, messageSuggestedId = suggestedId)
        .map { response ->
            ResponseToWrapperHandler.handleResponse(response) {
                portionMessagesMapper.mapSentMessage(response, conversation_id)
            }
        }
        .onErrorReturn {
            EntityWrapper.error(it)
        }

    fun getCommonInterests(userId: Int) = chatApiService
        .taskGetCommonInterests(userId = userId)
        .map { response ->
            ResponseToWrapperHandler.handleResponse(response) { response }
        }
        .onErrorReturn {
        EntityWrapper.error(it)
    }

    fun editMessage(conversation_id: Int, messageId: Int, messageText: String) = chatApiService
        .taskEditMessage(messageId = messageId, messageContent = messageText)
        .map { response ->
            ResponseToWrapperHandler.handleResponse(response) { messageText }
        }
        .onErrorReturn {
            EntityWrapper.error(it)
        }

    fun deleteMessage(conversation_id: Int, messageId: Int) = chatApiService
        .taskDeleteMessage(message_id = messageId)
        .map { response ->
            ResponseToWrapperHandler.handleResponse(response) { messageId }
        }
        .onErrorReturn {
            EntityWrapper.error(it)
        }

    fun changeReceivingImageAllowing(userId: Int, isAllow: Boolean) =
        chatApiService.taskSetReceivingStatus(user_id = userId, status = if(isAllow) 1 else 0)
            .map { response ->
                ResponseToWrapperHandler.handleResponse(response) { response }
            }
            .onErrorReturn {
                // A failed change reports the state before the toggle, the opposite of isAllow, so
                // the caller can restore the switch.
                EntityWrapper.error(it, !isAllow)
            }

    // Sends a start-typing event unless a stop is still pending, then a stop-typing event after 3 seconds
    fun sendTypingEvent(userId: Int) {
        // A pending stop timer means a start was already sent, so it is cancelled instead of
        // sending another start. Calls less than 3 s apart therefore send one start and only one
        // stop, 3 s after the last call.
        if (typingDisposable != null && !typingDisposable!!.isDisposed)
            typingDisposable?.dispose()
        else
            chatApiService.taskStartTypingMessage(userId = userId)
                .subscribeOn(Schedulers.io())
                .map { true }
                .onErrorReturn { false }
                .subscribe()
        // The timer is replaced on every call. Errors map to false, so this subscription never
        // ends in onError.
        typingDisposable = Observable
            .timer(3000L, TimeUnit.MILLISECONDS, Schedulers.io())
            .flatMap {
                chatApiService.taskStopTypingMessage(userId = userId)
                    .map { true }
                    .onErrorReturn { false }
            }
            .subscribe()
    }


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
        profileDataSource.addToFavorite(username)
            .subscribeOn(Schedulers.io())
            .let{ disposables.add(it.subscribe({ it }, { it })) }
    }

    fun removeFromFavorite(username: String) {
        profileDataSource.removeFromFavorite(username)
            .subscribeOn(Schedulers.io())
            .let { disposables.add(it.subscribe({ it }, { it })) }
    }

    fun getProfileByUserId(userId: Int) = profileDataSource.getProfileByUserId(userId)

    fun getShortProfileByUsername(username: String) =
        profileDataSource.getProfileByUsername(username, ProfileDataSource.ProfileType.Short)

    fun isMyProfileFlagEnabled() = myProfileDataSource.getMyProfile().isFlagEnabled()

    fun isMyProfileOptionEnabled() = myProfileDataSource.getMyProfile().isOptionEnabled()

    fun getMessagesFilterSettings() = appSettingsDataSource
        .getSettingsBlock(SettingsBlock.BlockId.MessagesFilter)

    fun isMessagePushNotificationsEnabledOnProfile(readCache: Boolean) = appSettingsDataSource
        .observeSettingsBlock(SettingsBlock.BlockId.PushNotifications, readCache)
        .map { wrapper -> wrapper.data?.isEnabled == true }

    fun setSettingEnabled(id: String, isChecked: Boolean) = appSettingsDataSource
        .changeSetting(id, isChecked)

    fun observeAppSettings() = appSettingsDataSource.getSettings()

    fun turnOnPushNotifications() = appSettingsDataSource
        .changeSetting("mobile_app_notification", true)
        .doOnNext { notifyPushNotificationSwitchChanged() }

    fun isPushNotificationsEnabled() = pushNotificationsDataSource.areNotificationsEnabled()

    //
    // DATA
    //

    val globalNewsReceiverFabric = { userId: Int, username: String ->
        globalNewsDataSource
            .getNewsObservable()
            .filter { it.toString().isNotEmpty() && userId >= 0 && username.isNotEmpty() }
    }

    fun notifyPushNotificationSwitchChanged() =
        globalNewsDataSource.sendNews(ChangePushNotificationSwitchPosition())

    fun getUnsetMessageText(userId: Int) = unsetMessagesDataStore.getUnsetMessageTextByUserId(userId)

    fun getSavedTimestamp() = persistentApplicationDataStore.getTimestamp()

    fun getSavedInt() = persistentApplicationDataStore.getScreenHeight()

    fun getThumbImageUrl2(messageId: Int): String = chatImageUrlFactory.getThumbImageUrl(messageId)

    fun getBlurThumbImageUrl2(messageId: Int): String = chatImageUrlFactory.getBlurThumbImageUrl(messageId)

    fun saveUnsetMessageText2(userId: Int, messageText: String): Completable =
        unsetMessagesDataStore.saveUnsetMessageText(userId, messageText)

    fun saveScreenHeight(height: Int) = persistentApplicationDataStore.setScreenHeight(height)

    /**
     * Stores the current time in epoch milliseconds.
     */
    fun saveCurrentTime() = persistentApplicationDataStore.setTimestamp(Date().time)

    fun saveMediaUrl(key: Long, url: String, urlIsLocal: Boolean = false) =
        chatMediaPlayerDataSource.add(key, url, urlIsLocal)

    /**
     * A fixed 500 is added to the offset, so an offset of 1000 gives 1500.
     */
    fun getProfileTimestampOffset() = myProfileDataSource.getMyProfile().getTimeOffset() + 500L

    /**
     * No network constraint is set, so the worker starts regardless of connectivity.
     */
    fun  enqueueImageUpload(id: Long, userId: Int, pathPair: Pair<String, String>) {
        val chatImageConstraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.NOT_REQUIRED)
            .build()

        val dataBuilder = Data.Builder()
        // Values keep their own types, a Long id, an Int user id and String paths. Each key and
        // type must match what the worker reads.
        listOf(
            "unique_id" to id,
            "user_id" to userId,
            "absolute_path" to pathPair.first,
            "path" to pathPair.second
        ).forEach { (k, v) -> dataBuilder.put(k, v) }
        val data = dataBuilder.build()

        val chatImageUploadWorker = OneTimeWorkRequestBuilder<ChatImageUploadWorker>()
            .setConstraints(chatImageConstraints)
            .addTag(id.toString())
            .setInputData(data)
            .build()

        WorkManager.getInstance(appContext)
            .enqueueUniqueWork(
                id.toString(),
                ExistingWorkPolicy.KEEP,
                chatImageUploadWorker
            )
            .result
            .addListener({ }, { it.run() })
    }

    fun enqueueVoiceUpload(id: Long, userId: Int, path: String) {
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
     * Image and voice uploads are tagged the same way, so this cancels whichever upload uses this
     * id.
     */
    fun cancelUploadWork(id: Long) {
        WorkManager.getInstance(appContext).cancelAllWorkByTag(id.toString())
    }

    //
    //
    // RELEASE
    //
    //
    fun release() {
        chatMediaPlayerDataSource.release()
        // After dispose, the composite disposes anything added later, so block, unblock and
        // favorite calls made after release are cancelled immediately.
        disposables.dispose()
        disposables.clear()
    }

    companion object

}
