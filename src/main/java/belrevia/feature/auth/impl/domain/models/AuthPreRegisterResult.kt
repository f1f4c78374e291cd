/*
 * Outcome of pre-registration: a validation error, an existing account, or the data needed for the
 * verification step.
 */
package belrevia.feature.auth.impl.domain.models

sealed class AuthPreRegisterResult {
    data class ValidateError(val message: String) : AuthPreRegisterResult()
    data class AlreadyExists(val message: String) : AuthPreRegisterResult()
    /**
     * Holds the register hash, contact details and code settings; verifyCode may be null.
     */
    data class Done(
        val registerHash: String,
        val email: String,
        val countryCode: String,
        val phoneCode: String,
        val phoneNumber: String,
        val verifyCodeLength: Int,
        val verifyCode: String?,
        val resendInterval: Long
    ) : AuthPreRegisterResult()
}
