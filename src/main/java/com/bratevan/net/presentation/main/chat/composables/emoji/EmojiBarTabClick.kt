/*
 * Click handler for an emoji bar tab. It swaps in a fresh LazyListState at item 0 and then marks
 * this tab's index as selected, writing both into states the caller shares.
 */
package com.bratevan.net.presentation.main.chat.composables.emoji

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState

class EmojiBarTabClick (
    private val index: Int,
    private val listState: MutableState<LazyListState>,
    private val selectedIndex: MutableState<Int>
): () -> Unit {
    override fun invoke() {
        listState.value = LazyListState(0)
        selectedIndex.value = index
    }
}
