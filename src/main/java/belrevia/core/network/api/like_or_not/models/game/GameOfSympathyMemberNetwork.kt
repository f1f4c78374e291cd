/*
 * Holds one member profile that Gson parses from snake_case keys, filling the fields by reflection
 * even though they are vals with null initializers. Computed properties turn raw values into
 * easier forms. They map the numeric online and profile_verified flags to Booleans, the
 * received_like_status string to a two-case sealed type, and the ext_params list to one sex-role
 * string.
 */
package belrevia.core.network.api.like_or_not.models.game

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import belrevia.core.utils.domain.models.Photo
import belrevia.core.utils.domain.models.my_profile.ExtParam
import belrevia.core.utils.domain.models.my_profile.Gender
import belrevia.core.utils.domain.models.my_profile.Location
import belrevia.core.utils.domain.models.my_profile.Look

class GameOfSympathyMemberNetwork {

    @Expose
    @SerializedName("age")
    val age: Int? = null

    @Expose
    @SerializedName("distance")
    val distance: String? = null

    @Expose
    @SerializedName("distance_short")
    val distanceShort: String? = null

    @SerializedName("ext_params")
    @Expose
    val extParams: List<ExtParam>? = null

    @Expose
    @SerializedName("gender")
    val gender: Gender? = null

    @Expose
    @SerializedName("height")
    val height: Int? = null

    @Expose
    @SerializedName("location")
    val location: Location? = null

    /**
     * Returns the selected values of the first ext param whose propertyId equals
     * sexRolePropertyId. A null list, null entries or no match give an empty string.
     */
    val sexRoleValue: String
        get() {
            val params = extParams
            if (params != null) {
                for (extParam in params) {
                    if (extParam != null && sexRolePropertyId == extParam.propertyId) {
                        return extParam.selectedValuesToString("")
                    }
                }
            }
            return ""
        }

    @Expose
    @SerializedName("look")
    val look: Look? = null

    @Expose
    @SerializedName("main_photo")
    val mainPhoto: Photo? = null

    /**
     * Only the exact string "like" yields Like; null or any other value, including a different
     * letter case, yields NotVote.
     */
    val receivedLikeStatus: ReceivedLikeStatus
        get() = if (receivedLikeStatusValue == "like") {
            ReceivedLikeStatus.Like
        } else {
            ReceivedLikeStatus.NotVote
        }

    @Expose
    @SerializedName("member_id")
    val memberId: Int? = null

    @Expose
    @SerializedName("name")
    val name: String? = null

    /**
     * True only for 1; null, 0 or any other number reads as offline.
     */
    val isOnline: Boolean
        get() = online == 1

    @Expose
    @SerializedName("photos")
    val photos: List<Photo>? = null

    @Expose
    @SerializedName("received_like_status")
    private val receivedLikeStatusValue: String? = null

    @Expose
    @SerializedName("online")
    private val online: Int? = null

    /**
     * Same rule as isOnline: only 1 counts as verified.
     */
    val isProfileVerified: Boolean
        get() = profileVerified == 1

    @Expose
    @SerializedName("username")
    val username: String? = null

    @Expose
    @SerializedName("profile_verified")
    private val profileVerified: Int? = null

    sealed class ReceivedLikeStatus {
        object Like : ReceivedLikeStatus()
        object NotVote : ReceivedLikeStatus()
    }

    companion object {
        private var sexRolePropertyId = "gay_sex_role"
    }
}
