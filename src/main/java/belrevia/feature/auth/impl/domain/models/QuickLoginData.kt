/*
 * Outcome of a quick login: the user and token on success, otherwise a message for invalid
 * credentials or an off member.
 */
package belrevia.feature.auth.impl.domain.models

import belrevia.core.utils.domain.models.my_profile.User

sealed class QuickLoginData {
    data class Success(val user: User, val token: String): QuickLoginData()
    data class InvalidCredentials(val message: String): QuickLoginData()
    data class MemberIsOff(val message: String): QuickLoginData()
}
