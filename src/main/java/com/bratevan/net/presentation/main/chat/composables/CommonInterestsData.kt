/*
 * Holds what the common-interests card shows; defaults keep it hidden and empty.
 */
package com.bratevan.net.presentation.main.chat.composables

class CommonInterestsData (
    val visible: Boolean = false,
    val emojiTitle: String = "",
    val message: String = "",
)
