package com.bratevan.net.models.network.main.chat

import com.google.gson.annotations.SerializedName

/**
 * Holder of the chat status parts that come next to the messages and the sent-message result.
 */
class ChatStatusNetwork {

    /**
     * How a closed chat can be opened for coins.
     */
    class UnlockWays {
        @SerializedName("coins_available")
        val coinsAvailable: Boolean? = null

        @SerializedName("coins_count")
        val coinsCount: Int? = null
    }
}
