/*
 * Result of resending a pre-registration code: the email or phone it went to, the resend interval
 * and the expected code length.
 */
package belrevia.feature.auth.impl.domain.models

class PreRegisterResendResult(
    val registerType: RegisterType,
    val resendInterval: Long,
    val verifyCodeLength: Int
) {
    sealed class RegisterType {
        data class Email(val email: String) : RegisterType()
        data class PhoneNumber(val countryCode: String, val phoneCode: String, val phoneNumber: String): RegisterType()
    }
}
