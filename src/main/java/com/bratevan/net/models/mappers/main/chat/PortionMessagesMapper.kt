/*
 * Maps message-list and send responses into domain chat models. mapPortion runs mapMessage over
 * each network message, keeps only non-null results and merges their errors into one list;
 * toSentMessageData reuses mapMessage and mapChatStatus. The owner id that decides message
 * direction is read from myProfileDataSource on every mapMessage call rather than stored.
 */
package com.bratevan.net.models.mappers.main.chat

import com.bratevan.net.data.chat.ChatImageUrlFactory
import com.bratevan.net.models.entities.main.chat.Message
import com.bratevan.net.models.entities.main.chat.PortionMessages
import com.bratevan.net.models.entities.main.chat.SentMessageData
import com.bratevan.net.models.mappers.MapperResult
import com.bratevan.net.models.network.main.chat.GetMessagesResultNetwork
import com.bratevan.net.models.network.main.chat.MessageNetwork
import com.bratevan.net.models.network.main.chat.SendMessageResultNetwork
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

class PortionMessagesMapper(
    private val myProfileDataSource: MyProfileDataSource,
    private val chatImageUrlFactory: ChatImageUrlFactory,
) {

    fun mapPortion(networkModel: GetMessagesResultNetwork): MapperResult<PortionMessages> {
        var errors: MutableList<String> = mutableListOf()
        // Chat status comes from the response's own status fields through mapChatStatus,
        // independent of the messages.
        val chatStatus = networkModel.toChatStatus()

        val portionMessages: List<MessageNetwork>? =
            networkModel.messages
        val messages = mutableListOf<Message>()

        // A null messages list gives an empty portion. Example: three messages where one lacks
        // msgId and one is an image with width 0 give two messages and one error, since a message
        // without msgId is never validated.
        portionMessages?.forEach {
            val message = mapMessage(it)
            message.errors?.let {
                errors.addAll(it)
            }
            message.data?.let {
                messages.add(it)
            }
        }

        val portionData = PortionMessages.PortionData(
            chatStatus,
            messages
        )

        // A missing hasMore flag is treated as false.
        return MapperResult(
            PortionMessages(
                portionData,
                networkModel.hasMore ?: false
            ),
            errors
        )
    }

    /**
     * The stored message of a send and the chat status after it. Mapping errors are dropped.
     */
    fun toSentMessageData(network: SendMessageResultNetwork): SentMessageData = SentMessageData(
        chatStatus = mapChatStatus(network.messageType, network.messageStatus, null, network.unlockWays),
        message = mapMessage(network.message).data
    )

    /**
     * A null message or a null msgId yields null data and an empty error list.
     */
    fun mapMessage(networkMessage: MessageNetwork?): MapperResult<Message?> {
        var domainMessage: Message? = null
        var errors: List<String> = mutableListOf()

        networkMessage?.let {
            val date = parseDate(it.date)
            val id = it.msgId?.toInt()
            id?.let {

                val longId = id.toLong()
                // The owner id is fetched here for each message; viewed must be exactly 1 for
                // Read.
                val direction = if (networkMessage.senderId == myProfileDataSource.myProfile.id) {
                    val status = if (networkMessage.viewed == 1) {
                        Message.Direction.Outbox.Status.Read
                    } else {
                        Message.Direction.Outbox.Status.Sent
                    }
                    // A null editTimeout counts as 0, so the edit deadline equals the send time;
                    // otherwise it is date plus editTimeout times 1000, and a null recipientId
                    // becomes 0.
                    Message.Direction.Outbox(
                        networkMessage.recipientId ?: 0,
                        status,
                        date + (networkMessage.editTimeout ?: 0) * 1000
                    )
                } else {
                    // A null senderId becomes 0 here.
                    Message.Direction.Inbox(networkMessage.senderId ?: 0)
                }

                // Delete status wins over media type, so deleted media is not validated.
                val type = if (networkMessage.msgStatus == "delete") {
                    Message.Type.Deleted
                } else if (networkMessage.msgType == "image_media") {
                    // Only photos produce errors; the adult flag is true only for receivingStatus
                    // blocked, and missing sizes become 0.
                    errors = validateImageParams(networkMessage)
                    Message.Type.Photo(
                        Message.PhotoParams(
                            (networkMessage.image?.receivingStatus == "blocked"),
                            chatImageUrlFactory.getImageUrl(id),
                            chatImageUrlFactory.getThumbnailUrl(id),
                            chatImageUrlFactory.getUrl(id),
                            networkMessage.image?.useCache == 1,
                            networkMessage.image?.width ?: 0,
                            networkMessage.image?.height ?: 0,
                            networkMessage.image?.thumbWidth ?: 0,
                            networkMessage.image?.thumbHeight ?: 0,
                        )
                    )
                } else if (networkMessage.msgType == "voice_media") {
                    // The second argument is the constant 100 regardless of the network data.
                    Message.Type.Voice(
                        chatImageUrlFactory.getVoiceUrl(id),
                        100
                    )
                } else {
                    // Any other msgType, including null, is text; null text becomes empty and
                    // status edit marks it edited.
                    Message.Type.Text(
                        networkMessage.text ?: "",
                        networkMessage.msgStatus == "edit"
                    )
                }

                domainMessage = Message(
                    longId, id, direction, type, date
                )
            }
        }

        return MapperResult(domainMessage, errors)
    }

    /**
     * Each size field adds at most one error, for null or for 0; a missing image block adds its
     * own error plus four null errors.
     */
    private fun validateImageParams(networkMessage: MessageNetwork?): List<String> {
        val errors = mutableListOf<String>()
        networkMessage?.let {
            if (it.image == null) {
                errors += "Msg ${networkMessage.msgId} 'image'=null"
            }
            if (it.image?.width == null) {
                errors += "Msg ${networkMessage.msgId} 'image.width'=null"
            }
            if (it.image?.width == 0) {
                errors += "Msg ${networkMessage.msgId} 'image.width'=0"
            }
            if (it.image?.height == null) {
                errors += "Msg ${networkMessage.msgId} 'image.height'=null"
            }
            if (it.image?.height == 0) {
                errors += "Msg ${networkMessage.msgId} 'image.height'=0"
            }
            if (it.image?.thumbWidth == null) {
                errors += "Msg ${networkMessage.msgId} 'image.thumbWidth'=null"
            }
            if (it.image?.thumbWidth == 0) {
                errors += "Msg ${networkMessage.msgId} 'image.thumbWidth'=0"
            }
            if (it.image?.thumbHeight == null) {
                errors += "Msg ${networkMessage.msgId} 'image.thumbHeight'=null"
            }
            if (it.image?.thumbHeight == 0) {
                errors += "Msg ${networkMessage.msgId} 'image.thumbHeight'=0"
            }
        }
        return errors
    }

    /**
     * Creates the formatter per call so no SimpleDateFormat is shared; null, empty or unparseable
     * input prints the stack trace and returns 0.
     */
    private fun parseDate(rawDate: String?): Long {
        val df = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssz", Locale.getDefault())
        var result: Long = 0
        try {
            val date = df.parse(rawDate ?: "")
            date?.let {
                result = date.time
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return result
    }
}
