/*
 * Converts a pre-register response into AuthPreRegisterResult.Done, replacing absent fields with
 * defaults so the result never holds nulls except verifyCode.
 */
package belrevia.feature.auth.impl.data

import belrevia.core.network.api.auth.models.AuthPreRegisterNetwork
import belrevia.feature.auth.impl.domain.models.AuthPreRegisterResult

object PreRegisterDoneMapper : (AuthPreRegisterNetwork) -> AuthPreRegisterResult {

    /**
     * Null strings become empty and a null code length becomes 0. resendInterval is multiplied by
     * 1000L, so 60 becomes 60000L, and the product is a Long.
     */
    override fun invoke(network: AuthPreRegisterNetwork): AuthPreRegisterResult =
        AuthPreRegisterResult.Done(
            network.registerHash ?: "",
            network.email ?: "",
            network.countryCode ?: "",
            network.ccode ?: "",
            network.phoneNumber ?: "",
            network.verifyCodeLength ?: 0,
            network.verifyCode,
            (network.resendInterval ?: 0) * 1000L
        )
}
