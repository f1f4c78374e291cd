/*
 * Maps any Throwable straight to an EntityWrapper via ResponseToWrapperHandler.fromThrowable,
 * without printing or logging it.
 */
package com.bratevan.net.data.main.chat

import belrevia.core.network.api.domain.models.core.EntityWrapper
import belrevia.core.network.api.domain.models.core.ResponseToWrapperHandler

internal object CommonInterestsError : (Throwable) -> EntityWrapper<*> {
    override fun invoke(it: Throwable) = ResponseToWrapperHandler.fromThrowable(it)
}
