/*
 * Extracts the text and hint of the DTO's item as a pair, or null when the item is absent or
 * either field is null.
 */
package com.bratevan.net.data.main.chat

import com.bratevan.net.models.network.main.chat.HintSuggestedNetwork

internal object PickupLineMapper : (HintSuggestedNetwork) -> Pair<String?,String?>? {
    override fun invoke(networkDto: HintSuggestedNetwork) = networkDto.let {
        it.item?.let { item ->
            if (item.text != null && item.hint != null) {
                item.text to item.hint
            } else {
                null
            }
        }
    }
}
