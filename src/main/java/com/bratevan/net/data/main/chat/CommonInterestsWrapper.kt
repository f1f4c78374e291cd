/*
 * Wraps a CommonInterestsNetwork with ResponseToWrapperHandler.fromResponseWith. The same DTO is
 * passed as the response and, inside the lambda, mapped through CommonInterestsMapper.
 */
package com.bratevan.net.data.main.chat

import com.bratevan.net.models.network.main.chat.CommonInterestsNetwork
import belrevia.core.network.api.domain.models.core.EntityWrapper
import belrevia.core.network.api.domain.models.core.ResponseToWrapperHandler

internal object CommonInterestsWrapper: (CommonInterestsNetwork) -> EntityWrapper<*> {
    override fun invoke(response: CommonInterestsNetwork) =
        ResponseToWrapperHandler.fromResponseWith(response) { CommonInterestsMapper(response) }
}
