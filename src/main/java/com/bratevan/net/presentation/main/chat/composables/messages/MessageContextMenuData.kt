package com.bratevan.net.presentation.main.chat.composables.messages

/**
 * The long-press menu of a message: hidden with no items by default. Each item carries the action
 * its click runs.
 */
data class MessageContextMenuData(
    val isVisible: Boolean = false,
    val items: List<Item> = emptyList(),
) {
    sealed class Item(val action: () -> Unit) {
        class Copy(action: () -> Unit) : Item(action)
        class Edit(action: () -> Unit) : Item(action)
        class Remove(action: () -> Unit) : Item(action)
    }
}
