package belrevia.feature.auth.impl.domain

import belrevia.feature.auth.impl.domain.models.AuthData

/**
 * The outcome of a login by the secure hash of a deep link. Success carries the member and the
 * session token.
 */
sealed class ObserveRegisterState {
    data class Success(val authData: AuthData.Success) : ObserveRegisterState()

    data class Error(val message: String?) : ObserveRegisterState()
}
