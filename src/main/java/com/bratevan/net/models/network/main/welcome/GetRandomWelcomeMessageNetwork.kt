package com.bratevan.net.models.network.main.welcome

import belrevia.core.utils.rest.models.StatusResponseNetwork
import com.google.gson.annotations.SerializedName

/**
 * A welcome message picked at random, other than the one excluded.
 */
class GetRandomWelcomeMessageNetwork : StatusResponseNetwork() {
    @SerializedName("message_id")
    val messageId: Int = 0

    @SerializedName("message_text")
    val messageText: String = ""
}
