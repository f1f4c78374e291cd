/*
 * Maps a profile answer with Moshi: ProfileNetwork and the types nested in it mirror the JSON
 * object key by key, every field nullable with a null default so an absent key leaves null.
 * additionalStatus and message read the alert fields of NetworkBase, and additionalStatus turns
 * the alert code into an AdditionalStatus entry. Flags such as online, bold, can_send_gift and
 * profile_verified stay as Int rather than Boolean. Most nested types have generated adapters;
 * ShareToFriend and ProfileVerifiedDetails carry no @JsonClass.
 */
package belrevia.core.network.api.user.models

import belrevia.core.network.api.common.GenderNetwork
import belrevia.core.network.api.common.NetworkBase
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Another member's profile, as User/GetProfile returns it under "user".
 */
@JsonClass(generateAdapter = true)
class ProfileResponse(
    @Json(name = "user") val profile: ProfileNetwork? = null
) : NetworkBase() {

    /**
     * The alert codes that say why no profile came back.
     */
    val additionalStatus: AdditionalStatus?
        get() = AdditionalStatus.entries.firstOrNull { it.code == alertCode }

    /**
     * Returns the NetworkBase alertMessage as is; it is read apart from additionalStatus, so a
     * text can come with a code that no entry matches.
     */
    val message: String?
        get() = alertMessage

    /**
     * Matched to alertCode by exact string equality in additionalStatus: alert_code
     * "user_not_found" gives UserNotFound, while "User_Not_Found", any other code or a null code
     * gives null.
     */
    enum class AdditionalStatus(val code: String) {
        UserIsIgnoring("user_is_ignoring"),
        YouHaveBeenIgnored("you_have_been_ignored"),
        UserNotFound("user_not_found"),
        UserIsInactive("user_is_inactive")
    }

    /**
     * One member's profile. country_born reuses ExtParam.Property rather than ExtParam,
     * agree_languages_international is a single ExtParam, and each Gift in gifts_from holds its
     * own ProfileNetwork, so the type nests within itself. like_status and received_like_status
     * are kept as strings, favorite_status as Int.
     */
    @JsonClass(generateAdapter = true)
    class ProfileNetwork(
        @Json(name = "member_id") val memberId: Int? = null,
        @Json(name = "username") val username: String? = null,
        @Json(name = "name") val name: String? = null,
        @Json(name = "age") val age: Int? = null,
        @Json(name = "gender") val gender: GenderNetwork? = null,
        @Json(name = "height") val height: Int? = null,
        @Json(name = "weight") val weight: Int? = null,
        @Json(name = "online_ago") val onlineAgo: String? = null,
        @Json(name = "online") val online: Int? = null,
        @Json(name = "bold") val bold: Int? = null,
        @Json(name = "total_photos") val totalPhotos: Int? = null,
        @Json(name = "main_photo") val mainPhoto: Photo? = null,
        @Json(name = "photos") val photos: List<Photo>? = null,
        @Json(name = "bold_photos") val boldPhotos: List<Photo>? = null,
        @Json(name = "location") val location: Location? = null,
        @Json(name = "look") val look: Look? = null,
        @Json(name = "about_yourself") val aboutYourself: AboutYourself? = null,
        @Json(name = "country_born") val countryBorn: List<ExtParam.Property>? = null,
        @Json(name = "car") val car: Car? = null,
        @Json(name = "ext_params") val extParams: List<ExtParam>? = null,
        @Json(name = "agree_languages_international") val agreeLanguagesInternational: ExtParam? = null,
        @Json(name = "member_owner_contact") val memberOwnerContact: String? = null,
        @Json(name = "user_owner_contact") val userOwnerContact: String? = null,
        @Json(name = "like_status") val likeStatus: String? = null,
        @Json(name = "favorite_status") val favoriteStatus: Int? = null,
        @Json(name = "received_like_status") val receivedLikeStatus: String? = null,
        @Json(name = "can_send_gift") val canSendGift: Int? = null,
        @Json(name = "share_to_friend") val shareToFriend: ShareToFriend? = null,
        @Json(name = "gifts_from") val giftsFrom: List<Gift>? = null,
        @Json(name = "distance") val distance: String? = null,
        @Json(name = "distance_short") val distanceShort: String? = null,
        @Json(name = "role") val role: Role? = null,
        @Json(name = "profile_verified") val profileVerified: Int? = null,
        @Json(name = "profile_verified_details") val profileVerifiedDetails: ProfileVerifiedDetails? = null,
        @Json(name = "profile_template") val profileTemplate: ProfileTemplate? = null,
        @Json(name = "not_fair") val notFair: List<String>? = null
    )

    @JsonClass(generateAdapter = true)
    class Photo(
        @Json(name = "photo_id") val photoId: Int? = null,
        @Json(name = "photo") val photo: String? = null,
        @Json(name = "thumb_120x180") val thumb_120x180: String? = null,
        @Json(name = "thumb_250x250") val thumb_250x250: String? = null,
        @Json(name = "thumb_500x500") val thumb_500x500: String? = null,
        @Json(name = "order") val order: Int? = null,
        @Json(name = "is_avatar") val is_avatar: Int? = null,
        @Json(name = "selected") val selected: Int? = null
    ) {
        // id, url and thumbUrl have no backing field, so Moshi neither reads nor writes them; each
        // just returns a constructor value.
        val id: Int?
            get() = photoId

        val url: String?
            get() = photo

        // Only thumb_250x250 feeds thumbUrl; a photo that came with just the 120x180 or 500x500
        // thumbnail has a null thumbUrl.
        val thumbUrl: String?
            get() = thumb_250x250
    }

    /**
     * region and region_name arrive as separate keys and both are kept; geo_id is the only numeric
     * field.
     */
    @JsonClass(generateAdapter = true)
    class Location(
        @Json(name = "country") val country: String? = null,
        @Json(name = "region") val region: String? = null,
        @Json(name = "city") val city: String? = null,
        @Json(name = "region_name") val regionName: String? = null,
        @Json(name = "geo_id") val geoId: Int? = null
    )

    /**
     * Holds an age range from age_from to age_to, a gender and a place; title_tag and text_explain
     * are free strings read as they arrive.
     */
    @JsonClass(generateAdapter = true)
    class Look(
        @Json(name = "gender") val gender: GenderNetwork? = null,
        @Json(name = "age_from") val ageFrom: Int? = null,
        @Json(name = "age_to") val ageTo: Int? = null,
        @Json(name = "country") val country: String? = null,
        @Json(name = "region") val region: String? = null,
        @Json(name = "city") val city: String? = null,
        @Json(name = "region_name") val regionName: String? = null,
        @Json(name = "title_tag") val titleTag: String? = null,
        @Json(name = "geo_id") val geoId: Int? = null,
        @Json(name = "text_explain") val textExplain: String? = null
    )

    @JsonClass(generateAdapter = true)
    class AboutYourself(
        @Json(name = "current_text") val currentText: String? = null
    )

    /**
     * title is a separate string next to the manufacturer and model objects; Manufacturer also
     * lists its models with the same Model type.
     */
    @JsonClass(generateAdapter = true)
    class Car(
        @Json(name = "title") val title: String? = null,
        @Json(name = "manufacturer") val manufacturer: Manufacturer? = null,
        @Json(name = "model") val model: Model? = null
    ) {
        @JsonClass(generateAdapter = true)
        class Manufacturer(
            @Json(name = "id") val id: Int? = null,
            @Json(name = "title") val title: String? = null,
            @Json(name = "models") val models: List<Model>? = null,
            @Json(name = "highlight") val highlight: Int? = null
        )

        @JsonClass(generateAdapter = true)
        class Model(
            @Json(name = "id") val id: Int? = null,
            @Json(name = "title") val title: String? = null,
            @Json(name = "highlight") val highlight: Int? = null
        )
    }

    /**
     * property_id is a String while Property.id is an Int. type must be single, multiple or date;
     * any other value makes Moshi's enum adapter throw, which fails the whole profile parse.
     */
    @JsonClass(generateAdapter = true)
    class ExtParam(
        @Json(name = "property_id") val propertyId: String? = null,
        @Json(name = "title") val title: String? = null,
        @Json(name = "type") val type: PropertyType? = null,
        @Json(name = "property_list") val properties: List<Property>? = null
    ) {
        @JsonClass(generateAdapter = true)
        class Property(
            @Json(name = "id") val id: Int? = null,
            @Json(name = "value") val value: String? = null,
            @Json(name = "title") val title: String? = null,
            @Json(name = "highlight") val highlight: Int? = null,
            @Json(name = "flag_url") val flag_url: String? = null
        )

        enum class PropertyType {
            @Json(name = "single") Single,
            @Json(name = "multiple") Multiple,
            @Json(name = "date") Date
        }
    }

    /**
     * gift_date is kept as an unparsed string, and user is parsed as a full ProfileNetwork with
     * all of its nested types.
     */
    @JsonClass(generateAdapter = true)
    class Gift(
        @Json(name = "sender_member_id") val senderMemberId: Int? = null,
        @Json(name = "recipient_member_id") val recipientMemberId: Int? = null,
        @Json(name = "gift_date") val giftDate: String? = null,
        @Json(name = "gift_icon") val giftIcon: String? = null,
        @Json(name = "gift_title") val giftTitle: String? = null,
        @Json(name = "gift_visibility") val giftVisibility: GiftVisibility? = null,
        @Json(name = "gift_order") val giftOrder: Int? = null,
        @Json(name = "user") val user: ProfileNetwork? = null
    ) {
        /**
         * Only public and private are accepted; any other value fails the parse, as with every
         * enum here.
         */
        enum class GiftVisibility {
            @Json(name = "public") Public,
            @Json(name = "private") Private
        }
    }

    /**
     * mode is a free string, while type is limited to full or short through the Type enum.
     */
    @JsonClass(generateAdapter = true)
    class ProfileTemplate(
        @Json(name = "mode") val mode: String? = null,
        @Json(name = "type") val type: Type? = null
    ) {
        enum class Type {
            @Json(name = "full") Full,
            @Json(name = "short") Short
        }
    }

    /**
     * Has no generated adapter, so Moshi reads it by reflection, as it does
     * ProfileVerifiedDetails.
     */
    class ShareToFriend(
        @Json(name = "subject") val subject: String? = null,
        @Json(name = "message") val message: String? = null
    )

    /**
     * photo, phone, email and social_networks are Int flags; social_networks_verified lists
     * network names as plain strings, left unconverted here.
     */
    class ProfileVerifiedDetails(
        @Json(name = "photo") val photo: Int? = null,
        @Json(name = "phone") val phone: Int? = null,
        @Json(name = "email") val email: Int? = null,
        @Json(name = "social_networks") val socialNetworks: Int? = null,
        @Json(name = "social_networks_verified") val socialNetworksVerified: List<String>? = null,
        @Json(name = "phone_verified_link") val phoneVerifiedLink: String? = null,
        @Json(name = "phone_verified_number") val phoneVerifiedNumber: String? = null
    ) {
        /**
         * The names sent in social_networks_verified, matched by valueOf.
         */
        @Suppress("EnumEntryName")
        enum class SocialNetwork {
            /**
             * Entries are lower-case, so a name such as "google" equals an entry name exactly;
             * Enum valueOf is case-sensitive and throws IllegalArgumentException for any other
             * string.
             */
            facebook, google, instagram, linkedin, livejournal, mailru, odnoklassniki, twitter,
            vkontakte, yandex, apple, telegram, tiktok, loginza
        }
    }

    /**
     * role accepts only member or support; any other string fails the profile parse.
     */
    enum class Role {
        @Json(name = "member") Member,
        @Json(name = "support") Support
    }
}
