/*
 * Wraps a pre-register resend response in an EntityWrapper via
 * ResponseToWrapperHandler.fromResponseWith, with the payload built by
 * PreRegisterResendResultMapper.
 */
package belrevia.feature.auth.impl.data

import belrevia.core.network.api.auth.models.PreRegisterResendNetwork
import belrevia.core.network.api.domain.models.core.EntityWrapper
import belrevia.core.network.api.domain.models.core.ResponseToWrapperHandler
import belrevia.core.utils.domain.models.AuthVerifyMethod

/**
 * Each invoke creates a new PreRegisterResendResultMapper from the stored verify method.
 */
class PreRegisterResendMapper(private val method: AuthVerifyMethod) : (PreRegisterResendNetwork) -> EntityWrapper<Any?> {

    // The alert handler is left at its default value
    override fun invoke(answer: PreRegisterResendNetwork): EntityWrapper<Any?> =
        ResponseToWrapperHandler.fromResponseWith(answer) { PreRegisterResendResultMapper(method)(answer) }
}
