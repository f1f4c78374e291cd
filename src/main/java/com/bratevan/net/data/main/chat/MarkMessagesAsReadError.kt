/*
 * Prints the stack trace of a mark-as-read failure, then turns the throwable into an error
 * EntityWrapper through ResponseToWrapperHandler.
 */
package com.bratevan.net.data.main.chat

import belrevia.core.network.api.domain.models.core.EntityWrapper
import belrevia.core.network.api.domain.models.core.ResponseToWrapperHandler

internal object MarkMessagesAsReadError : (Throwable) -> EntityWrapper<*> {
    override fun invoke(it: Throwable) = it.also {
        it.printStackTrace()
    }.let(ResponseToWrapperHandler::fromThrowable)
}
