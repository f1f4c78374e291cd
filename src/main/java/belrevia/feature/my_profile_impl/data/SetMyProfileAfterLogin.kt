/*
 * Stores the user from a successful login result in the profile data source.
 */
package belrevia.feature.my_profile_impl.data

import belrevia.core.network.api.core.ApiResult
import belrevia.core.utils.domain.models.my_profile.User
import belrevia.feature.my_profile_api.domain.models.entity.MyProfile

internal fun MyProfileDataSourceImpl.setMyProfileAfterLogin(
    networkResult: ApiResult<*>,
    source: MyProfile.Source
) {

    // A non-Success result or non-User data fails the cast, the exception is caught, and the
    // profile is left unchanged.
    try {
        val login = (networkResult as ApiResult.Success<*>).data
        val user = login as User?
        setMyProfile(user, source)
    } catch (e: Exception) {
    }
}
