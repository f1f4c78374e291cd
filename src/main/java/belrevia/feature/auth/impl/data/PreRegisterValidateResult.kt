/*
 * Classifies pre-register alert codes: the already-exists codes and the format or length codes map
 * to their AuthPreRegisterResult cases with the alert message.
 */
package belrevia.feature.auth.impl.data

import belrevia.core.network.api.auth.models.AuthPreRegisterNetwork
import belrevia.feature.auth.impl.domain.models.AuthPreRegisterResult

class PreRegisterValidateResult(private val network: AuthPreRegisterNetwork) : () -> AuthPreRegisterResult? {

    override fun invoke(): AuthPreRegisterResult? {
        // A null code returns null at once, and unrecognised codes also return null. A null
        // message becomes an empty string.
        val code = network.alertCode ?: return null
        val message = network.alertMessage ?: ""
        return when (code) {
            "email_already_exists",
            "phone_already_exists" -> AuthPreRegisterResult.AlreadyExists(message)
            "email_so_long",
            "invalid_email",
            "phone_format_error" -> AuthPreRegisterResult.ValidateError(message)
            else -> null
        }
    }

}
