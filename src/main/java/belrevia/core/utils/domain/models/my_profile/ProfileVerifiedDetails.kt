/*
 * Holds a profile's verification counters for photo, phone, email and social networks, optional
 * phone link and number strings, and a replaceable list of verified social network names. The JSON
 * keys are shared by Gson and Moshi, and Parceler support is included.
 */
package belrevia.core.utils.domain.models.my_profile

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlin.jvm.JvmField
import org.parceler.Parcel

@Parcel
@JsonClass(generateAdapter = true)
class ProfileVerifiedDetails(
    @SerializedName("photo")
    @Json(name = "photo")
    val photo: Int = 0,
    @SerializedName("phone")
    @Json(name = "phone")
    val phone: Int = 0,
    @SerializedName("email")
    @Json(name = "email")
    val email: Int = 0,
    @SerializedName("social_networks")
    @Json(name = "social_networks")
    var socialNetworks: Int = 0,
    @SerializedName("social_networks_verified")
    @Json(name = "social_networks_verified")
    @JvmField
    var socialNetworksVerified: List<String>? = null,
    @SerializedName("phone_verified_link")
    @Json(name = "phone_verified_link")
    val phoneVerifiedLink: String? = null,
    @SerializedName("phone_verified_number")
    @Json(name = "phone_verified_number")
    val phoneVerifiedNumber: String? = null
) {
    /**
     * The JvmField property has no generated getter, so this function supplies one that turns a
     * null list into an empty list.
     */
    fun getSocialNetworksVerified(): List<String> {
        return socialNetworksVerified ?: emptyList()
    }

    /**
     * The list is replaced with a new copy rather than changed in place. An empty name adds
     * nothing but still turns a null list into an empty one, and a repeated name is appended
     * again, so [x] plus x gives [x, x].
     */
    fun addSocialNetworksVerified(name: String): List<String> {
        val current = socialNetworksVerified
        socialNetworksVerified = buildList {
            if (current != null) {
                addAll(current)
            }
            if (name.isNotEmpty()) {
                add(name)
            }
        }
        return socialNetworksVerified ?: emptyList()
    }
}
