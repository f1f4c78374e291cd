/*
 * Models the filter dialog as one of four states: idle, loading, an error with a message, or
 * success.
 */
package com.bratevan.net.presentation.main.chat.composables

sealed class MessagesFilterDialogState {
    data object Idle : MessagesFilterDialogState()
    data object Loading : MessagesFilterDialogState()
    data class Error(val message: String) : MessagesFilterDialogState()
    /**
     * Success carries the dialog title together with its items, each holding its own checked flag.
     */
    data class Success(
        val title: String,
        val items: List<MessagesFilterDialogItem>,
    ) : MessagesFilterDialogState()
}
