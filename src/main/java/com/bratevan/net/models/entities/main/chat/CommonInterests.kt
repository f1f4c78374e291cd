/*
 * Builds the shared-interests text from its network form, turning a missing emojis or message
 * value into an empty string.
 */
package com.bratevan.net.models.entities.main.chat

import com.bratevan.net.models.network.main.chat.CommonInterestsNetwork

data class CommonInterests(
    val emojis: String,
    val message: String
)

fun CommonInterestsNetwork.toCommonInterests() = CommonInterests(
    emojis = emojis ?: "",
    message = message ?: ""
)
