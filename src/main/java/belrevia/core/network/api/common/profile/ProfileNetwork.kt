/*
 * Gson reads a profile answer into these nested classes; every property is nullable with a null
 * default, so a key the server omits leaves its property null instead of failing. @Expose only
 * matters when the Gson instance excludes unannotated fields. The nested types mirror nested JSON
 * objects, ExtParam carries generic property lists, and the companion holds the key lists that
 * group properties into sections.
 */
package belrevia.core.network.api.common.profile

import belrevia.core.network.api.common.GenderNetwork
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Another member's profile as the Gson services read it. Flags the server sends as 0/1 stay ints.
 */
class ProfileNetwork {

    @SerializedName("member_id") @Expose var id: Int? = null
    @SerializedName("username") @Expose var username: String? = null
    @SerializedName("name") @Expose var name: String? = null
    @SerializedName("age") @Expose var age: Int? = null
    @SerializedName("dob") @Expose var birthday: String? = null
    /**
     * gender is an object with id and title, not a bare code.
     */
    @SerializedName("gender") @Expose var gender: GenderNetwork? = null
    @SerializedName("height") @Expose var height: Int? = null
    @SerializedName("weight") @Expose var weight: Int? = null
    /**
     * online_ago and online form the same pair that OnlineStatusNetwork carries for a single
     * status request.
     */
    @SerializedName("online_ago") @Expose var onlineAgo: String? = null
    @SerializedName("online") @Expose var onlineKey: Int? = null
    /**
     * Kept as an Int, so a JSON true or false in this key would make Gson fail the whole parse.
     */
    @SerializedName("bold") @Expose var highlighted: Int? = null
    @SerializedName("favorite_status") @Expose var favorite: Int? = null
    /**
     * isLiked and likesMe compare these two strings with LIKE; any other text or null counts as
     * false.
     */
    @SerializedName("like_status") @Expose var likeStatus: String? = null
    @SerializedName("received_like_status") @Expose var receivedLikeStatus: String? = null
    @SerializedName("location") @Expose var location: Location? = null
    /**
     * Both distances are the server's strings, so no unit conversion or rounding happens here.
     */
    @SerializedName("distance") @Expose var distance: String? = null
    @SerializedName("distance_short") @Expose var distanceShort: String? = null
    @SerializedName("about_yourself") @Expose var aboutYourself: AboutYourself? = null
    @SerializedName("main_photo") @Expose var mainPhoto: Photo? = null
    @SerializedName("photos") @Expose var photos: List<Photo>? = null
    @SerializedName("profile_verified_details") @Expose var profileVerifiedDetails: ProfileVerifiedDetails? = null
    @SerializedName("can_send_gift") @Expose var allowSendingGift: Int? = null
    /**
     * Each Gift nests its sender as a ProfileNetwork, so this type is recursive through
     * gifts_from.
     */
    @SerializedName("gifts_from") @Expose var gifts: List<Gift>? = null
    @SerializedName("look") @Expose var look: Look? = null
    /**
     * Each ExtParam has a string id, a title, a type and its own list of values.
     */
    @SerializedName("ext_params") @Expose var extParams: List<ExtParam>? = null
    /**
     * country_born arrives as a bare Property list rather than an ExtParam; findExtParamProperty
     * takes its first entry, giving null for an empty or null list.
     */
    @SerializedName("country_born") @Expose var countryBorn: List<ExtParam.Property>? = null
    @SerializedName("car") @Expose var car: Car? = null
    @SerializedName("share_to_friend") @Expose var shareToFriend: ShareToFriend? = null
    @SerializedName("not_fair") @Expose var notFairProperties: List<String>? = null
    @SerializedName("profile_template") @Expose var profileTemplate: ProfileTemplate? = null
    @SerializedName("role") @Expose var role: String? = null

    /**
     * I liked this member.
     */
    val isLiked: Boolean
        get() = likeStatus == LIKE

    /**
     * This member liked me.
     */
    val likesMe: Boolean
        get() = receivedLikeStatus == LIKE

    /**
     * The chosen entry of a single-choice list such as country_born.
     */
    fun findExtParamProperty(properties: List<ExtParam.Property>?): ExtParam.Property? =
        properties?.firstOrNull()

    /**
     * Location keeps country, region and city as separate strings beside a display title; each may
     * be null on its own.
     */
    class Location {
        @SerializedName("geo_id") @Expose var geoId: Int? = null
        @SerializedName("title") @Expose var title: String? = null
        @SerializedName("country") @Expose var country: String? = null
        @SerializedName("region") @Expose var region: String? = null
        @SerializedName("city") @Expose var city: String? = null
    }

    class AboutYourself {
        @SerializedName("current_text") @Expose var text: String? = null
    }

    class Look {
        @SerializedName("text_explain") @Expose var text: String? = null
    }

