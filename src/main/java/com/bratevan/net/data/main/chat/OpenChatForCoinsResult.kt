/*
 * Accepts the result of opening a chat for coins and ignores it.
 */
package com.bratevan.net.data.main.chat

import belrevia.core.network.api.common.NetworkBase

internal object OpenChatForCoinsResult : (NetworkBase) -> Unit {
    override fun invoke(result: NetworkBase) {}
}
