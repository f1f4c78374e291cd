/*
 * Uploads one recorded voice file to a chat recipient as background work and reports each stage as
 * app news rather than through the work result. createWork reads the message id, recipient and
 * file path from the input data and builds an outgoing message in the Sending state. It then
 * streams the file through UploadRequestBody, whose progress callback publishes
 * UploadMediaMessageNews. The server reply is wrapped by ResponseToWrapperHandler and becomes
 * news: on success a sent-message item plus a 100 percent item, otherwise an item with an error
 * status at 0 percent.
 */
package com.bratevan.net.data.main.chat

import android.content.Context
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import com.bratevan.net.data.common.globalnews.SentMessageNews
import com.bratevan.net.data.common.globalnews.UploadMediaMessageNews
import com.bratevan.net.models.entities.main.chat.Message
import com.bratevan.net.models.entities.main.chat.SentMessageData
import com.bratevan.net.models.mappers.main.chat.PortionMessagesMapper
import belrevia.core.network.api.domain.models.core.EntityWrapper
import belrevia.core.network.api.domain.models.core.ResponseToWrapperHandler
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import date123.me.dating.app.R
import io.reactivex.Single

/**
 * Uploads one voice message in the background, as ChatImageUploadWorker does for images. Every stage (progress, success, failure) is
 * reported through GlobalNewsDataSource rather than through the work result.
 */
class ChatVoiceUploadWorker(
    private val context: Context,
    workerParams: WorkerParameters,
    private val chatApiService: ChatApiService,
    private val portionMessagesMapper: PortionMessagesMapper,
    private val globalNewsDataSource: GlobalNewsDataSource
): RxWorker(context, workerParams) {

    override fun createWork(): Single<Result> {
        // A failed foreground request is only printed, so the upload still runs without the
        // foreground notification.
        try {
            setForegroundAsync(
                ChatUploadWorkerFactory.createForegroundInfo(context)
            )
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
        // The enqueuing code must put these three keys with exactly these types; a missing key or
        // another type makes the cast throw before any news is sent.
        val messageId = inputData.keyValueMap["unique_id"] as Long
        val userId = inputData.keyValueMap["user_id"] as Int
        val path = inputData.keyValueMap["path"] as String

        val voiceType = Message.Type.Voice(path)
        // messageId also goes into every news item as messageDate, so listeners can match each
        // update to this local message.
        val message = Message(
            messageId,
            0,
            Message.Direction.Outbox(userId, Message.Direction.Outbox.Status.Sending),
            voiceType,
            messageId
        )

        val responseHandler = ResponseToWrapperHandler()

        // The callback ignores its id argument and uses messageId from the closure; each new
        // percentage publishes a copy of the message with the voice progress set, for example 0,
        // 1, 2 up to 100 for a large file.
        val requestBody = UploadRequestBody(
            messageId.toInt(),
            path
        ) { _, percentage ->
            globalNewsDataSource.sendNews(
                UploadMediaMessageNews(
                    userId,
                    messageId,
                    percentage,
                    message.copy(messageType = voiceType.copy(progress = percentage))
                ))
        }

        return chatApiService
            .taskSendVoiceMessage(recipientId = userId, uploadRequestBody = requestBody)
            .map { response ->
                responseHandler.fromResponseWith(response) { portionMessagesMapper.toSentMessageData(response) }
            }
            .onErrorReturn {
                it.printStackTrace()
                // Errors thrown by the request become a wrapper state here, so the Single itself
                // does not fail and the branches below handle the failure.
                responseHandler.fromThrowable(it)
            }
            .map { response ->
                when (response.state) {
                    EntityWrapper.State.Success -> {
                            // In the Success case the data is what toSentMessageData produced
                            // above.
                            val sentMessageData = response.data as SentMessageData
                            globalNewsDataSource.sendNews(SentMessageNews(userId, sentMessageData))
                            // When the reply carries no message, only the SentMessageNews is sent
                            // and no 100 percent item follows.
                            sentMessageData.message?.let { message ->
                                globalNewsDataSource.sendNews(
                                    UploadMediaMessageNews(
                                        userId,
                                        messageId,
                                        100,
                                        message
                                    )
                                )
                            }
                            Result.success()
                        }
                    is EntityWrapper.State.UserError -> {
                            // A user error keeps the server's text, or an empty string if it sent
                            // none, and resets the progress to 0.
                            globalNewsDataSource.sendNews(
                                UploadMediaMessageNews(
                                    userId,
                                    messageId,
                                    0,
                                    message.copy(
                                        direction = Message.Direction.Outbox(userId, Message.Direction.Outbox.Status.Error(Message.Direction.Outbox.Status.Error.Type.User, response.state.message ?: "")),
                                        messageType = voiceType.copy(progress = 0)
                                    )
                                ))
                            // Every branch returns success, so WorkManager never retries; a
                            // failure is visible only through the error status in the news.
                            Result.success()
                    }
                    else -> {
                        // Any state other than Success or UserError is shown as a network error
                        // with the app's localized text.
                        globalNewsDataSource.sendNews(
                            UploadMediaMessageNews(
                                userId,
                                messageId,
                                0,
                                message.copy(
                                    direction = Message.Direction.Outbox(userId, Message.Direction.Outbox.Status.Error(Message.Direction.Outbox.Status.Error.Type.Network, context.getString(
                                        R.string.service_temporarily_error_network ))),
                                    messageType = voiceType.copy(progress = 0)
                                )
                            ))
                        Result.success()
                    }
                }
            }
    }

    companion object
}
