/*
 * Builds SentMessageData for a pickup-line response the same way a regular send does: the message
 * goes through the portion mapper, and the chat status comes from the type, status and unlock ways
 * of the response given to the constructor. Mapping errors are joined with "|" and sent to remote
 * debug logging along with the owner and recipient ids. Unlike a regular send, no news is
 * broadcast on success.
 */
package com.bratevan.net.data.main.chat

import com.bratevan.net.models.entities.main.chat.SentMessageData
import com.bratevan.net.models.mappers.main.chat.mapChatStatus
import com.bratevan.net.models.network.main.chat.SendMessageResultNetwork

internal class SendPickupLineResult(
    private val impl: ChatRepositoryImpl,
    private val network: SendMessageResultNetwork,
    private val userId: Int
) : (SendMessageResultNetwork) -> SentMessageData {
    override fun invoke(it: SendMessageResultNetwork) =
        impl.portionMessagesMapper.mapMessage(network.message).let { mapped ->
            SentMessageData(
                chatStatus = mapChatStatus(network.messageType, network.messageStatus, null, network.unlockWays),
                message = mapped.message
            ).also {
                val errors = mapped.errors
                if (!errors.isNullOrEmpty()) {
                    impl.remoteDebug.log(
                        "(ver.1.80.16)_ownerId(${impl.myProfile.myProfile.id})|sendPickupLine($userId)|${errors.joinToString("|")}",
                        TAG
                    )
                }
            }
        }

    private companion object {
        private const val TAG = "ChatRepositoryImpl"
    }
}
