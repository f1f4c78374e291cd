/*
 * Converts a phone auth-code network response into SMS code data, with invoke delegated to
 * AuthDataSourceImpl.toAuthBySmsCodeData.
 */
package belrevia.feature.auth.impl.data

import belrevia.core.network.api.auth.models.AuthCodeByPhoneNetwork
import belrevia.feature.auth.impl.domain.models.AuthBySmsCodeData

class AuthCodeByPhoneMapper(private val authDataSource: AuthDataSourceImpl) :
    Function1<AuthCodeByPhoneNetwork, AuthBySmsCodeData> by (authDataSource::toAuthBySmsCodeData)
