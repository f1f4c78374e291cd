/*
 * Maps the member_is_ban and member_is_off alert codes of an auth response to their AuthData
 * cases, carrying the alert message.
 */
package belrevia.feature.auth.impl.data

import belrevia.core.network.api.auth.models.AuthDataNetwork
import belrevia.feature.auth.impl.domain.models.AuthData

class AuthDataStatusByEmail(private val network: AuthDataNetwork) : () -> AuthData? {

    override fun invoke(): AuthData? {
        val code = network.alertCode
        val message = network.alertMessage ?: ""
        // Any other code, including null, returns null, and a null message becomes an empty
        // string.
        return when (code) {
            "member_is_ban" -> AuthData.MemberIsBan(message)
            "member_is_off" -> AuthData.MemberIsOff(message)
            else -> null
        }
    }
}
