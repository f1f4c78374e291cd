/*
 * Wraps the AuthData that mapAuthSuccess builds in Exist, so that a successful social-network
 * response reports the user as existing.
 */
package belrevia.feature.auth.impl.data

import belrevia.core.network.api.auth.models.AuthDataNetwork
import belrevia.feature.auth.impl.domain.AuthDataSource.ExistInSocialNetwork

internal class SignInBySocialNetworkMapper(private val dataSource: AuthDataSourceImpl) : (AuthDataNetwork) -> ExistInSocialNetwork {

    override fun invoke(it: AuthDataNetwork): ExistInSocialNetwork {
        return with(dataSource) {
            ExistInSocialNetwork.Exist(it.mapAuthSuccess())
        }
    }
}
