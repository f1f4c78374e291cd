package com.bratevan.net.presentation.main.welcome

/**
 * The greeting sent to new members: the phrase, whether it is sent, and whether the smart
 * assistant is shown at all. isLoading is set while another phrase loads; isPending while the
 * choice waits to be saved.
 */
data class GreetingsToUsersUIData(
    var enabled: Boolean = false,
    var messageId: Int = 0,
    var messageText: String = "",
    var visible: Boolean = false,
    val hasProfileUser: Boolean = false,
    var isLoading: Boolean = false,
    val isPending: Boolean = false,
)
