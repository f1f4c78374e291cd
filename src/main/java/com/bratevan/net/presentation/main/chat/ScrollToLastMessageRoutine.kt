/*
 * Jumps the chat list to item 0 without animation, but only when the latest layout reported at
 * least one item.
 */
package com.bratevan.net.presentation.main.chat

import androidx.compose.foundation.lazy.LazyListState

internal class ScrollToLastMessageRoutine(private val listState: LazyListState) {
    suspend fun run() {
        if (listState.layoutInfo.totalItemsCount > 0) {
            listState.scrollToItem(0)
        }
    }
}
