/*
 * Menu action that forwards a copy-text click to the fragment as a UI event.
 */
package com.bratevan.net.presentation.main.chat

internal class CopyTextMessageAction(
    private val fragment: ChatFragment
) : () -> Unit {
    override fun invoke() {
        fragment.sendUiEvent(UIEvent.ClickCopyTextMessageButton)
    }
}
