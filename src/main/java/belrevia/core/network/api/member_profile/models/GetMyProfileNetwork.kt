/*
 * Wraps the profile response: Moshi fills the optional user object from the "user" key, alongside
 * the alert fields inherited from NetworkBase.
 */
package belrevia.core.network.api.member_profile.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import belrevia.core.network.api.common.NetworkBase
import belrevia.core.utils.domain.models.my_profile.User

@JsonClass(generateAdapter = true)
class GetMyProfileNetwork(
    @Json(name = "user")
    val user: User? = null,
) : NetworkBase()
