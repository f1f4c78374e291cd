/*
 * Reads the alert code of an SMS-code sign-in response and turns a member_is_off alert into a
 * MemberIsOff result.
 */
package belrevia.feature.auth.impl.data

import belrevia.core.network.api.auth.models.AuthDataNetwork
import belrevia.feature.auth.impl.domain.models.AuthData

internal class SignInBySmsCodeCheck(private val network: AuthDataNetwork) : () -> AuthData? {

    override fun invoke(): AuthData? {
        // Any other code, including a null alertCode, yields null; a null alertMessage becomes an
        // empty string.
        return when (network.alertCode) {
            "member_is_off" -> {
                val text = network.alertMessage.orEmpty()
                AuthData.MemberIsOff(text)
            }
            else -> null
        }
    }
}
