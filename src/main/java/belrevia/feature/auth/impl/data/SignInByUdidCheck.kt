/*
 * Checks a UDID sign-in response for two alert codes and builds the matching quick-login result,
 * which carries the alert message.
 */
package belrevia.feature.auth.impl.data

import belrevia.core.network.api.auth.models.AuthDataNetwork
import belrevia.feature.auth.impl.domain.models.QuickLoginData

internal class SignInByUdidCheck(private val network: AuthDataNetwork) : () -> QuickLoginData? {

    override fun invoke(): QuickLoginData? {
        val isMemberOff = network.alertCode == "member_is_off"
        val isInvalidUdid = network.alertCode == "invalid_credentials"
        // Both flags test the same field, so at most one of them can be true. For example,
        // invalid_credentials with a null message yields InvalidCredentials(""), and any other
        // code yields null.
        return when {
            isMemberOff -> {
                val text = network.alertMessage.orEmpty()
                QuickLoginData.MemberIsOff(text)
            }
            isInvalidUdid -> {
                val text = network.alertMessage.orEmpty()
                QuickLoginData.InvalidCredentials(text)
            }
            else -> {
                null
            }
        }
    }
}
