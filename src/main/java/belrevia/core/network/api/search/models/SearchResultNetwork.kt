/*
 * Declares the search response body: a page of members plus a flag saying whether another page
 * follows, on top of the fields NetworkBase contributes. Each property maps a snake_case JSON key
 * to a camelCase name through @Json. Every property is nullable with a null default, so any key
 * absent from the response reads as null.
 */
package belrevia.core.network.api.search.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import belrevia.core.network.api.common.GenderNetwork
import belrevia.core.network.api.common.Location
import belrevia.core.network.api.common.NetworkBase
import belrevia.core.network.api.common.Photo

@JsonClass(generateAdapter = true)
public class SearchResultNetwork(
    @Json(name = "members")
    public val members: List<Member>? = null,
    @Json(name = "next_page")
    public val nextPage: Boolean? = null,
) : NetworkBase() {
    /**
     * One person in the result list; flags such as online, bold and profileVerified arrive as
     * integers rather than booleans, and distance and distanceShort arrive as strings.
     */
    @JsonClass(generateAdapter = true)
    public class Member(
        @Json(name = "member_id")
        public val memberId: Int? = null,
        @Json(name = "username")
        public val username: String? = null,
        @Json(name = "name")
        public val name: String? = null,
        @Json(name = "dob")
        public val dob: String? = null,
        @Json(name = "age")
        public val age: Int? = null,
        @Json(name = "gender")
        public val gender: GenderNetwork? = null,
        @Json(name = "online_ago")
        public val onlineAgo: String? = null,
        @Json(name = "online")
        public val online: Int? = null,
        @Json(name = "bold")
        public val bold: Int? = null,
        @Json(name = "total_photos")
        public val totalPhotos: Int? = null,
        @Json(name = "location")
        public val location: Location? = null,
        @Json(name = "main_photo")
        public val mainPhoto: Photo? = null,
        @Json(name = "photos")
        public val photos: List<Photo>? = null,
        @Json(name = "bold_photos")
        public val boldPhotos: List<Photo>? = null,
        @Json(name = "favorite_status")
        public val favoriteStatus: Int? = null,
        @Json(name = "distance")
        public val distance: String? = null,
        @Json(name = "distance_short")
        public val distanceShort: String? = null,
        @Json(name = "profile_verified")
        public val profileVerified: Int? = null,
    )
}
