package com.bratevan.net.models.network.main.chat

import belrevia.core.utils.rest.models.StatusResponseNetwork
import com.google.gson.annotations.SerializedName

/**
 * The stored message and the chat status after sending. messageType holds the status code and
 * messageStatus its description.
 */
class SendMessageResultNetwork : StatusResponseNetwork() {
    @SerializedName("message")
    val message: MessageNetwork? = null

    @SerializedName("message_type")
    val messageType: String? = null

    @SerializedName("message_status")
    val messageStatus: String? = null

    @SerializedName("unlock_ways")
    val unlockWays: ChatStatusNetwork.UnlockWays? = null
}
