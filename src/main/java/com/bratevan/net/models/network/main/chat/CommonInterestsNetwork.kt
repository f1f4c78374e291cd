package com.bratevan.net.models.network.main.chat

import belrevia.core.utils.rest.models.StatusResponseNetwork
import com.google.gson.annotations.SerializedName

/**
 * What the member and the chat peer have in common: a row of emojis and a line of text.
 */
class CommonInterestsNetwork : StatusResponseNetwork() {
    @SerializedName("emojis")
    val emojis: String? = null

    @SerializedName("message")
    val message: String? = null
}
