/*
 * Menu action that forwards an edit-message click to the fragment as a UI event.
 */
package com.bratevan.net.presentation.main.chat

internal class EditMessageAction(private val fragment: ChatFragment) : () -> Unit {
    override fun invoke() {
        fragment.sendUiEvent(UIEvent.ClickEditMessageButton)
    }
}
