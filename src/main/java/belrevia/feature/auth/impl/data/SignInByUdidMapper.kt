/*
 * Converts a UDID sign-in network response into QuickLoginData using mapQuickLoginSuccess instead
 * of the mapAuthSuccess that the other mappers here call.
 */
package belrevia.feature.auth.impl.data

import belrevia.core.network.api.auth.models.AuthDataNetwork
import belrevia.feature.auth.impl.domain.models.QuickLoginData

internal class SignInByUdidMapper(private val dataSource: AuthDataSourceImpl) : (AuthDataNetwork) -> QuickLoginData {

    override fun invoke(it: AuthDataNetwork): QuickLoginData {
        return with(dataSource) {
            it.mapQuickLoginSuccess()
        }
    }
}
