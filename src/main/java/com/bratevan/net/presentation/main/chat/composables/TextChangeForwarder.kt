/*
 * Forwards each text value unchanged to the onChange callback, including empty strings.
 */
package com.bratevan.net.presentation.main.chat.composables

class TextChangeForwarder(
    private val onChange: (String) -> Unit
) : (String) -> Unit {
    override fun invoke(text: String) {
        onChange(text)
    }
}
