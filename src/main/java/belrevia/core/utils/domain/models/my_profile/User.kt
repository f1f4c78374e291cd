/*
 * A member record that the api sends as JSON, readable by both Moshi and Gson because every
 * property carries the same key in @Json and @SerializedName. Some property names differ from
 * their keys: userOwnerContactStatus comes from user_owner_contact, trialTariff from
 * marketing_offer and buttonMembershipFree from button_membership, so code that matches raw keys
 * must use the annotation names. With Moshi, a key missing from the JSON leaves the parameter
 * default, so a member sent without flags still gets Flags() and countryBorn and giftsFrom start
 * empty rather than null. Many switches arrive as Int or String codes, and the is-getters below
 * turn them into Booleans by exact comparison. User$$Parcelable carries the whole object as one
 * JSON string through UserJsonAdapter, so whatever that adapter reads and writes is exactly what
 * survives a parcel round trip.
 */
package belrevia.core.utils.domain.models.my_profile

import belrevia.core.utils.domain.models.Photo
import belrevia.core.utils.domain.models.my_profile.automobile.Car
import belrevia.core.utils.domain.models.my_profile.gifts.Gift
import belrevia.core.utils.domain.models.popups.models.PopupItemNetwork
import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.parceler.Parcel

/**
 * A member as the api sends it: the own profile, and the member of a gift, a like or a coupon.
 * Every parameter has a default, so User() exists for the parcel reader.
 */
