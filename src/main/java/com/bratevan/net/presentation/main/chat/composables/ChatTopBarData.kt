/*
 * Holds the chat top bar's display values; every field has a default, so ChatTopBarData() shows
 * blank text, offline, not typing, with a Female avatar.
 */
package com.bratevan.net.presentation.main.chat.composables

data class ChatTopBarData(
    val title: String = "",
    val subtitle: String = "",
    val isOnline: Boolean = false,
    val isTyping: Boolean = false,
    val isFavorite: Boolean = false,
    val avatarUrl: String = "",
    val avatarGender: Gender = Gender.Female,
) {
    sealed class Gender {

        data object Male : Gender()

        data object Female : Gender()
    }

}
