/*
 * Describes the JSON body of a likes list response for Moshi: a nullable list of user entries, a
 * string array, a next-page flag and unlock terms, plus the alertCode that LikesNetwork takes from
 * NetworkBase. Every constructor property defaults to null, so any key may be missing from the
 * body. The nested classes keep the raw wire values and expose Boolean helpers, and the adapters
 * below read and write the @Json names declared here.
 */
package belrevia.core.network.api.liked_list

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import belrevia.core.network.api.common.GenderNetwork
import belrevia.core.network.api.common.Location
import belrevia.core.network.api.common.NetworkBase
import belrevia.core.network.api.common.Photo

@JsonClass(generateAdapter = true)
class LikesNetwork(
    @Json(name = "likeslist")
    val likesList: List<UserInfo>? = null,
    @Json(name = "photos")
    val photosArray: Array<String>? = null,
    @Json(name = "next_page")
    val nextPage: Boolean? = null,
    @Json(name = "unlock_ways")
    val unlockWays: UnlockWays? = null,

    ) : NetworkBase() {


    /**
     * Compares against the exact code string; a null alertCode gives false here and in
     * isPaidService.
     */
    fun isNoResult() = alertCode == "no_result"
    fun isPaidService() = alertCode == "paid_service"

    companion object

    /**
     * One entry of likeslist; numeric flags stay as Int? and are read through the helpers below.
     */
    @JsonClass(generateAdapter = true)
    class UserInfo(
        @Json(name = "member_id")
        val memberId: Int? = null,
        @Json(name = "username")
        val username: String? = null,
        @Json(name = "name")
        val name: String? = null,
        @Json(name = "age")
        val age: Int? = null,
        @Json(name = "gender")
        val genderNetwork: GenderNetwork? = null,
    // Время последнего посещения
        @Json(name = "online_ago")
        val onlineAgo: String? = null,
        // 1/0
        @Json(name = "online")
        val online: Int? = null,
        // 1/0
        @Json(name = "bold")
        val bold: Int? = null,
        @Json(name = "location")
        val location: Location? = null,
        @Json(name = "main_photo")
        val mainPhoto: Photo? = null,
        @Json(name = "bold_photos")
        val boldPhotos: List<Photo>? = null,
        // Признак - анкета находится в избранном или нет
        // null - нет в избранном, иначе - "favorite"
        @Json(name = "user_owner_contact")
        val userOwnerContact: String? = null,
        @Json(name = "role")
        val role: String? = null,
        @Json(name = "profile_verified")
        val profileVerified: Int? = null,


        ) {
        /**
         * Only the value 1 counts as true here and in isOnline and isProfileVerified; 0, null or
         * any other number gives false.
         */
        fun isBold() = bold == 1
        /**
         * Any value other than "favorite", including null, gives false.
         */
        fun isFavorite() = "favorite" == userOwnerContact
        fun isOnline() = online == 1
        fun isProfileVerified() = profileVerified == 1
    }


    /**
     * Terms read from unlock_ways; both fields stay null when their key is absent.
     */
    @JsonClass(generateAdapter = true)
    class UnlockWays(
        @Json(name = "need_abonement")
        val needAbonement: Boolean? = null,
        // цена услуги в монетах
        @Json(name = "pay_coins")
        val payCoins: Int? = null
    )
}
