/*
 * Turns a send-message response into SentMessageData. The message goes through the repository's
 * portion mapper, and the chat status comes from the message type, status and unlock ways, with
 * null as the third argument. Every field is read from the response given to the constructor. If
 * mapping reported errors, they are joined with "|" and sent to remote debug logging along with
 * the owner and recipient ids. Otherwise, if a message was mapped, a SentMessageNews carrying the
 * built result is broadcast.
 */
package com.bratevan.net.data.main.chat

import com.bratevan.net.data.common.globalnews.SentMessageNews
import com.bratevan.net.models.entities.main.chat.SentMessageData
import com.bratevan.net.models.mappers.main.chat.mapChatStatus
import com.bratevan.net.models.network.main.chat.SendMessageResultNetwork

internal class SendMessageResult(
    private val impl: ChatRepositoryImpl,
    private val network: SendMessageResultNetwork,
    private val userId: Int
) : (SendMessageResultNetwork) -> SentMessageData {
    override fun invoke(it: SendMessageResultNetwork) = impl.portionMessagesMapper.mapMessage(network.message).let { mapped ->
        SentMessageData(
            chatStatus = mapChatStatus(
                network.messageType, network.messageStatus,
                null,
                network.unlockWays
            ),
            message = mapped.message
        ).also {
            val errors = mapped.errors
            if (!errors.isNullOrEmpty()) {
                impl.remoteDebug.log(
                    "(ver.1.80.16)_ownerId(${impl.myProfile.myProfile.id})|sendMessage($userId)|${errors.joinToString("|")}",
                    TAG
                )
            } else if (mapped.message != null) {
                impl.globalNews.sendNews(SentMessageNews(userId, it))
            }
        }
    }

    private companion object {
        private const val TAG = "ChatRepositoryImpl"
    }
}
