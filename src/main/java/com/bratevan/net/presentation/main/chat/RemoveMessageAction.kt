/*
 * Menu action that forwards a remove-message click to the fragment as a UI event.
 */
package com.bratevan.net.presentation.main.chat

internal class RemoveMessageAction(private val fragment: ChatFragment) : () -> Unit {
    override fun invoke() {
        fragment.sendUiEvent(UIEvent.ClickRemoveMessageButton)
    }
}
