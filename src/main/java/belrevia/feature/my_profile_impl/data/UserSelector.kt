/*
 * Extracts the user from a profile network response, returning null when the response carries
 * none.
 */
package belrevia.feature.my_profile_impl.data

import belrevia.core.network.api.member_profile.models.GetMyProfileNetwork
import belrevia.core.utils.domain.models.my_profile.User

internal object UserSelector : (GetMyProfileNetwork) -> User? {
    override fun invoke(response: GetMyProfileNetwork): User? = response.user
}
