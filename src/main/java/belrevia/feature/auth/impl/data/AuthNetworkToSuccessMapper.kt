/*
 * Builds AuthData.Success from the response's user and token, and throws NullPointerException when
 * either field is null.
 */
package belrevia.feature.auth.impl.data

import belrevia.core.network.api.member.models.AuthNetwork
import belrevia.feature.auth.impl.domain.models.AuthData

object AuthNetworkToSuccessMapper : (AuthNetwork) -> AuthData.Success {

    override fun invoke(network: AuthNetwork): AuthData.Success {
        return AuthData.Success(network.user!!, network.token!!)
    }
}
