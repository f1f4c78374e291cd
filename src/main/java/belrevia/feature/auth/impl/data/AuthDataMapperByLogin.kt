/*
 * Performs the same conversion as AuthDataMapper, delegating invoke to
 * AuthDataSourceImpl.mapAuthData, but as a distinct type.
 */
package belrevia.feature.auth.impl.data

import belrevia.core.network.api.auth.models.AuthDataNetwork
import belrevia.feature.auth.impl.domain.models.AuthData

class AuthDataMapperByLogin(
    private val authDataSource: AuthDataSourceImpl
) : Function1<AuthDataNetwork, AuthData> by (authDataSource::mapAuthData) {

}
