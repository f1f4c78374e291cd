/*
 * Moshi model of the favorites widget answer: a list of items, each wrapping one member with a set
 * of thumbnails.
 */
package belrevia.core.network.api.favoritememberswidget

import belrevia.core.network.api.common.NetworkBase
import belrevia.core.network.api.domain.models.core.GenderNetwork
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The members shown by the favorites widget; each item wraps one user.
 */
class WidgetSearchResultNetwork(
    @Json(name = "items") val items: List<Item>? = null
) : NetworkBase() {

    /**
     * Each entry nests the member under "user"; a null user means an entry without member data.
     */
    class Item(
        @Json(name = "user") val user: User? = null
    )

    /**
     * User and Photo get Moshi-generated adapters, and their constructor defaults leave every
     * missing key null.
     */
    @JsonClass(generateAdapter = true)
    class User(
        @Json(name = "member_id") val memberId: Int? = null,
        @Json(name = "username") val username: String? = null,
        @Json(name = "name") val name: String? = null,
        @Json(name = "age") val age: Int? = null,
        @Json(name = "gender") val gender: GenderNetwork? = null,
        @Json(name = "online") val online: Int? = null,
        @Json(name = "total_photos") val totalPhotos: Int? = null,
        @Json(name = "main_photo") val mainPhoto: Photo? = null,
        @Json(name = "profile_verified") val profileVerified: Int? = null
    )

    /**
     * Only the three thumbnail URLs; unlike ProfileNetwork.Photo there is no full-size url or id.
     */
    @JsonClass(generateAdapter = true)
    class Photo(
        @Json(name = "thumb_120x180") val thumb120x180: String? = null,
        @Json(name = "thumb_250x250") val thumb250x250: String? = null,
        @Json(name = "thumb_500x500") val thumb500x500: String? = null
    )
}
