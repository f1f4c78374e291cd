/*
 * Represents the outcome of loading a profile. Only Success carries a non-null profile; the four
 * failure cases pass null and carry a message instead.
 */
package belrevia.feature.profile.api.domain.models

sealed class GetProfileStatus(open val profile: Profile?) {

    data class Success(override val profile: Profile) : GetProfileStatus(profile)

    data class YouHaveBeenIgnored(val message: String) : GetProfileStatus(null)

    data class UserIsIgnoring(val message: String) : GetProfileStatus(null)

    data class UserNotFound(val message: String) : GetProfileStatus(null)

    data class UserIsInactive(val message: String) : GetProfileStatus(null)
}
