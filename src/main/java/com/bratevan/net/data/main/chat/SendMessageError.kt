/*
 * Prints a send-message failure's stack trace and returns it as an error EntityWrapper from
 * ResponseToWrapperHandler.fromThrowable.
 */
package com.bratevan.net.data.main.chat

import belrevia.core.network.api.domain.models.core.EntityWrapper
import belrevia.core.network.api.domain.models.core.ResponseToWrapperHandler

internal object SendMessageError : (Throwable) -> EntityWrapper<*> {
    override fun invoke(it: Throwable) = it.also {
        it.printStackTrace()
    }.let(ResponseToWrapperHandler::fromThrowable)
}
