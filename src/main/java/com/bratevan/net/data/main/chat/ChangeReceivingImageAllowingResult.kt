/*
 * Converts a ReceivingStatusResultNetwork to an EntityWrapper through
 * ResponseToWrapperHandler.fromResponseWith. The lambda it passes yields the Boolean that
 * ReceivingAcceptedCheck computes from the same response.
 */
package com.bratevan.net.data.main.chat

import com.bratevan.net.models.network.main.chat.ReceivingStatusResultNetwork
import belrevia.core.network.api.domain.models.core.EntityWrapper
import belrevia.core.network.api.domain.models.core.ResponseToWrapperHandler

internal object ChangeReceivingImageAllowingResult: (ReceivingStatusResultNetwork) -> EntityWrapper<*> {
    override fun invoke(response: ReceivingStatusResultNetwork) =
        ResponseToWrapperHandler.fromResponseWith(response) { ReceivingAcceptedCheck(response) }
}
