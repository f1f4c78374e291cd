/*
 * Maps AuthDataNetwork to AuthData, with invoke delegated through Kotlin's by clause to
 * AuthDataSourceImpl.mapAuthData.
 */
package belrevia.feature.auth.impl.data

import belrevia.core.network.api.auth.models.AuthDataNetwork
import belrevia.feature.auth.impl.domain.models.AuthData

class AuthDataMapper(
    private val authDataSource: AuthDataSourceImpl
) : Function1<AuthDataNetwork, AuthData> by (authDataSource::mapAuthData)
