/*
 * A chat message as Gson parses it, with an optional image part whose keys match those of
 * ImageParams. Numeric flags such as viewed stay Int here and are not turned into booleans.
 */
package com.bratevan.net.models.network.main.chat

import com.google.gson.annotations.SerializedName

/**
 * One chat message as the server sends it. Every field stays null when its key is absent.
 */
class MessageNetwork {
    /**
     * Int? rather than Int, so a message lacking an id stays null instead of reading as 0.
     */
    @SerializedName("msg_id")
    val msgId: Int? = null

    @SerializedName("sender_id")
    val senderId: Int? = null

    @SerializedName("recipient_id")
    val recipientId: Int? = null

    @SerializedName("date")
    val date: String? = null

    @SerializedName("text")
    val text: String? = null

    @SerializedName("viewed")
    val viewed: Int? = null

    @SerializedName("edit_timeout")
    val editTimeout: Int? = null

    @SerializedName("msg_type")
    val msgType: String? = null

    @SerializedName("msg_status")
    val msgStatus: String? = null

    @SerializedName("image")
    val image: ImageNetwork? = null

    /**
     * Carries the same six keys as ImageParams, so both can be filled from the same JSON.
     */
    class ImageNetwork {
        @SerializedName("receiving_status")
        val receivingStatus: String? = null

        @SerializedName("use_cache")
        val useCache: Int? = null

        @SerializedName("width")
        val width: Int? = null

        @SerializedName("height")
        val height: Int? = null

        @SerializedName("thumb_width")
        val thumbWidth: Int? = null

        @SerializedName("thumb_height")
        val thumbHeight: Int? = null
    }
}
