/*
 * Checks an auth response for the member_is_off or member_is_ban alert codes and wraps the alert
 * message in the matching AuthData case.
 */
package belrevia.feature.auth.impl.data

import belrevia.core.network.api.auth.models.AuthDataNetwork
import belrevia.feature.auth.impl.domain.models.AuthData

class AuthDataStatusByPhone(private val network: AuthDataNetwork) : () -> AuthData? {

    override fun invoke(): AuthData? {
        val code = network.alertCode
        val message = network.alertMessage ?: ""
        // Unmatched or null codes return null, and a missing message is replaced by an empty
        // string.
        return when (code) {
            "member_is_off" -> AuthData.MemberIsOff(message)
            "member_is_ban" -> AuthData.MemberIsBan(message)
            else -> null
        }
    }

}