    /**
     * One photo as the full-size url plus three fixed-size thumbnails.
     */
    class Photo {
        @SerializedName("photo_id") @Expose var id: Int? = null
        @SerializedName("order") @Expose var order: Int? = null
        @SerializedName("photo") @Expose var url: String? = null
        @SerializedName("thumb_120x180") @Expose var smallUrl: String? = null
        @SerializedName("thumb_250x250") @Expose var mediumUrl: String? = null
        @SerializedName("thumb_500x500") @Expose var largeUrl: String? = null

        /**
         * Always the thumb_120x180 value, so it is null when that key is absent even if url or the
         * larger thumbnails exist.
         */
        val iconUrl: String?
            get() = smallUrl
    }

    /**
     * The keys cross over: social_networks fills the Int socialNetworkVerified, while
     * social_networks_verified fills the list socialNetworks.
     */
    class ProfileVerifiedDetails {
        @SerializedName("photo") @Expose var photoVerified: Int? = null
        @SerializedName("phone") @Expose var phoneVerified: Int? = null
        @SerializedName("email") @Expose var emailVerified: Int? = null
        @SerializedName("social_networks") @Expose var socialNetworkVerified: Int? = null
        @SerializedName("social_networks_verified") @Expose var socialNetworks: List<String>? = null
    }

    class Gift {
        /**
         * gift_id is read into productId and gift_title into message.
         */
        @SerializedName("gift_id") @Expose var productId: Int? = null
        @SerializedName("gift_title") @Expose var message: String? = null
        @SerializedName("gift_icon") @Expose var iconUrl: String? = null
        @SerializedName("gift_visibility") @Expose var visibility: String? = null
        @SerializedName("user") @Expose var sender: ProfileNetwork? = null
    }

    /**
     * The companion names the type string used for dates and the pattern their text follows.
     */
    class ExtParam {
        @SerializedName("property_id") @Expose var id: String? = null
        @SerializedName("title") @Expose var title: String? = null
        @SerializedName("type") @Expose var type: String? = null
        @SerializedName("property_list") @Expose var properties: List<Property>? = null

        /**
         * The first entry, which holds the value of a single-choice or date property.
         */
        val value: Property?
            get() = properties?.firstOrNull()

        /**
         * matching is 1 when the entry also fits my own search.
         */
        class Property {
            // Property.id is numeric, unlike the string id of its ExtParam.
            @SerializedName("id") @Expose var id: Int? = null
            @SerializedName("title") @Expose var title: String? = null
            @SerializedName("value") @Expose var value: String? = null
            @SerializedName("flag_url") @Expose var icon: String? = null
            @SerializedName("highlight") @Expose var matching: Int? = null
        }

        /**
         * dateType is the type string for date properties and dateFormat their year-month-day
         * pattern; FORMAT is the same constant under a second name.
         */
        companion object {
            const val dateType = "date"
            const val dateFormat = "yyyy-MM-dd"
            const val FORMAT = dateFormat
        }
    }

    /**
     * Car holds manufacturer and model as Items, each a title plus a highlight flag read into
     * matching, like Property.matching.
     */
    class Car {
        @SerializedName("manufacturer") @Expose var manufacturer: Item? = null
        @SerializedName("model") @Expose var model: Item? = null

        class Item {
            @SerializedName("title") @Expose var title: String? = null
            @SerializedName("highlight") @Expose var matching: Int? = null
        }
    }

    class ShareToFriend {
        @SerializedName("subject") @Expose var subject: String? = null
        @SerializedName("message") @Expose var text: String? = null
    }

    class ProfileTemplate {
        @SerializedName("mode") @Expose var mode: String? = null
        @SerializedName("type") @Expose var type: String? = null
    }

    /**
     * The property keys shown in each section of a profile, in order. Gender, country_born,
     * height and weight have sections of their own fields.
     */
    companion object {
        /**
         * Compared exactly and case-sensitively, so a status of "Like" or "liked" leaves isLiked
         * and likesMe false.
         */
        private const val LIKE = "like"

        /**
         * These arrays are created once with the companion and shared by every instance; they hold
         * keys only, no titles.
         */
        val searchCriteriaIds = arrayOf("look_target", "car")
        val personalDetailsIds = arrayOf(
            "geo_city", "family_status", "children", "education", "origin", "living_conditions",
            "economic", "specialization"
        )
        val roleAndSafetyIds = arrayOf("gay_look_target", "gay_sex_role", "gay_hiv_status", "gay_hiv_status_date")
        val appearanceIds = arrayOf(
            "my_look", "body_form", "skin_color", "eyes", "hair_length", "hair_type", "hair_color",
            "body_specials"
        )
        val countryAndReligionIds = arrayOf("religion_relation", "politycs", "army_duty", "religion")
        val habitsIds = arrayOf("regime", "smoking", "food_type", "drinking", "fav_alco")
        val characterAndHobbiesIds = arrayOf("music_styles", "interests", "properties")
        val additionallyIds = arrayOf("driving_license", "video_camera", "home_pet", "language")
    }
}
