/*
 * After printing the stack trace, a failure becomes a Success wrapper holding the negation of the
 * allowed value given at construction.
 */
package com.bratevan.net.data.main.chat

import belrevia.core.network.api.domain.models.core.EntityWrapper

internal class ChangeReceivingImageAllowingError(private val allowed: Boolean) : (Throwable) -> EntityWrapper<*> {
    override fun invoke(it: Throwable) = it.run {
        printStackTrace()
        // при ошибке возвращается обратное значение
        EntityWrapper(EntityWrapper.State.Success, !allowed)
    }
}
