package com.bratevan.net.models.network.main.chat

import belrevia.core.utils.rest.models.StatusResponseNetwork
import com.google.gson.annotations.SerializedName

/**
 * counter holds how many unread messages are left for the member after marking.
 */
class MarkMessagesAsReadResultNetwork : StatusResponseNetwork() {
    @SerializedName("counter")
    val counter: Counter? = null

    class Counter {
        @SerializedName("count")
        val count: Int = 0
    }
}
