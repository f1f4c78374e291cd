/*
 * Maps a profile response to its user, throwing ParcelFormatException when the response carries no
 * user.
 */
package belrevia.feature.my_profile_impl.data

import android.os.ParcelFormatException
import belrevia.core.network.api.member_profile.models.GetMyProfileNetwork
import belrevia.core.utils.domain.models.my_profile.User

internal object TryLoginUserMapper : (GetMyProfileNetwork) -> User {
    override fun invoke(it: GetMyProfileNetwork): User {
        return it.user ?: throw ParcelFormatException("User object is null")
    }
}
