/*
 * Holds a preformatted date label and renders it as a DateHeader inside a lazy list item.
 */
package com.bratevan.net.presentation.main.chat.composables

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class MessageDateItem(private val text: String) {
    @Composable
    fun composeItem(item: LazyItemScope) {
        DateHeader(text = text)
    }
}
