/*
 * Wraps a pre-register response in an EntityWrapper via ResponseToWrapperHandler.fromResponseWith,
 * passing PreRegisterValidateResult as the alert handler and PreRegisterDoneMapper to build the
 * result.
 */
package belrevia.feature.auth.impl.data

import belrevia.core.network.api.auth.models.AuthPreRegisterNetwork
import belrevia.core.network.api.domain.models.core.EntityWrapper
import belrevia.core.network.api.domain.models.core.ResponseToWrapperHandler

object PreRegisterMapper : (AuthPreRegisterNetwork) -> EntityWrapper<Any?> {

    override fun invoke(network: AuthPreRegisterNetwork): EntityWrapper<Any?> =
        ResponseToWrapperHandler.fromResponseWith(network, PreRegisterValidateResult(network)) { PreRegisterDoneMapper(network) }

}
