/*
 * One page of a chat's messages along with the chat status. Every field is nullable, so a missing
 * key stays null and readers must supply defaults.
 */
package com.bratevan.net.models.network.main.chat

import belrevia.core.utils.rest.models.StatusResponseNetwork
import com.google.gson.annotations.SerializedName

/**
 * A page of messages with the chat status; older pages are asked by last_message_id.
 */
class GetMessagesResultNetwork : StatusResponseNetwork() {
    @SerializedName("messages")
    val messages: List<MessageNetwork>? = null

    @SerializedName("has_more")
    val hasMore: Boolean? = null

    @SerializedName("chat_status")
    val chatStatus: String? = null

    @SerializedName("chat_status_description")
    val chatStatusDescription: String? = null

    @SerializedName("chat_status_filter_type")
    val chatStatusFilterType: String? = null

    /**
     * Same shape as the unlock_ways of a send result, so both reuse ChatStatusNetwork.UnlockWays.
     */
    @SerializedName("chat_status_unlock_ways")
    val chatStatusUnlockWays: ChatStatusNetwork.UnlockWays? = null
}
