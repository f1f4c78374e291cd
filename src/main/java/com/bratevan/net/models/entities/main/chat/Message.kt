package com.bratevan.net.models.entities.main.chat

/**
 * One chat message. localDate keys a message sent from this device until the server gives it an
 * id; messages from the server use their id for it. date is the send time in epoch millis.
 */
data class Message(
    val localDate: Long,
    val id: Int,
    val direction: Direction,
    val type: Type,
    val date: Long
) {
    val localId: Long get() = localDate

    val messageId: Long get() = id.toLong()

    fun copy(direction: Direction = this.direction, messageType: Type): Message =
        copy(direction = direction, type = messageType)

    sealed class Direction {
        data class Inbox(val userId: Int) : Direction()

        /**
         * editableUntil is the time in epoch millis after which the message can't be edited.
         */
        data class Outbox(
            val userId: Int,
            val status: Status,
            val editableUntil: Long = 0L
        ) : Direction() {
            sealed class Status {
                object Sending : Status()
                object Sent : Status()
                object Read : Status()
                data class Error(val type: Type, val message: String) : Status() {
                    enum class Type { User, Network }
                }
            }
        }
    }

    sealed class Type {
        data class Text(val text: String, val edited: Boolean = false) : Type() {
            val textMessage: String get() = text

            val isEdited: Boolean get() = edited

            fun withText(text: String, edited: Boolean) = copy(text = text, edited = edited)
        }

        /**
         * progress is the upload percentage of a photo sent from this device.
         */
        data class Photo(val params: PhotoParams, val progress: Int = 0) : Type() {
            val photo: PhotoParams get() = params

            val loadingMediaPercentage: Int get() = progress

            fun copy(loadingMediaPercentage: Int) = copy(progress = loadingMediaPercentage)
        }

        /**
         * path is the local file or the server url of the record.
         */
        data class Voice(val path: String, val progress: Int = 0) : Type() {
            val url: String get() = path
        }

        object Deleted : Type()
    }

    /**
     * url is the full image, previewUrl its thumbnail and blurUrl the blurred thumbnail shown while
     * image messages from this member are not allowed. localPath is set for a photo picked on
     * this device.
     */
    data class PhotoParams(
        val isBlurred: Boolean,
        val url: String,
        val previewUrl: String,
        val blurUrl: String,
        val isCached: Boolean,
        val width: Int,
        val height: Int,
        val previewWidth: Int,
        val previewHeight: Int,
        val localPath: String? = null
    ) {
        constructor(
            url: String,
            previewUrl: String,
            isBlurred: Boolean,
            width: Int,
            height: Int,
            previewWidth: Int,
            previewHeight: Int,
            localPath: String?
        ) : this(isBlurred, url, previewUrl, "", false, width, height, previewWidth, previewHeight, localPath)

        constructor(
            path: String,
            uri: String,
            isBlurred: Boolean,
            width: Int,
            height: Int,
            previewWidth: Int,
            previewHeight: Int
        ) : this(isBlurred, uri, path, "", false, width, height, previewWidth, previewHeight, path)

        val isBlur: Boolean get() = isBlurred

        val thumbUrl: String get() = previewUrl

        val path: String get() = localPath ?: previewUrl

        val uri: String get() = url

        fun copy(blur: Boolean, url: String) = copy(isBlurred = blur, url = url)
    }
}
