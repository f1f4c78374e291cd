/*
 * Builds a resend result for the verify method given at construction, filling in either email or
 * phone fields and converting the resend interval and code length.
 */
package belrevia.feature.auth.impl.data

import belrevia.core.network.api.auth.models.PreRegisterResendNetwork
import belrevia.core.utils.domain.models.AuthVerifyMethod
import belrevia.feature.auth.impl.domain.models.PreRegisterResendResult

class PreRegisterResendResultMapper(private val method: AuthVerifyMethod) :
    (PreRegisterResendNetwork) -> PreRegisterResendResult {

    /**
     * Null strings become empty and a null code length becomes 0. resendInterval is multiplied by
     * 1000L, so 30 yields 30000L.
     */
    override fun invoke(network: PreRegisterResendNetwork): PreRegisterResendResult =
        PreRegisterResendResult(
            when (method) {
                // Sms is the only method that yields the phone number type; Email and every other
                // method, through else, yield the Email type.
                AuthVerifyMethod.Email -> PreRegisterResendResult.RegisterType.Email(network.email ?: "")

                AuthVerifyMethod.Sms -> PreRegisterResendResult.RegisterType.PhoneNumber(
                    network.countryCode ?: "",
                    network.ccode ?: "",
                    network.phoneNumber ?: ""
                )

                else -> PreRegisterResendResult.RegisterType.Email(network.email ?: "")
            },
            (network.resendInterval ?: 0) * 1000L, network.verifyCodeLength ?: 0
        )

}
