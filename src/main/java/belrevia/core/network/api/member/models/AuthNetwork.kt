/*
 * Response model for the Auth task: an optional user and token on top of the shared NetworkBase
 * fields, both null when absent.
 */
package belrevia.core.network.api.member.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import belrevia.core.network.api.common.NetworkBase
import belrevia.core.utils.domain.models.my_profile.User

@JsonClass(generateAdapter = true)
class AuthNetwork(
        @Json(name = "user") val user: User? = null,
        @Json(name = "token") val token: String? = null
) : NetworkBase()
