/*
 * Wraps a HintSuggestedNetwork through ResponseToWrapperHandler.fromResponseWith. PickupLineMapper
 * produces the value, which is null when the item or either of its fields is missing.
 */
package com.bratevan.net.data.main.chat

import com.bratevan.net.models.network.main.chat.HintSuggestedNetwork
import belrevia.core.network.api.domain.models.core.EntityWrapper
import belrevia.core.network.api.domain.models.core.ResponseToWrapperHandler

internal object PickupLineWrapper : (HintSuggestedNetwork) -> EntityWrapper<*> {
    override fun invoke(response: HintSuggestedNetwork) =
        ResponseToWrapperHandler.fromResponseWith(response) { PickupLineMapper(response) }
}
