package com.bratevan.net.models.network.main.chat

import belrevia.core.utils.rest.models.StatusResponseNetwork
import com.google.gson.annotations.SerializedName

/**
 * A suggested first phrase: its id is sent back as suggested_id.
 */
class HintSuggestedNetwork : StatusResponseNetwork() {
    @SerializedName("item")
    val item: Item? = null

    class Item {
        @SerializedName("id")
        val id: Int? = null

        @SerializedName("text")
        val text: String? = null

        @SerializedName("hint")
        val hint: String? = null
    }
}
