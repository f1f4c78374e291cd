/*
 * Wraps a no-argument callback so that invoking this object calls it.
 */
package com.bratevan.net.presentation.main.chat.composables.messages

internal class VoiceMessageInThirdAction(
    private val action: () -> Unit
) : () -> Unit {

    override fun invoke() {
        action()
    }
}
