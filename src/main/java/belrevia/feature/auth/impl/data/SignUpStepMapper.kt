/*
 * Converts the network response of a sign-up step into AuthData through mapAuthSuccess, called
 * with dataSource as the receiver.
 */
package belrevia.feature.auth.impl.data

import belrevia.core.network.api.auth.models.AuthDataNetwork
import belrevia.feature.auth.impl.domain.models.AuthData

internal class SignUpStepMapper(private val dataSource: AuthDataSourceImpl) : (AuthDataNetwork) -> AuthData {

    override fun invoke(it: AuthDataNetwork): AuthData {
        return with(dataSource) {
            it.mapAuthSuccess()
        }
    }
}
