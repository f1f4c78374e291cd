/*
 * Callback that records the given menu visibility and resets the shared context menu data to a
 * default value.
 */
package com.bratevan.net.presentation.main.chat

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp

import com.bratevan.net.presentation.main.chat.composables.messages.MessageContextMenuData

internal class MenuDismissAction(
    private val menuVisibleState: MutableState<Boolean>,
    private val contextMenuState: MutableState<MessageContextMenuData>
) : (Boolean, Dp) -> Unit {
    override fun invoke(visible: Boolean, offset: Dp) {
        menuVisibleState.value = visible
        // The data is reset even when visible is true, so every call clears any menu items that
        // NewsHandler has set.
        contextMenuState.value = MessageContextMenuData()
    }
}
