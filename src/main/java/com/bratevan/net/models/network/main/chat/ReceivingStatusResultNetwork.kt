package com.bratevan.net.models.network.main.chat

import belrevia.core.utils.rest.models.StatusResponseNetwork
import com.google.gson.annotations.SerializedName

/**
 * status is "accept" when image messages from the sender are allowed, "blocked" otherwise.
 */
class ReceivingStatusResultNetwork : StatusResponseNetwork() {
    @SerializedName("status")
    val status: String? = null
}
