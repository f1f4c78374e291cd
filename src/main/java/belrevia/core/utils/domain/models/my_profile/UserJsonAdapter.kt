/*
 * Converts a User to and from a JSON object with Moshi, using a fixed table of 73 snake_case keys.
 * fromJson walks the object's keys through that table, decodes each value with the adapter held
 * for its type, and clears the key's bit in one of three int masks; unknown keys are skipped. When
 * every bit has been cleared it calls User's constructor directly; otherwise it looks up the
 * Kotlin defaults constructor once, caches it, and passes it the masks so absent parameters take
 * their declared defaults. toJson writes all 73 keys back in the same order through the same
 * adapters, which, like the key table, are built once from the given Moshi and shared by both
 * directions.
 */
package belrevia.core.utils.domain.models.my_profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import belrevia.core.utils.domain.models.Photo
import belrevia.core.utils.domain.models.my_profile.automobile.Car
import belrevia.core.utils.domain.models.my_profile.gifts.Gift
import belrevia.core.utils.domain.models.popups.models.PopupItemNetwork

import java.lang.reflect.Constructor

/**
 * Apart from cachedConstructor, an instance keeps no state between calls, so one adapter can serve
 * any number of fromJson and toJson calls.
 */
class UserJsonAdapter(moshi: Moshi) : JsonAdapter<User>() {
    @Volatile
    private var cachedConstructor: Constructor<User>? = null
    /**
     * selectName returns a key's position in this list, so position n must match the `when` branch
     * n, the constructor parameter n and mask bit n % 32 of mask n / 32. Adding, removing or
     * reordering a key means updating all four, plus the fast-path constants and the toJson order.
     * For example, "quarantine" sits at position 70, so it is branch 70 and bit 6 of mask2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "member_id", "status", "username", "name", "dob", "age", "gender", 
        "height", "weight", "online_ago", "online", "bold", "bold_title",
        "bold_till_timestamp", "bold_for_hours", "bold_in_past", "invisible",
        "invisible_title", "invisible_till_timestamp", "invisible_for_hours",
        "total_photos", "location", "look", "main_photo", "email", "email_change",
        "balance", "search_position", "flags", "smart_assistant_status",
        "search_position_title", "search_position_country_title", "profile_progress",
        "abonement_status", "abonement_paid_till", "app_default_screen",
        "app_default_search_cols", "default_search_with_photo", "about_yourself",
        "photos", "bold_photos", "country_born", "car", "ext_params",
        "member_owner_contact", "user_owner_contact", "like_status", "favorite_status",
        "received_like_status", "can_send_gift", "share_to_friend", "gifts_from",
        "distance", "distance_short", "role", "profile_verified",
        "profile_verified_details", "units", "gender_can_change", "dob_can_change",
        "messages_images", "messages_voices", "service_chat_for_coins",
        "profile_template", "welcome_message", "marketing_offer", "button_membership",
        "messages_voices_duration", "rewarded_video", "country_code",
        "quarantine", "agree_languages_international", "name_international"
    )

    /**
     * Every lookup here runs once, eagerly, when the adapter is built, so a type Moshi cannot
     * handle makes construction fail instead of the first parse. The last argument only labels the
     * lookup and does not tie the adapter to one field, which is why memberIdAdapter decodes and
     * encodes every non-null Int property.
     */
    private val memberIdAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "memberId")
    /**
     * Reused for every String property that must not be null; the elvis-throw in each branch turns
     * a null result into an error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "username")
    /**
     * Declared non-null, but the gender branch stores whatever it returns without a null check, so
     * a JSON null reaches User as null.
     */
    private val genderAdapter: JsonAdapter<Gender> = moshi.adapter(Gender::class.java, emptySet(), "gender")
    /**
     * Looked up through java.lang.Integer, the boxed type, so height and weight can hold null; the
     * Int fields go through memberIdAdapter and raise an error instead.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Integer::class.java, emptySet(), "height")
    /**
     * Resolves the same String type as stringAdapter, but its result is stored without a null
     * check, so a JSON null is kept as null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "boldTitle")
    /**
     * java.lang.Boolean.TYPE is the primitive boolean, used only for boldInPast; a null result
     * there raises an error, unlike quarantineAdapter below.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(java.lang.Boolean.TYPE, emptySet(), "boldInPast")
    private val locationAdapter: JsonAdapter<Location> = moshi.adapter(Location::class.java, emptySet(), "location")
    private val lookAdapter: JsonAdapter<Look> = moshi.adapter(Look::class.java, emptySet(), "look")
    private val mainPhotoAdapter: JsonAdapter<Photo> = moshi.adapter(Photo::class.java, emptySet(), "mainPhoto")
    private val flagsAdapter: JsonAdapter<Flags> = moshi.adapter(Flags::class.java, emptySet(), "flags")
    private val aboutYourselfAdapter: JsonAdapter<AboutYourself> = moshi.adapter(AboutYourself::class.java, emptySet(), "aboutYourself")
    /**
     * Types.newParameterizedType builds List<Photo> so that each element is decoded as a Photo.
     * The same instance serves both "photos" and "bold_photos".
     */
    private val photosAdapter: JsonAdapter<List<Photo>> = moshi.adapter(Types.newParameterizedType(List::class.java, Photo::class.java), emptySet(), "photos")
    /**
     * Has the same List<PropertyList> type as genderCanChangeAdapter, but country_born rejects
     * null while gender_can_change accepts it.
     */
    private val countryBornAdapter: JsonAdapter<List<PropertyList>> = moshi.adapter(Types.newParameterizedType(List::class.java, PropertyList::class.java), emptySet(), "countryBorn")
    private val carAdapter: JsonAdapter<Car> = moshi.adapter(Car::class.java, emptySet(), "car")
    private val extParamsAdapter: JsonAdapter<List<ExtParam>> = moshi.adapter(Types.newParameterizedType(List::class.java, ExtParam::class.java), emptySet(), "extParams")
    private val shareToFriendAdapter: JsonAdapter<ShareToFriend> = moshi.adapter(ShareToFriend::class.java, emptySet(), "shareToFriend")
    private val giftsFromAdapter: JsonAdapter<List<Gift>> = moshi.adapter(Types.newParameterizedType(List::class.java, Gift::class.java), emptySet(), "giftsFrom")
    private val profileVerifiedDetailsAdapter: JsonAdapter<ProfileVerifiedDetails> = moshi.adapter(ProfileVerifiedDetails::class.java, emptySet(), "profileVerifiedDetails")
    /**
     * A separate lookup of the same type as countryBornAdapter, used only for "gender_can_change".
     */
    private val genderCanChangeAdapter: JsonAdapter<List<PropertyList>> = moshi.adapter(Types.newParameterizedType(List::class.java, PropertyList::class.java), emptySet(), "genderCanChange")
    private val profileTemplateAdapter: JsonAdapter<ProfileTemplate> = moshi.adapter(ProfileTemplate::class.java, emptySet(), "profileTemplate")
    private val welcomeMessageAdapter: JsonAdapter<WelcomeMessage> = moshi.adapter(WelcomeMessage::class.java, emptySet(), "welcomeMessage")
    /**
     * Reads and writes the User property trialTariff, stored under the JSON key "marketing_offer".
     */
    private val trialTariffAdapter: JsonAdapter<PopupItemNetwork> = moshi.adapter(PopupItemNetwork::class.java, emptySet(), "trialTariff")
    /**
     * Looked up through the boxed java.lang.Boolean, so quarantine can be read as null instead of
     * failing the way boldInPast does.
     */
    private val quarantineAdapter: JsonAdapter<Boolean?> = moshi.adapter(java.lang.Boolean::class.java, emptySet(), "quarantine")
    private val agreeLanguagesInternationalAdapter: JsonAdapter<AgreeLanguagesInternational> = moshi.adapter(AgreeLanguagesInternational::class.java, emptySet(), "agreeLanguagesInternational")

    /**
     * Gives a fixed label naming User whenever the adapter itself is printed.
     */
    override fun toString(): String = "GeneratedJsonAdapter(User)"

    /**
     * The reader must be positioned at the start of a JSON object. Keys may come in any order, and
     * a repeated key overwrites the earlier value while its mask bit stays cleared. A JSON null
     * for a required field throws a JsonDataException that names both the Kotlin property and the
     * JSON key. An explicit null for a nullable field counts as present and stores null, whereas
     * an absent key leaves its bit set so User's default applies.
     */
    override fun fromJson(reader: JsonReader): User {
        // Each local holds a placeholder (0, false or null) until its key is read. For a parameter
        // still marked in a mask, the defaults constructor receives this placeholder together with
        // the set bit.
        var memberId = 0
        var status = 0
        var username: String? = null
        var name: String? = null
        var dob: String? = null
        var age = 0
        var gender: Gender? = null
        var height: Int? = null
        var weight: Int? = null
        var onlineAgo: String? = null
        var online = 0
        var bold = 0
        var boldTitle: String? = null
        var boldTillTimestamp: String? = null
        var boldForHours = 0
        // The primitive placeholder for boldInPast; the read branch never lets it become null.
        var boldInPast = false
        var invisible = 0
        var invisibleTitle: String? = null
        var invisibleTillTimestamp: String? = null
        var invisibleForHours = 0
        var totalPhotos = 0
        var location: Location? = null
        var look: Look? = null
        var mainPhoto: Photo? = null
        var email: String? = null
        var emailChange = 0
        var balance = 0
        var searchPosition = 0
        var flags: Flags? = null
        var smartAssistantStatus = 0
        var searchPositionTitle: String? = null
        var searchPositionCountryTitle: String? = null
        var profileProgress = 0
        var abonementStatus: String? = null
        var abonementPaidTill: String? = null
        var appDefaultScreen: String? = null
        var appDefaultSearchCols = 0
        var defaultSearchWithPhoto = 0
        var aboutYourself: AboutYourself? = null
        var photos: List<Photo>? = null
        var boldPhotos: List<Photo>? = null
        var countryBorn: List<PropertyList>? = null
        var car: Car? = null
        var extParams: List<ExtParam>? = null
        var memberOwnerContact: String? = null
        var userOwnerContactStatus: String? = null
        var likeStatus: String? = null
        var favoriteStatus = 0
        var receivedLikeStatus: String? = null
        var canSendGift = 0
        var shareToFriend: ShareToFriend? = null
        var giftsFrom: List<Gift>? = null
        var distance: String? = null
        var distanceShort: String? = null
        var role: String? = null
        var profileVerified = 0
        var profileVerifiedDetails: ProfileVerifiedDetails? = null
        var units: String? = null
        var genderCanChange: List<PropertyList>? = null
        var dobCanChange = 0
        var messagesImages: String? = null
        var messagesVoices: String? = null
        var serviceChatForCoins: String? = null
        var profileTemplate: ProfileTemplate? = null
        var welcomeMessage: WelcomeMessage? = null
        var trialTariff: PopupItemNetwork? = null
        var buttonMembershipFree: String? = null
        var messagesVoicesDuration = 0
        var rewardedVideo: String? = null
        var countryCode: String? = null
        // Boxed and nullable, so it can carry an explicit JSON null from the quarantine branch.
        var quarantine: Boolean? = null
        var agreeLanguagesInternational: AgreeLanguagesInternational? = null
        var nameInternational: String? = null
        // A set bit marks a parameter that was absent and must take its default value
        var mask0 = -1
        // Covers parameters 32 to 63, with parameter n at bit n - 32; starting at -1 sets all 32
        // bits.
        var mask1 = -1
        // Covers parameters 64 to 72 in bits 0 to 8. Bits 9 to 31 are never cleared, so a fully
        // present object leaves mask2 at 0xFFFFFE00 rather than 0.
        var mask2 = -1

        // Throws if the next token is not an object start, so a JSON array or scalar where a User
        // is expected fails here.
        reader.beginObject()
        while (reader.hasNext()) {
            // Matches the key against the options table and returns its position, or -1 for any
            // key that is not in the table.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their whole value, including nested
                    // objects or arrays, and their mask bits are left as they were.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Util.unexpectedNull builds the exception from the Kotlin name, the JSON key
                    // and the reader's current path.
                    memberId = memberIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("memberId", "member_id", reader)
                    // Position 0 clears bit 0 of mask0; each later branch clears the bit that
                    // matches its own position.
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    status = memberIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    // username is required: a null result throws here, which is why the fast path
                    // can unwrap it with !!.
                    username = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("username", "username", reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    dob = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dob", "dob", reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    age = memberIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("age", "age", reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {
                    // No null check here, so "gender": null both clears bit 6 and leaves gender
                    // null.
                    gender = genderAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000040.inv()
                }
                7 -> {
                    // A JSON null clears bit 7 but still stores null; only a missing "height" key
                    // keeps the bit set and lets the default apply.
                    height = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000080.inv()
                }
                8 -> {
                    weight = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000100.inv()
                }
                9 -> {
                    onlineAgo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("onlineAgo", "online_ago", reader)
                    mask0 = mask0 and 0x00000200.inv()
                }
                10 -> {
                    online = memberIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("online", "online", reader)
                    mask0 = mask0 and 0x00000400.inv()
                }
                11 -> {
                    bold = memberIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bold", "bold", reader)
                    mask0 = mask0 and 0x00000800.inv()
                }
                12 -> {
                    // An explicit null is stored as-is and counts as present.
                    boldTitle = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00001000.inv()
                }
                13 -> {
                    boldTillTimestamp = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00002000.inv()
                }
                14 -> {
                    boldForHours = memberIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("boldForHours", "bold_for_hours", reader)
                    mask0 = mask0 and 0x00004000.inv()
                }
                15 -> {
                    boldInPast = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("boldInPast", "bold_in_past", reader)
                    // Clears bit 15 for position 15. 0xFFFF7FFF is a Long literal in Kotlin, so
                    // .toInt() turns it into the Int with every bit set except 15, the same value
                    // as 0x00008000.inv().
                    mask0 = mask0 and 0xFFFF7FFF.toInt()
                }
                16 -> {
                    invisible = memberIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("invisible", "invisible", reader)
                    mask0 = mask0 and 0xFFFEFFFF.toInt()
                }
                17 -> {
                    invisibleTitle = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFDFFFF.toInt()
                }
                18 -> {
                    invisibleTillTimestamp = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00040000.inv()
                }
                19 -> {
                    invisibleForHours = memberIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("invisibleForHours", "invisible_for_hours", reader)
                    mask0 = mask0 and 0x00080000.inv()
                }
                20 -> {
                    totalPhotos = memberIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalPhotos", "total_photos", reader)
                    mask0 = mask0 and 0x00100000.inv()
                }
                21 -> {
                    location = locationAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00200000.inv()
                }
                22 -> {
                    look = lookAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00400000.inv()
                }
                23 -> {
                    mainPhoto = mainPhotoAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00800000.inv()
                }
                24 -> {
                    // Unlike username, email goes through the nullable adapter, so "email": null
                    // is accepted.
                    email = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFEFFFFFF.toInt()
                }
                25 -> {
                    emailChange = memberIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("emailChange", "email_change", reader)
                    mask0 = mask0 and 0xFDFFFFFF.toInt()
                }
                26 -> {
                    balance = memberIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("balance", "balance", reader)
                    mask0 = mask0 and 0xFBFFFFFF.toInt()
                }
                27 -> {
                    searchPosition = memberIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("searchPosition", "search_position", reader)
                    mask0 = mask0 and 0xF7FFFFFF.toInt()
                }
                28 -> {
                    // A null Flags result throws, so flags is guaranteed non-null whenever bit 28
                    // is cleared.
                    flags = flagsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("flags", "flags", reader)
                    mask0 = mask0 and 0xEFFFFFFF.toInt()
                }
                29 -> {
                    smartAssistantStatus = memberIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("smartAssistantStatus", "smart_assistant_status", reader)
                    mask0 = mask0 and 0xDFFFFFFF.toInt()
                }
                30 -> {
                    searchPositionTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("searchPositionTitle", "search_position_title", reader)
                    mask0 = mask0 and 0xBFFFFFFF.toInt()
                }
                31 -> {
                    searchPositionCountryTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("searchPositionCountryTitle", "search_position_country_title", reader)
                    // Position 31 clears bit 31, the sign bit. Once all 32 keys from member_id
                    // through search_position_country_title have been read, mask0 is exactly 0.
                    mask0 = mask0 and 0x7FFFFFFF
                }
                32 -> {
                    profileProgress = memberIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("profileProgress", "profile_progress", reader)
                    // Position 32 moves on to mask1: 32 - 32 = 0, so bit 0. In the same way,
                    // position 37 (default_search_with_photo) clears 0x20, which is bit 5.
                    mask1 = mask1 and 0x00000001.inv()
                }
                33 -> {
                    abonementStatus = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("abonementStatus", "abonement_status", reader)
                    mask1 = mask1 and 0x00000002.inv()
                }
                34 -> {
                    abonementPaidTill = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("abonementPaidTill", "abonement_paid_till", reader)
                    mask1 = mask1 and 0x00000004.inv()
                }
                35 -> {
                    appDefaultScreen = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appDefaultScreen", "app_default_screen", reader)
                    mask1 = mask1 and 0x00000008.inv()
                }
                36 -> {
                    appDefaultSearchCols = memberIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appDefaultSearchCols", "app_default_search_cols", reader)
                    mask1 = mask1 and 0x00000010.inv()
                }
                37 -> {
                    defaultSearchWithPhoto = memberIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("defaultSearchWithPhoto", "default_search_with_photo", reader)
                    mask1 = mask1 and 0x00000020.inv()
                }
                38 -> {
                    aboutYourself = aboutYourselfAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00000040.inv()
                }
                39 -> {
                    photos = photosAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00000080.inv()
                }
                40 -> {
                    // Reuses photosAdapter, and like "photos" it stores null for an explicit JSON
                    // null.
                    boldPhotos = photosAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00000100.inv()
                }
                41 -> {
                    // country_born must not be null even though gender_can_change, which has the
                    // same type, may be.
                    countryBorn = countryBornAdapter.fromJson(reader) ?: throw Util.unexpectedNull("countryBorn", "country_born", reader)
                    mask1 = mask1 and 0x00000200.inv()
                }
                42 -> {
                    car = carAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00000400.inv()
                }
                43 -> {
                    extParams = extParamsAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00000800.inv()
                }
                44 -> {
                    memberOwnerContact = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("memberOwnerContact", "member_owner_contact", reader)
                    mask1 = mask1 and 0x00001000.inv()
                }
                45 -> {
                    // The key "user_owner_contact" fills the property userOwnerContactStatus;
                    // toJson writes it back under the same key.
                    userOwnerContactStatus = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userOwnerContactStatus", "user_owner_contact", reader)
                    mask1 = mask1 and 0x00002000.inv()
                }
                46 -> {
                    likeStatus = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("likeStatus", "like_status", reader)
                    mask1 = mask1 and 0x00004000.inv()
                }
                47 -> {
                    favoriteStatus = memberIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("favoriteStatus", "favorite_status", reader)
                    mask1 = mask1 and 0xFFFF7FFF.toInt()
                }
                48 -> {
                    receivedLikeStatus = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xFFFEFFFF.toInt()
                }
                49 -> {
                    canSendGift = memberIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("canSendGift", "can_send_gift", reader)
                    mask1 = mask1 and 0xFFFDFFFF.toInt()
                }
                50 -> {
                    shareToFriend = shareToFriendAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00040000.inv()
                }
                51 -> {
                    // gifts_from rejects null, so an empty list has to arrive as [] rather than
                    // null.
                    giftsFrom = giftsFromAdapter.fromJson(reader) ?: throw Util.unexpectedNull("giftsFrom", "gifts_from", reader)
                    mask1 = mask1 and 0x00080000.inv()
                }
                52 -> {
                    distance = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("distance", "distance", reader)
                    mask1 = mask1 and 0x00100000.inv()
                }
                53 -> {
                    distanceShort = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("distanceShort", "distance_short", reader)
                    mask1 = mask1 and 0x00200000.inv()
                }
                54 -> {
                    role = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00400000.inv()
                }
                55 -> {
                    profileVerified = memberIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("profileVerified", "profile_verified", reader)
                    mask1 = mask1 and 0x00800000.inv()
                }
                56 -> {
                    profileVerifiedDetails = profileVerifiedDetailsAdapter.fromJson(reader)
                    mask1 = mask1 and 0xFEFFFFFF.toInt()
                }
                57 -> {
                    units = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xFDFFFFFF.toInt()
                }
                58 -> {
                    // A JSON null is stored as null here, unlike country_born.
                    genderCanChange = genderCanChangeAdapter.fromJson(reader)
                    mask1 = mask1 and 0xFBFFFFFF.toInt()
                }
                59 -> {
                    dobCanChange = memberIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dobCanChange", "dob_can_change", reader)
                    mask1 = mask1 and 0xF7FFFFFF.toInt()
                }
                60 -> {
                    messagesImages = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xEFFFFFFF.toInt()
                }
                61 -> {
                    messagesVoices = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xDFFFFFFF.toInt()
                }
                62 -> {
                    serviceChatForCoins = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xBFFFFFFF.toInt()
                }
                63 -> {
                    profileTemplate = profileTemplateAdapter.fromJson(reader)
                    // Position 63 clears the sign bit of mask1, so a mask1 with every key present
                    // equals 0.
                    mask1 = mask1 and 0x7FFFFFFF
                }
                64 -> {
                    welcomeMessage = welcomeMessageAdapter.fromJson(reader)
                    // Position 64 starts mask2: 64 - 64 = 0, so bit 0.
                    mask2 = mask2 and 0x00000001.inv()
                }
                65 -> {
                    // The JSON key "marketing_offer" (position 65) is stored in trialTariff.
                    trialTariff = trialTariffAdapter.fromJson(reader)
                    mask2 = mask2 and 0x00000002.inv()
                }
                66 -> {
                    // The JSON key "button_membership" (position 66) is stored in
                    // buttonMembershipFree.
                    buttonMembershipFree = nullableStringAdapter.fromJson(reader)
                    mask2 = mask2 and 0x00000004.inv()
                }
                67 -> {
                    messagesVoicesDuration = memberIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("messagesVoicesDuration", "messages_voices_duration", reader)
                    mask2 = mask2 and 0x00000008.inv()
                }
                68 -> {
                    rewardedVideo = nullableStringAdapter.fromJson(reader)
                    mask2 = mask2 and 0x00000010.inv()
                }
                69 -> {
                    countryCode = nullableStringAdapter.fromJson(reader)
                    mask2 = mask2 and 0x00000020.inv()
                }
                70 -> {
                    // Through the boxed Boolean adapter, so "quarantine": null is kept as null and
                    // clears bit 6.
                    quarantine = quarantineAdapter.fromJson(reader)
                    mask2 = mask2 and 0x00000040.inv()
                }
                71 -> {
                    agreeLanguagesInternational = agreeLanguagesInternationalAdapter.fromJson(reader)
                    mask2 = mask2 and 0x00000080.inv()
                }
                72 -> {
                    nameInternational = nullableStringAdapter.fromJson(reader)
                    // Position 72 is the last key and clears bit 8 (0x100). With all of mask2's
                    // nine keys present, mask2 becomes 0xFFFFFE00.
                    mask2 = mask2 and 0x00000100.inv()
                }
            }
        }
        // Consumes the object's closing brace so that the reader is left after the User, ready for
        // the caller's next token.
        reader.endObject()

        // Every parameter was present, so the primary constructor can be used directly
        if (mask0 == 0x00000000 && mask1 == 0x00000000 && mask2 == 0xFFFFFE00.toInt()) {
            // Every !! below unwraps a field whose read branch already throws on null, and
            // reaching this branch means every branch ran, so none of them can fail here.
            return User(
                memberId = memberId,
                status = status,
                username = username!!,
                name = name!!,
                dob = dob!!,
                age = age,
                gender = gender,
                height = height,
                weight = weight,
                onlineAgo = onlineAgo!!,
                online = online,
                bold = bold,
                boldTitle = boldTitle,
                boldTillTimestamp = boldTillTimestamp,
                boldForHours = boldForHours,
                boldInPast = boldInPast,
                invisible = invisible,
                invisibleTitle = invisibleTitle,
                invisibleTillTimestamp = invisibleTillTimestamp,
                invisibleForHours = invisibleForHours,
                totalPhotos = totalPhotos,
                location = location,
                look = look,
                mainPhoto = mainPhoto,
                email = email,
                emailChange = emailChange,
                balance = balance,
                searchPosition = searchPosition,
                flags = flags!!,
                smartAssistantStatus = smartAssistantStatus,
                searchPositionTitle = searchPositionTitle!!,
                searchPositionCountryTitle = searchPositionCountryTitle!!,
                profileProgress = profileProgress,
                abonementStatus = abonementStatus!!,
                abonementPaidTill = abonementPaidTill!!,
                appDefaultScreen = appDefaultScreen!!,
                appDefaultSearchCols = appDefaultSearchCols,
                defaultSearchWithPhoto = defaultSearchWithPhoto,
                aboutYourself = aboutYourself,
                photos = photos,
                boldPhotos = boldPhotos,
                countryBorn = countryBorn!!,
                car = car,
                extParams = extParams,
                memberOwnerContact = memberOwnerContact!!,
                userOwnerContactStatus = userOwnerContactStatus!!,
                likeStatus = likeStatus!!,
                favoriteStatus = favoriteStatus,
                receivedLikeStatus = receivedLikeStatus,
                canSendGift = canSendGift,
                shareToFriend = shareToFriend,
                giftsFrom = giftsFrom!!,
                distance = distance!!,
                distanceShort = distanceShort!!,
                role = role,
                profileVerified = profileVerified,
                profileVerifiedDetails = profileVerifiedDetails,
                units = units,
                genderCanChange = genderCanChange,
                dobCanChange = dobCanChange,
                messagesImages = messagesImages,
                messagesVoices = messagesVoices,
                serviceChatForCoins = serviceChatForCoins,
                profileTemplate = profileTemplate,
                welcomeMessage = welcomeMessage,
                trialTariff = trialTariff,
                buttonMembershipFree = buttonMembershipFree,
                messagesVoicesDuration = messagesVoicesDuration,
                rewardedVideo = rewardedVideo,
                countryCode = countryCode,
                quarantine = quarantine,
                agreeLanguagesInternational = agreeLanguagesInternational,
                nameInternational = nameInternational
            )
        }

        // Otherwise go through the synthetic defaults constructor, passing the masks of absent parameters
        val localConstructor: Constructor<User> = cachedConstructor ?: User::class.java.getDeclaredConstructor(
            Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            String::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Gender::class.java,
            Integer::class.java,
            Integer::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Location::class.java,
            Look::class.java,
            Photo::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Flags::class.java,
            Int::class.javaPrimitiveType,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            String::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            AboutYourself::class.java,
            List::class.java,
            List::class.java,
            List::class.java,
            Car::class.java,
            List::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            String::class.java,
            Int::class.javaPrimitiveType,
            ShareToFriend::class.java,
            List::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            ProfileVerifiedDetails::class.java,
            String::class.java,
            List::class.java,
            Int::class.javaPrimitiveType,
            String::class.java,
            String::class.java,
            String::class.java,
            ProfileTemplate::class.java,
            WelcomeMessage::class.java,
            PopupItemNetwork::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            String::class.java,
            String::class.java,
            Boolean::class.javaObjectType,
            AgreeLanguagesInternational::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { cachedConstructor = it }

        // Passes the 73 values in parameter order, then the three masks, then null for the marker
        // parameter. Primitive ints are boxed by the call. For example, if only "height" was
        // missing, mask0 is 0x00000080 and the constructor applies just the height default. Java
        // reflection wraps any exception the constructor throws in InvocationTargetException.
        return localConstructor.newInstance(
            memberId, status, username, name, dob, age, gender, height, weight, onlineAgo, online, bold,
            boldTitle, boldTillTimestamp, boldForHours, boldInPast, invisible, invisibleTitle,
            invisibleTillTimestamp, invisibleForHours, totalPhotos, location, look, mainPhoto, email,
            emailChange, balance, searchPosition, flags, smartAssistantStatus, searchPositionTitle,
            searchPositionCountryTitle, profileProgress, abonementStatus, abonementPaidTill,
            appDefaultScreen, appDefaultSearchCols, defaultSearchWithPhoto, aboutYourself, photos,
            boldPhotos, countryBorn, car, extParams, memberOwnerContact, userOwnerContactStatus,
            likeStatus, favoriteStatus, receivedLikeStatus, canSendGift, shareToFriend, giftsFrom,
            distance, distanceShort, role, profileVerified, profileVerifiedDetails, units,
            genderCanChange, dobCanChange, messagesImages, messagesVoices, serviceChatForCoins,
            profileTemplate, welcomeMessage, trialTariff, buttonMembershipFree, messagesVoicesDuration,
            rewardedVideo, countryCode, quarantine, agreeLanguagesInternational, nameInternational,
            mask0, mask1, mask2, null
        )
    }

    /**
     * Writes every property, including nulls, under the same keys and in the same order as the
     * options table, so output from this method can be read back by fromJson.
     */
    override fun toJson(writer: JsonWriter, value: User?) {
        // The adapter does not accept a null User; callers that need null support must wrap it
        // with nullSafe(), as the message says.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        
        // The keys written below follow the options table from "member_id" to
        // "name_international", and each one is paired with the adapter its read branch uses.
        writer.beginObject()
        writer.name("member_id")
        memberIdAdapter.toJson(writer, value.memberId)
        writer.name("status")
        memberIdAdapter.toJson(writer, value.status)
        writer.name("username")
        stringAdapter.toJson(writer, value.username)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("dob")
        stringAdapter.toJson(writer, value.dob)
        writer.name("age")
        memberIdAdapter.toJson(writer, value.age)
        writer.name("gender")
        // A null gender is handed to the adapter as it is; whether the key appears with a null
        // value or is dropped depends on that adapter and on the writer's serializeNulls setting.
        genderAdapter.toJson(writer, value.gender)
        writer.name("height")
        integerAdapter.toJson(writer, value.height)
        writer.name("weight")
        integerAdapter.toJson(writer, value.weight)
        writer.name("online_ago")
        stringAdapter.toJson(writer, value.onlineAgo)
        writer.name("online")
        memberIdAdapter.toJson(writer, value.online)
        writer.name("bold")
        memberIdAdapter.toJson(writer, value.bold)
        writer.name("bold_title")
        nullableStringAdapter.toJson(writer, value.boldTitle)
        writer.name("bold_till_timestamp")
        nullableStringAdapter.toJson(writer, value.boldTillTimestamp)
        writer.name("bold_for_hours")
        memberIdAdapter.toJson(writer, value.boldForHours)
        writer.name("bold_in_past")
        // Written through the primitive boolean adapter, matching the read side, which never
        // stores null.
        booleanAdapter.toJson(writer, value.boldInPast)
        writer.name("invisible")
        memberIdAdapter.toJson(writer, value.invisible)
        writer.name("invisible_title")
        nullableStringAdapter.toJson(writer, value.invisibleTitle)
        writer.name("invisible_till_timestamp")
        nullableStringAdapter.toJson(writer, value.invisibleTillTimestamp)
        writer.name("invisible_for_hours")
        memberIdAdapter.toJson(writer, value.invisibleForHours)
        writer.name("total_photos")
        memberIdAdapter.toJson(writer, value.totalPhotos)
        writer.name("location")
        locationAdapter.toJson(writer, value.location)
        writer.name("look")
        lookAdapter.toJson(writer, value.look)
        writer.name("main_photo")
        mainPhotoAdapter.toJson(writer, value.mainPhoto)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value.email)
        writer.name("email_change")
        memberIdAdapter.toJson(writer, value.emailChange)
        writer.name("balance")
        memberIdAdapter.toJson(writer, value.balance)
        writer.name("search_position")
        memberIdAdapter.toJson(writer, value.searchPosition)
        writer.name("flags")
        flagsAdapter.toJson(writer, value.flags)
        writer.name("smart_assistant_status")
        memberIdAdapter.toJson(writer, value.smartAssistantStatus)
        writer.name("search_position_title")
        stringAdapter.toJson(writer, value.searchPositionTitle)
        writer.name("search_position_country_title")
        stringAdapter.toJson(writer, value.searchPositionCountryTitle)
        writer.name("profile_progress")
        memberIdAdapter.toJson(writer, value.profileProgress)
        writer.name("abonement_status")
        stringAdapter.toJson(writer, value.abonementStatus)
        writer.name("abonement_paid_till")
        stringAdapter.toJson(writer, value.abonementPaidTill)
        writer.name("app_default_screen")
        stringAdapter.toJson(writer, value.appDefaultScreen)
        writer.name("app_default_search_cols")
        memberIdAdapter.toJson(writer, value.appDefaultSearchCols)
        writer.name("default_search_with_photo")
        memberIdAdapter.toJson(writer, value.defaultSearchWithPhoto)
        writer.name("about_yourself")
        aboutYourselfAdapter.toJson(writer, value.aboutYourself)
        writer.name("photos")
        // The same photosAdapter instance writes both photos and, two keys later, boldPhotos.
        photosAdapter.toJson(writer, value.photos)
        writer.name("bold_photos")
        photosAdapter.toJson(writer, value.boldPhotos)
        writer.name("country_born")
        countryBornAdapter.toJson(writer, value.countryBorn)
        writer.name("car")
        carAdapter.toJson(writer, value.car)
        writer.name("ext_params")
        extParamsAdapter.toJson(writer, value.extParams)
        writer.name("member_owner_contact")
        stringAdapter.toJson(writer, value.memberOwnerContact)
        writer.name("user_owner_contact")
        // Mirrors the read side: userOwnerContactStatus goes out under "user_owner_contact".
        stringAdapter.toJson(writer, value.userOwnerContactStatus)
        writer.name("like_status")
        stringAdapter.toJson(writer, value.likeStatus)
        writer.name("favorite_status")
        memberIdAdapter.toJson(writer, value.favoriteStatus)
        writer.name("received_like_status")
        nullableStringAdapter.toJson(writer, value.receivedLikeStatus)
        writer.name("can_send_gift")
        memberIdAdapter.toJson(writer, value.canSendGift)
        writer.name("share_to_friend")
        shareToFriendAdapter.toJson(writer, value.shareToFriend)
        writer.name("gifts_from")
        giftsFromAdapter.toJson(writer, value.giftsFrom)
        writer.name("distance")
        stringAdapter.toJson(writer, value.distance)
        writer.name("distance_short")
        stringAdapter.toJson(writer, value.distanceShort)
        writer.name("role")
        nullableStringAdapter.toJson(writer, value.role)
        writer.name("profile_verified")
        memberIdAdapter.toJson(writer, value.profileVerified)
        writer.name("profile_verified_details")
        profileVerifiedDetailsAdapter.toJson(writer, value.profileVerifiedDetails)
        writer.name("units")
        nullableStringAdapter.toJson(writer, value.units)
        writer.name("gender_can_change")
        genderCanChangeAdapter.toJson(writer, value.genderCanChange)
        writer.name("dob_can_change")
        memberIdAdapter.toJson(writer, value.dobCanChange)
        writer.name("messages_images")
        nullableStringAdapter.toJson(writer, value.messagesImages)
        writer.name("messages_voices")
        nullableStringAdapter.toJson(writer, value.messagesVoices)
        writer.name("service_chat_for_coins")
        nullableStringAdapter.toJson(writer, value.serviceChatForCoins)
        writer.name("profile_template")
        profileTemplateAdapter.toJson(writer, value.profileTemplate)
        writer.name("welcome_message")
        welcomeMessageAdapter.toJson(writer, value.welcomeMessage)
        writer.name("marketing_offer")
        // trialTariff is written under "marketing_offer", the same key fromJson reads it from, so
        // the value round-trips.
        trialTariffAdapter.toJson(writer, value.trialTariff)
        writer.name("button_membership")
        // buttonMembershipFree is written under "button_membership", matching position 66 in the
        // options table.
        nullableStringAdapter.toJson(writer, value.buttonMembershipFree)
        writer.name("messages_voices_duration")
        memberIdAdapter.toJson(writer, value.messagesVoicesDuration)
        writer.name("rewarded_video")
        nullableStringAdapter.toJson(writer, value.rewardedVideo)
        writer.name("country_code")
        nullableStringAdapter.toJson(writer, value.countryCode)
        writer.name("quarantine")
        // A null quarantine goes through the boxed Boolean adapter, the same adapter that accepted
        // it on the way in.
        quarantineAdapter.toJson(writer, value.quarantine)
        writer.name("agree_languages_international")
        agreeLanguagesInternationalAdapter.toJson(writer, value.agreeLanguagesInternational)
        writer.name("name_international")
        nullableStringAdapter.toJson(writer, value.nameInternational)
        // Closes the object opened at the start of this method, once all 73 keys have been
        // written.
        writer.endObject()
    }
}
