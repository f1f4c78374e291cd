/*
 * Replaces the shared context menu data with a fresh default MessageContextMenuData, which
 * ContextMenuContent reads when it next recomposes.
 */
package com.bratevan.net.presentation.main.chat

import androidx.compose.runtime.MutableState

import com.bratevan.net.presentation.main.chat.composables.messages.MessageContextMenuData

internal class DismissContextMenuAction(private val contextMenuState: MutableState<MessageContextMenuData>) :
    () -> Unit {
    override fun invoke() {
        contextMenuState.value = MessageContextMenuData()
    }
}
