/*
 * Outcome of an authentication attempt: the user and token on success, or a message for a banned
 * or off member.
 */
package belrevia.feature.auth.impl.domain.models

import belrevia.core.utils.domain.models.my_profile.User

sealed class AuthData {
    data class Success(val user: User, val token: String) : AuthData()
    data class MemberIsBan(val message: String) : AuthData()
    data class MemberIsOff(val message: String) : AuthData()
}
