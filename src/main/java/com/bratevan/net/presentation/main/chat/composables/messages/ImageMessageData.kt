/*
 * Bundles an image message's url, blur flag and size pair with value equality.
 */
package com.bratevan.net.presentation.main.chat.composables.messages

data class ImageMessageData(
    val url: String,
    val isBlur: Boolean,
    val size: Pair<Int, Int>
)
