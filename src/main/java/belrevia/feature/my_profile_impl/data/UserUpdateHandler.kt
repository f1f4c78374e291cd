/*
 * Stores the user from a profile network response in the data source, marked as an update; a
 * response without a user leaves the data source untouched.
 */
package belrevia.feature.my_profile_impl.data

import belrevia.core.network.api.member_profile.models.GetMyProfileNetwork
import belrevia.feature.my_profile_api.domain.models.entity.MyProfile

internal class UserUpdateHandler(private val dataSource: MyProfileDataSourceImpl) : (GetMyProfileNetwork) -> Unit {

    override fun invoke(data: GetMyProfileNetwork) {
        updateUserFromNetwork(data)
    }

    private fun updateUserFromNetwork(result: GetMyProfileNetwork) {
        with(dataSource) {
            result.user?.let { setMyProfile(it, MyProfile.Source.Update) }
        }
    }
}
