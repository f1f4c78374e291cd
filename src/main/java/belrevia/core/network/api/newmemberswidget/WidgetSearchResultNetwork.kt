/*
 * Moshi reads the JSON key members into users; each User carries its flags as Int and a main photo
 * with three thumbnail URLs.
 */
package belrevia.core.network.api.newmemberswidget

import belrevia.core.network.api.common.NetworkBase
import belrevia.core.network.api.domain.models.core.GenderNetwork
import com.squareup.moshi.Json

/**
 * The members shown by the new members widget.
 */
class WidgetSearchResultNetwork(
    @Json(name = "members") val users: List<User>? = null
) : NetworkBase() {

    /**
     * online, favorite_status and profile_verified are kept as Int, not Boolean; gender is parsed
     * as GenderNetwork, and any field can be null.
     */
    class User(
        @Json(name = "member_id") val memberId: Int? = null,
        @Json(name = "username") val username: String? = null,
        @Json(name = "name") val name: String? = null,
        @Json(name = "age") val age: Int? = null,
        @Json(name = "gender") val gender: GenderNetwork? = null,
        @Json(name = "online") val online: Int? = null,
        @Json(name = "favorite_status") val favoriteStatus: Int? = null,
        @Json(name = "total_photos") val totalPhotos: Int? = null,
        @Json(name = "main_photo") val mainPhoto: Photo? = null,
        @Json(name = "profile_verified") val profileVerified: Int? = null
    )

    /**
     * Only these three sizes are read from main_photo; Moshi skips any other keys in that object.
     */
    class Photo(
        @Json(name = "thumb_120x180") val thumb120x180: String? = null,
        @Json(name = "thumb_250x250") val thumb250x250: String? = null,
        @Json(name = "thumb_500x500") val thumb500x500: String? = null
    )
}
