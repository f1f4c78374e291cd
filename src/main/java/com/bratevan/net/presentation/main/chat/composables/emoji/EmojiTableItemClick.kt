/*
 * Turns an emoji and its callback into a no-argument click handler that passes that emoji on.
 */
package com.bratevan.net.presentation.main.chat.composables.emoji

class EmojiTableItemClick(
    private val onClick: (String) -> Unit,
    private val emoji : String
): () -> Unit {
    override fun invoke() {
        onClick.invoke(emoji)
    }
}
