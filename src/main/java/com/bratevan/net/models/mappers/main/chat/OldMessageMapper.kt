/*
 * Turns one network chat message into a domain Message plus a list of validation errors, judging
 * direction against a user id fixed at construction. invoke parses the date, picks outbox or
 * inbox, then chooses the type by status and media kind; only the photo branch collects errors. A
 * null message or a missing msgId yields null data and no errors.
 */
package com.bratevan.net.models.mappers.main.chat

import com.bratevan.net.data.chat.ChatImageUrlFactory
import com.bratevan.net.models.mappers.MapperResult
import com.bratevan.net.mvp.models.messages.Message
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Implements a function type, so an instance is called directly as mapper(message).
 */
internal class OldMessageMapper(
    private val myUserId: Int,
    private val chatImageUrlFactory: ChatImageUrlFactory
) : (Message?) -> MapperResult<com.bratevan.net.models.entities.main.chat.Message?> {

    override operator fun invoke(networkMessage: Message?): MapperResult<com.bratevan.net.models.entities.main.chat.Message?> {
        var domainMessage: com.bratevan.net.models.entities.main.chat.Message? = null
        var errors: List<String> = mutableListOf()

        networkMessage?.let {
            val date = parseDate(it.date)
            val id = it.msgId?.toInt()
            id?.let {
                val longId = id.toLong()
                val direction = if (networkMessage.senderId == myUserId) {
                    // viewed must equal exactly 1 for Read; any other value gives Sent.
                    val status = if (networkMessage.viewed == 1) {
                        com.bratevan.net.models.entities.main.chat.Message.Direction.Outbox.Status.Read
                    } else {
                        com.bratevan.net.models.entities.main.chat.Message.Direction.Outbox.Status.Sent
                    }
                    // The edit deadline adds editTimeout times 1000 to the parsed send time, so
                    // editTimeout 300 gives date + 300000; a null recipientId becomes 0.
                    com.bratevan.net.models.entities.main.chat.Message.Direction.Outbox(
                        networkMessage.recipientId ?: 0,
                        status,
                        date + networkMessage.editTimeout * 1000
                    )
                } else {
                    com.bratevan.net.models.entities.main.chat.Message.Direction.Inbox(networkMessage.senderId)
                }

                // Delete status is checked first, so a deleted photo or voice message becomes
                // Deleted and skips image validation.
                val type = if (networkMessage.msgStatus == "delete") {
                    com.bratevan.net.models.entities.main.chat.Message.Type.Deleted
                } else if (networkMessage.msgType == "image_media") {
                    val imageUrl = chatImageUrlFactory.getImageUrl(id)
                    val thumbnailUrl = chatImageUrlFactory.getThumbnailUrl(id)
                    val url = chatImageUrlFactory.getUrl(id)
                    // True only when imageParams exists and receivingStatusIsBlocked() returns
                    // true; missing size fields become 0.
                    val isAdult = networkMessage.imageParams?.receivingStatusIsBlocked() ?: false
                    val isCached = networkMessage.imageParams?.useCache == 1
                    val thumbWidth = networkMessage.imageParams?.width ?: 0
                    val thumbHeight = networkMessage.imageParams?.height ?: 0
                    val imageWidth = networkMessage.imageParams?.thumbWidth ?: 0
                    val imageHeight = networkMessage.imageParams?.thumbHeight ?: 0

                    // errors is assigned only here, so text, voice and deleted messages return an
                    // empty list.
                    errors = validateImageParams(networkMessage)

                    com.bratevan.net.models.entities.main.chat.Message.Type.Photo(
                        com.bratevan.net.models.entities.main.chat.Message.PhotoParams(
                            isAdult,
                            imageUrl,
                            thumbnailUrl,
                            url,
                            isCached,
                            thumbWidth,
                            thumbHeight,
                            imageWidth,
                            imageHeight,
                        )
                    )
                } else if (networkMessage.msgType == "voice_media") {
                    // Passes the fixed value 100 as the second argument, whatever the network
                    // message holds.
                    com.bratevan.net.models.entities.main.chat.Message.Type.Voice(
                        chatImageUrlFactory.getVoiceUrl(id),
                        100
                    )
                } else {
                    // Any other msgType falls through to text; null text becomes an empty string
                    // and status edit marks it edited.
                    com.bratevan.net.models.entities.main.chat.Message.Type.Text(
                        networkMessage.text ?: "",
                        networkMessage.msgStatus == "edit"
                    )
                }

                // The same id is stored twice, once widened to Long and once as Int.
                domainMessage = com.bratevan.net.models.entities.main.chat.Message(
                    longId, id, direction, type, date
                )
            }
        }

        return MapperResult(domainMessage, errors)
    }

    /**
     * A missing image block yields five errors: one for the block and one null error per size
     * field, since each safe call then returns null. A present block whose only problem is width 0
     * yields the single error Msg 12 'image.width'=0.
     */
    private fun validateImageParams(networkMessage: Message?): List<String> {
        val errors = mutableListOf<String>()
        networkMessage?.let {
            if (it.imageParams == null) {
                errors += "Msg ${networkMessage.msgId} 'image'=null"
            }
            if (it.imageParams?.width == null) {
                errors += "Msg ${networkMessage.msgId} 'image.width'=null"
            }
            if (it.imageParams?.width == 0) {
                errors += "Msg ${networkMessage.msgId} 'image.width'=0"
            }
            if (it.imageParams?.height == null) {
                errors += "Msg ${networkMessage.msgId} 'image.height'=null"
            }
            if (it.imageParams?.height == 0) {
                errors += "Msg ${networkMessage.msgId} 'image.height'=0"
            }
            if (it.imageParams?.thumbWidth == null) {
                errors += "Msg ${networkMessage.msgId} 'image.thumbWidth'=null"
            }
            if (it.imageParams?.thumbWidth == 0) {
                errors += "Msg ${networkMessage.msgId} 'image.thumbWidth'=0"
            }
            if (it.imageParams?.thumbHeight == null) {
                errors += "Msg ${networkMessage.msgId} 'image.thumbHeight'=null"
            }
            if (it.imageParams?.thumbHeight == 0) {
                errors += "Msg ${networkMessage.msgId} 'image.thumbHeight'=0"
            }
        }
        return errors
    }

    private fun parseDate(rawDate: String?): Long {
        // Built per call, so no SimpleDateFormat instance is shared between threads; the pattern
        // expects a time zone right after the seconds.
        val df = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssz", Locale.getDefault())
        var result: Long = 0
        try {
            // A null date becomes an empty string, which makes parse throw ParseException; that
            // and any unparseable input leave result at 0.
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
