/*
 * Receives the wrapped unblock result and does nothing with it.
 */
package com.bratevan.net.data.main.chat

import belrevia.core.network.api.domain.models.core.EntityWrapper

internal object UnblockUserResult : (EntityWrapper<*>) -> Unit {
    override fun invoke(result: EntityWrapper<*>) {}
}
