/*
 * Stores the user of a successful refresh result as an update, touching only the profile when
 * publish is false; other results are skipped and any Exception is swallowed.
 */
package belrevia.feature.my_profile_impl.data

import belrevia.core.network.api.core.ApiResult
import belrevia.core.utils.domain.models.my_profile.User
import belrevia.feature.my_profile_api.domain.models.entity.MyProfile

internal fun MyProfileDataSourceImpl.updateFromRefresh(
    result: ApiResult<User>,
    publish: Boolean
) = try {
    (result as? ApiResult.Success)?.data
        ?.let { setMyProfile(user = it, source = MyProfile.Source.Update, updateOnlyProfile = !publish) }
} catch (ignore: Exception) { }
