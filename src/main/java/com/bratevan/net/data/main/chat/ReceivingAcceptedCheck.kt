/*
 * True only when the response status equals "accept" exactly, case-sensitively; any other value
 * gives false.
 */
package com.bratevan.net.data.main.chat

import com.bratevan.net.models.network.main.chat.ReceivingStatusResultNetwork

internal object ReceivingAcceptedCheck: (ReceivingStatusResultNetwork) -> Boolean {
    override fun invoke(response: ReceivingStatusResultNetwork) =
        response.status == "accept"
}
