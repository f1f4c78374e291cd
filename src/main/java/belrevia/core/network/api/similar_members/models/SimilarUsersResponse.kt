/*
 * Models the similar-members response: a nullable list of member records under the similar_members
 * key, on top of NetworkBase. Every member field is a nullable var that starts as null, so a key
 * missing from the JSON leaves that field null.
 */
package belrevia.core.network.api.similar_members.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import belrevia.core.network.api.common.GenderNetwork
import belrevia.core.network.api.common.NetworkBase
import belrevia.core.network.api.user.models.ProfileResponse

@JsonClass(generateAdapter = true)
class SimilarUsersResponse(
    @Json(name = "similar_members") val similarUsers: List<SimilarUserNetwork>? = null,
) : NetworkBase() {

    /**
     * Has no constructor parameters and only mutable properties, so an adapter can create it first
     * and then assign only the keys it finds.
     */
    @JsonClass(generateAdapter = true)
    class SimilarUserNetwork {
        /**
         * Uses the same keys as SearchResultNetwork.Member, but with fewer fields: there is no
         * dob, online_ago or location.
         */
        @Json(name = "member_id") var memberId: Int? = null
        @Json(name = "username") var username: String? = null
        @Json(name = "name") var name: String? = null
        @Json(name = "age") var age: Int? = null
        @Json(name = "gender") var genderNetwork: GenderNetwork? = null
        @Json(name = "online") var online: Int? = null
        @Json(name = "bold") var bold: Int? = null
        @Json(name = "total_photos") var totalPhotos: Int? = null
        /**
         * main_photo, photos and bold_photos all use ProfileResponse.Photo, as the generated
         * adapter reads them.
         */
        @Json(name = "main_photo") var mainPhoto: ProfileResponse.Photo? = null
        @Json(name = "photos") var photos: List<ProfileResponse.Photo>? = null
        @Json(name = "bold_photos") var boldPhotos: List<ProfileResponse.Photo>? = null
        @Json(name = "favorite_status") var favoriteStatus: Int? = null
        @Json(name = "distance") var distance: String? = null
        @Json(name = "distance_short") var distanceShort: String? = null
        @Json(name = "profile_verified") var profileVerified: Int? = null
    }
}
