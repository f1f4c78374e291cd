/*
 * Maps a register-parameter validation response to AuthFieldValidateResult by delegating invoke to
 * AuthDataSourceImpl.mapRegisterParamsValidate.
 */
package belrevia.feature.auth.impl.data

import belrevia.core.network.api.auth.models.RegisterParamsValidateNetwork
import belrevia.feature.auth.impl.domain.models.AuthFieldValidateResult

class RegisterParamsValidateMapper(
    private val authDataSource: AuthDataSourceImpl
) : Function1<RegisterParamsValidateNetwork, AuthFieldValidateResult> by (authDataSource::mapRegisterParamsValidate)
