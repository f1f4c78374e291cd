/*
 * Prints the stack trace, then maps the Throwable to an EntityWrapper via
 * ResponseToWrapperHandler.fromThrowable, the same steps as the delete error handler.
 */
package com.bratevan.net.data.main.chat

import belrevia.core.network.api.domain.models.core.EntityWrapper
import belrevia.core.network.api.domain.models.core.ResponseToWrapperHandler

internal object EditMessageError : (Throwable) -> EntityWrapper<*> {
    override fun invoke(it: Throwable): EntityWrapper<*> {
        it.printStackTrace()
        return ResponseToWrapperHandler.fromThrowable(it)
    }
}
