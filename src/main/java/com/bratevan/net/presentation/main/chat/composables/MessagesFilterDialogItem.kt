/*
 * Holds one filter option: its id, its title and whether it is checked.
 */
package com.bratevan.net.presentation.main.chat.composables

class MessagesFilterDialogItem(
    val id: String,
    val title: String,
    val checked: Boolean,
)
