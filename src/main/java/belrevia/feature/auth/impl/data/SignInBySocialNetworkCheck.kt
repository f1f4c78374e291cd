/*
 * Maps the alert code of a social-network sign-in response to an existence result: either the user
 * was not found, or the user was found but is switched off.
 */
package belrevia.feature.auth.impl.data

import belrevia.core.network.api.auth.models.AuthDataNetwork
import belrevia.feature.auth.impl.domain.AuthDataSource.ExistInSocialNetwork
import belrevia.feature.auth.impl.domain.models.AuthData

internal class SignInBySocialNetworkCheck(private val network: AuthDataNetwork) : () -> ExistInSocialNetwork? {

    override fun invoke(): ExistInSocialNetwork? {
        // For example, "member_is_off" with a null alertMessage gives Exist(MemberIsOff("")),
        // while any other code, or a null code, gives null.
        return when (network.alertCode) {
            "social_network_user_not_found" -> {
                ExistInSocialNetwork.NotFound
            }
            "member_is_off" -> {
                val text = network.alertMessage.orEmpty()
                ExistInSocialNetwork.Exist(AuthData.MemberIsOff(text))
            }
            else -> {
                null
            }
        }
    }
}