@Parcel
@JsonClass(generateAdapter = true)
class User(
    @SerializedName("member_id")
    @Json(name = "member_id")
    val memberId: Int = 0,

    @SerializedName("status")
    @Json(name = "status")
    val status: Int = 0,

    @SerializedName("username")
    @Json(name = "username")
    val username: String = "",

    @SerializedName("name")
    @Json(name = "name")
    val name: String = "",

    @SerializedName("dob")
    @Json(name = "dob")
    val dob: String = "",

    @SerializedName("age")
    @Json(name = "age")
    val age: Int = 0,

    @SerializedName("gender")
    @Json(name = "gender")
    val gender: Gender? = null,

    @SerializedName("height")
    @Json(name = "height")
    val height: Int? = null,

    @SerializedName("weight")
    @Json(name = "weight")
    val weight: Int? = null,

    @SerializedName("online_ago")
    @Json(name = "online_ago")
    val onlineAgo: String = "",

    @SerializedName("online")
    @Json(name = "online")
    val online: Int = 0,

    @SerializedName("bold")
    @Json(name = "bold")
    val bold: Int = 0,

    @SerializedName("bold_title")
    @Json(name = "bold_title")
    val boldTitle: String? = null,

    @SerializedName("bold_till_timestamp")
    @Json(name = "bold_till_timestamp")
    val boldTillTimestamp: String? = null,

    @SerializedName("bold_for_hours")
    @Json(name = "bold_for_hours")
    val boldForHours: Int = 0,

    @SerializedName("bold_in_past")
    @Json(name = "bold_in_past")
    val boldInPast: Boolean = false,

    @SerializedName("invisible")
    @Json(name = "invisible")
    val invisible: Int = 0,

    @SerializedName("invisible_title")
    @Json(name = "invisible_title")
    val invisibleTitle: String? = null,

    @SerializedName("invisible_till_timestamp")
    @Json(name = "invisible_till_timestamp")
    val invisibleTillTimestamp: String? = null,

    @SerializedName("invisible_for_hours")
    @Json(name = "invisible_for_hours")
    val invisibleForHours: Int = 0,

    @SerializedName("total_photos")
    @Json(name = "total_photos")
    val totalPhotos: Int = 0,

    @SerializedName("location")
    @Json(name = "location")
    val location: Location? = null,

    @SerializedName("look")
    @Json(name = "look")
    val look: Look? = null,

    @SerializedName("main_photo")
    @Json(name = "main_photo")
    val mainPhoto: Photo? = null,

    @SerializedName("email")
    @Json(name = "email")
    val email: String? = null,

    @SerializedName("email_change")
    @Json(name = "email_change")
    val emailChange: Int = 0,

    @SerializedName("balance")
    @Json(name = "balance")
    val balance: Int = 0,

    @SerializedName("search_position")
    @Json(name = "search_position")
    val searchPosition: Int = 0,

    @SerializedName("flags")
    @Json(name = "flags")
    val flags: Flags = Flags(),

    @SerializedName("smart_assistant_status")
    @Json(name = "smart_assistant_status")
    val smartAssistantStatus: Int = 0,

    @SerializedName("search_position_title")
    @Json(name = "search_position_title")
    val searchPositionTitle: String = "",

    @SerializedName("search_position_country_title")
    @Json(name = "search_position_country_title")
    val searchPositionCountryTitle: String = "",

    @SerializedName("profile_progress")
    @Json(name = "profile_progress")
    val profileProgress: Int = 0,

    @SerializedName("abonement_status")
    @Json(name = "abonement_status")
    val abonementStatus: String = "",

    @SerializedName("abonement_paid_till")
    @Json(name = "abonement_paid_till")
    val abonementPaidTill: String = "",

    @SerializedName("app_default_screen")
    @Json(name = "app_default_screen")
    val appDefaultScreen: String = "",

    @SerializedName("app_default_search_cols")
    @Json(name = "app_default_search_cols")
    val appDefaultSearchCols: Int = 0,

    @SerializedName("default_search_with_photo")
    @Json(name = "default_search_with_photo")
    val defaultSearchWithPhoto: Int = 0,

    @SerializedName("about_yourself")
    @Json(name = "about_yourself")
    val aboutYourself: AboutYourself? = null,

    @SerializedName("photos")
    @Json(name = "photos")
    val photos: List<Photo>? = null,

    @SerializedName("bold_photos")
    @Json(name = "bold_photos")
    val boldPhotos: List<Photo>? = null,

    @SerializedName("country_born")
    @Json(name = "country_born")
    val countryBorn: List<PropertyList> = emptyList(),

    @SerializedName("car")
    @Json(name = "car")
    val car: Car? = null,

    @SerializedName("ext_params")
    @Json(name = "ext_params")
    val extParams: List<ExtParam>? = null,

    @SerializedName("member_owner_contact")
    @Json(name = "member_owner_contact")
    val memberOwnerContact: String = "",

    @SerializedName("user_owner_contact")
    @Json(name = "user_owner_contact")
    val userOwnerContactStatus: String = "",

    @SerializedName("like_status")
    @Json(name = "like_status")
    val likeStatus: String = "",

    @SerializedName("favorite_status")
    @Json(name = "favorite_status")
    val favoriteStatus: Int = 0,

    @SerializedName("received_like_status")
    @Json(name = "received_like_status")
    val receivedLikeStatus: String? = null,

    @SerializedName("can_send_gift")
    @Json(name = "can_send_gift")
    val canSendGift: Int = 0,

    @SerializedName("share_to_friend")
    @Json(name = "share_to_friend")
    val shareToFriend: ShareToFriend? = null,

    @SerializedName("gifts_from")
    @Json(name = "gifts_from")
    val giftsFrom: List<Gift> = emptyList(),

    @SerializedName("distance")
    @Json(name = "distance")
    val distance: String = "",

    @SerializedName("distance_short")
    @Json(name = "distance_short")
    val distanceShort: String = "",

    @SerializedName("role")
    @Json(name = "role")
    val role: String? = null,

    @SerializedName("profile_verified")
    @Json(name = "profile_verified")
    val profileVerified: Int = 0,

    @SerializedName("profile_verified_details")
    @Json(name = "profile_verified_details")
    val profileVerifiedDetails: ProfileVerifiedDetails? = null,

    @SerializedName("units")
    @Json(name = "units")
    val units: String? = null,

    @SerializedName("gender_can_change")
    @Json(name = "gender_can_change")
    val genderCanChange: List<PropertyList>? = null,

    @SerializedName("dob_can_change")
    @Json(name = "dob_can_change")
    val dobCanChange: Int = 0,

    @SerializedName("messages_images")
    @Json(name = "messages_images")
    val messagesImages: String? = null,

    @SerializedName("messages_voices")
    @Json(name = "messages_voices")
    val messagesVoices: String? = null,

    @SerializedName("service_chat_for_coins")
    @Json(name = "service_chat_for_coins")
    val serviceChatForCoins: String? = null,

    @SerializedName("profile_template")
    @Json(name = "profile_template")
    val profileTemplate: ProfileTemplate? = null,

    @SerializedName("welcome_message")
    @Json(name = "welcome_message")
    val welcomeMessage: WelcomeMessage? = null,

    @SerializedName("marketing_offer")
    @Json(name = "marketing_offer")
    val trialTariff: PopupItemNetwork? = null,

    @SerializedName("button_membership")
    @Json(name = "button_membership")
    val buttonMembershipFree: String? = null,

    @SerializedName("messages_voices_duration")
    @Json(name = "messages_voices_duration")
    val messagesVoicesDuration: Int = 0,

    @SerializedName("rewarded_video")
    @Json(name = "rewarded_video")
    val rewardedVideo: String? = null,

    @SerializedName("country_code")
    @Json(name = "country_code")
    val countryCode: String? = null,

    @SerializedName("quarantine")
    @Json(name = "quarantine")
    val quarantine: Boolean? = null,

    @SerializedName("agree_languages_international")
    @Json(name = "agree_languages_international")
    val agreeLanguagesInternational: AgreeLanguagesInternational? = null,

    @SerializedName("name_international")
    @Json(name = "name_international")
    val nameInternational: String? = null
) {
    // The ?. call together with == true turns a null gender into false, and so does a gender whose
    // isMale is not true, so a member sent without a gender counts as not male.
    val isMale: Boolean
        get() = gender?.isMale == true

    // Only the exact code 1 counts: bold = 0 gives false, and so does any other number such as 2,
    // so a new server code would read as not bold.
    val isBold: Boolean
        get() = bold == 1

    // Same exact-match rule as isBold: profileVerified must be 1, and 0 or any other number reads
    // as not verified.
    val isProfileVerified: Boolean
        get() = profileVerified == 1

    // Compares with equals against ROLE_SUPPORT, so a null role gives false and the match is
    // case-sensitive: "Support" is not a support member.
    val isSupport: Boolean
        get() = role == ROLE_SUPPORT

    // A null messagesImages, or any text other than exactly STATUS_ENABLE such as "Enable", gives
    // false, so image messages stay off unless the server sends that exact text.
    val isAllowImageMessages: Boolean
        get() = messagesImages == STATUS_ENABLE

    // Same rule as isAllowImageMessages, applied to messagesVoices; messagesVoicesDuration is not
    // consulted here.
    val isAllowRecordVoiceMessages: Boolean
        get() = messagesVoices == STATUS_ENABLE

    /**
     * The contact status the viewer gave this member, as sent under user_owner_contact.
     */
    val userOwnerContact: String
        get() = userOwnerContactStatus

    // Declared as const so Java callers read them as static fields, e.g. User.ROLE_SUPPORT, and so
    // every getter above compares against one shared literal.
    companion object {
        /**
         * The role text of a support account, matched exactly by isSupport.
         */
        const val ROLE_SUPPORT = "support"
        /**
         * The text both media getters require; any other value, null included, means off.
         */
        const val STATUS_ENABLE = "enable"
    }
}
