/*
 * Forwards each reported size to OnlyReadChatWithBuySubscription.update, passing only the height
 * along with the shared state and ignoring the width.
 */
package com.bratevan.net.presentation.main.chat.composables

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntSize

internal class OnlyReadChatWithBuySubscriptionSizeListener(
    private val state: MutableState<Int>
) : (IntSize) -> Unit {

    override fun invoke(size: IntSize) {
        OnlyReadChatWithBuySubscription.update(state, size.height)
    }
}
