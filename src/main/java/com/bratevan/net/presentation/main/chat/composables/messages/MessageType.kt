/*
 * Models each chat message row as one of eight final subclasses of a sealed class, splitting text,
 * voice, image and deleted messages into incoming and outgoing forms. Every subclass forwards its
 * id, localId and date to the base constructor and fixes messageDirection to a constant, so a
 * `when` over the subclass also settles direction. Each subclass writes its own equals, hashCode
 * and toString over exactly its constructor fields, giving data-class-like value semantics inside
 * the sealed hierarchy. Outgoing variants also carry a messageStatus, and incoming ones do not.
 */
package com.bratevan.net.presentation.main.chat.composables.messages

/**
 * The base exposes localId, date and messageDirection to code holding a plain MessageType. The id
 * is private here and in each subclass, so it is reachable only inside the declaring class, as the
 * equals methods do through other.id.
 */
sealed class MessageType(
    open val localId: Long,
    val messageDirection: MessageDirection,
    private val id: Int,
    open val date: Long
) {
    /**
     * This is an outgoing text message. Because messageStatus and textMessageData both take part
     * in equality, a status change or an edit to the text makes the new instance unequal to the
     * old one.
     */
    class TextMessageOut(
        private val id: Int,
        override val localId: Long,
        override val date: Long,
        val messageStatus: MessageStatus,
        val textMessageData: TextMessageData
    ) : MessageType(
        localId = localId,
        messageDirection = MessageDirection.Outcoming,
        id = id,
        date = date
    ) {
        /**
         * Subclasses are final, so the `is` check admits only another TextMessageOut.
         * messageDirection is left out of the comparison because this type always sets it to
         * Outcoming.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is TextMessageOut) return false

            if (id != other.id) return false
            if (localId != other.localId) return false
            if (date != other.date) return false
            if (messageStatus != other.messageStatus) return false
            if (textMessageData != other.textMessageData) return false

            return true
        }

        /**
         * Folds the same five fields that equals compares, in the same order, with the multiplier
         * 31, so equal instances always hash equally. Keep the two lists in step when adding a
         * field.
         */
        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + localId.hashCode()
            result = 31 * result + date.hashCode()
            result = 31 * result + messageStatus.hashCode()
            result = 31 * result + textMessageData.hashCode()

            return result
        }

        override fun toString(): String {
            return "TextMessageOut(id=$id, localId=$localId, date=$date, messageStatus=$messageStatus, textMessageData=$textMessageData)"
        }
    }

    /**
     * This is the incoming text counterpart. It has no messageStatus, so equality rests on id,
     * localId, date and the text data alone.
     */
    class TextMessageIn(
        private val id: Int,
        override val localId: Long,
        override val date: Long,
        val textMessageData: TextMessageData
    ) : MessageType(
        localId = localId,
        messageDirection = MessageDirection.Incoming,
        id = id,
        date = date
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is TextMessageIn) return false

            if (id != other.id) return false
            if (localId != other.localId) return false
            if (date != other.date) return false
            if (textMessageData != other.textMessageData) return false

            return true
        }

        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + localId.hashCode()
            result = 31 * result + date.hashCode()
            result = 31 * result + textMessageData.hashCode()

            return result
        }

        override fun toString(): String {
            return "TextMessageIn(id=$id, localId=$localId, date=$date, textMessageData=$textMessageData)"
        }
    }

    /**
     * This outgoing voice message holds no payload object, only its identifiers, date and
     * messageStatus, so two of them can differ only through those four fields.
     */
    class VoiceMessageOut(
        private val id: Int,
        override val localId: Long,
        override val date: Long,
        val messageStatus: MessageStatus
    ) : MessageType(
        localId = localId,
        messageDirection = MessageDirection.Outcoming,
        id = id,
        date = date
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is VoiceMessageOut) return false

            if (id != other.id) return false
            if (localId != other.localId) return false
            if (date != other.date) return false
            if (messageStatus != other.messageStatus) return false

            return true
        }

        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + localId.hashCode()
            result = 31 * result + date.hashCode()
            result = 31 * result + messageStatus.hashCode()

            return result
        }

        override fun toString(): String {
            return "VoiceMessageOut(id=$id, localId=$localId, date=$date, messageStatus=$messageStatus)"
        }
    }

    /**
     * This incoming voice message is the smallest variant, equal to another exactly when id,
     * localId and date all match.
     */
    class VoiceMessageIn(
        private val id: Int,
        override val localId: Long,
        override val date: Long
    ) : MessageType(
        localId = localId,
        messageDirection = MessageDirection.Incoming,
        id = id,
        date = date
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is VoiceMessageIn) return false

            if (id != other.id) return false
            if (localId != other.localId) return false
            if (date != other.date) return false

            return true
        }

        /**
         * For example, id 1, localId 2L and date 3L give 1, then 31*1+2 = 33, then 31*33+3 = 1026,
         * since a small non-negative Long hashes to its own value.
         */
        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + localId.hashCode()
            result = 31 * result + date.hashCode()
            return result
        }

        override fun toString(): String {
            return "VoiceMessageIn(id=$id, localId=$localId, date=$date)"
        }
    }

    /**
     * In this outgoing image message, equality and hashing include imageMessageData, so they
     * depend on ImageMessageData's own equals and hashCode.
     */
    class ImageMessageOut(
        private val id: Int,
        override val localId: Long,
        override val date: Long,
        val messageStatus: MessageStatus,
        val imageMessageData: ImageMessageData
    ) : MessageType(
        localId = localId,
        messageDirection = MessageDirection.Outcoming,
        id = id,
        date = date
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is ImageMessageOut) return false

            if (id != other.id) return false
            if (localId != other.localId) return false
            if (date != other.date) return false
            if (messageStatus != other.messageStatus) return false
            if (imageMessageData != other.imageMessageData) return false

            return true
        }

        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + localId.hashCode()
            result = 31 * result + date.hashCode()
            result = 31 * result + messageStatus.hashCode()
            result = 31 * result + imageMessageData.hashCode()

            return result
        }

        override fun toString(): String {
            return "ImageMessageOut(id=$id, localId=$localId, date=$date, messageStatus=$messageStatus, imageMessageData=$imageMessageData)"
        }

    }

    /**
     * This has the same fields as ImageMessageOut minus messageStatus. An instance never equals an
     * ImageMessageOut even with identical fields, because the `is` check is specific to each
     * class.
     */
    class ImageMessageIn(
        private val id: Int,
        override val localId: Long,
        override val date: Long,
        val imageMessageData: ImageMessageData
    ) : MessageType(
        localId = localId,
        messageDirection = MessageDirection.Incoming,
        id = id,
        date = date
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is ImageMessageIn) return false

            if (id != other.id) return false
            if (localId != other.localId) return false
            if (date != other.date) return false
            if (imageMessageData != other.imageMessageData) return false

            return true
        }

        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + localId.hashCode()
            result = 31 * result + date.hashCode()
            result = 31 * result + imageMessageData.hashCode()

            return result
        }

        override fun toString(): String {
            return "ImageMessageIn(id=$id, localId=$localId, date=$date, imageMessageData=$imageMessageData)"
        }
    }

    /**
     * A deleted outgoing message keeps only its identifiers and date, with no status or payload,
     * so it carries nothing of the removed content.
     */
    class DeletedMessageOut(
        private val id: Int,
        override val localId: Long,
        override val date: Long
    ) : MessageType(
        localId = localId,
        messageDirection = MessageDirection.Outcoming,
        id = id,
        date = date
    ) {
        /**
         * A DeletedMessageIn with the same id, localId and date is still unequal here, since
         * direction is expressed only through the concrete subclass.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is DeletedMessageOut) return false

            if (id != other.id) return false
            if (localId != other.localId) return false
            if (date != other.date) return false

            return true
        }

        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + localId.hashCode()
            result = 31 * result + date.hashCode()
            return result
        }

        override fun toString(): String {
            return "DeletedMessageOut(id=$id, localId=$localId, date=$date)"
        }
    }

    class DeletedMessageIn(
        private val id: Int,
        override val localId: Long,
        override val date: Long
    ) : MessageType(
        localId = localId,
        messageDirection = MessageDirection.Incoming,
        id = id,
        date = date
    ) {
        /**
         * This mirrors DeletedMessageOut's equals; the two differ only in the type checked.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is DeletedMessageIn) return false

            if (id != other.id) return false
            if (localId != other.localId) return false
            if (date != other.date) return false

            return true
        }

        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + localId.hashCode()
            result = 31 * result + date.hashCode()
            return result
        }

        /**
         * The printed id is the subclass-private one, which code holding the base type cannot
         * otherwise read.
         */
        override fun toString(): String {
            return "DeletedMessageIn(id=$id, localId=$localId, date=$date)"
        }
    }
}
