/*
 * Converts an email auth-code network response into email verification code data by delegating
 * every call to AuthDataSourceImpl.mapAuthCodeByEmail.
 */
package belrevia.feature.auth.impl.data

import belrevia.core.network.api.auth.models.AuthCodeByEmailNetwork
import belrevia.feature.auth.impl.domain.models.EmailVerificationCodeData

class AuthCodeByEmailMapper(private val authDataSource: AuthDataSourceImpl) :
    Function1<AuthCodeByEmailNetwork, EmailVerificationCodeData> by (authDataSource::mapAuthCodeByEmail)
