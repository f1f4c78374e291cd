/*
 * Converts ProfileResponse.ProfileNetwork to and from a JSON object with 36 snake_case keys,
 * passing each value to a Moshi adapter obtained once in the constructor. fromJson walks the
 * object's keys and matches each against options by position. It stores the decoded value in a
 * local and clears that key's bit in one of two masks. Once the object ends, the masks decide
 * between the primary constructor, used when every key was seen, and Kotlin's default-argument
 * constructor reached through cached reflection, so absent keys take their declared defaults.
 * toJson writes all 36 keys in the same order as options.
 */
package belrevia.core.network.api.user.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import belrevia.core.network.api.common.GenderNetwork
import java.lang.reflect.Constructor

/**
 * Автоматически сгенерированный адаптер для ProfileResponse.ProfileNetwork.
 */
class ProfileResponse_ProfileNetworkJsonAdapter(moshi: Moshi) :
    JsonAdapter<ProfileResponse.ProfileNetwork>() {
    /**
     * The position of each name is the index selectName returns, and the when branches in
     * fromJson, the mask bits and the names written by toJson all depend on that order. Adding,
     * removing or reordering a name means updating every one of those places together. Indexes
     * 0–31 map to bits 0–31 of mask0, and indexes 32–35 map to bits 0–3 of mask1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "member_id", "username", "name", "age", "gender", "height", "weight", "online_ago",
        "online", "bold", "total_photos", "main_photo", "photos", "bold_photos", "location",
        "look", "about_yourself", "country_born", "car", "ext_params",
        "agree_languages_international", "member_owner_contact", "user_owner_contact",
        "like_status", "favorite_status", "received_like_status", "can_send_gift",
        "share_to_friend", "gifts_from", "distance", "distance_short", "role", "profile_verified",
        "profile_verified_details", "profile_template", "not_fair"
    )
    /**
     * One boxed Int adapter serves every integer key: member_id, age, height, weight, online,
     * bold, total_photos, favorite_status, can_send_gift and profile_verified.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(), "memberId"
    )
    /**
     * Shared by every string key, including username, name, online_ago, the contact and status
     * keys, distance and distance_short.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "username"
    )
    private val genderAdapter: JsonAdapter<GenderNetwork?> = moshi.adapter(
        GenderNetwork::class.java, emptySet(), "gender"
    )
    private val mainPhotoAdapter: JsonAdapter<ProfileResponse.Photo?> =
        moshi.adapter(ProfileResponse.Photo::class.java, emptySet(), "mainPhoto")
    /**
     * Used for both photos and bold_photos, since both are lists of ProfileResponse.Photo.
     */
    private val photosAdapter: JsonAdapter<List<ProfileResponse.Photo>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            ProfileResponse.Photo::class.java
        ),
        emptySet(), "photos"
    )
    private val locationAdapter: JsonAdapter<ProfileResponse.Location?> =
        moshi.adapter(ProfileResponse.Location::class.java, emptySet(), "location")
    private val lookAdapter: JsonAdapter<ProfileResponse.Look?> =
        moshi.adapter(ProfileResponse.Look::class.java, emptySet(), "look")
    private val aboutYourselfAdapter: JsonAdapter<ProfileResponse.AboutYourself?> =
        moshi.adapter(ProfileResponse.AboutYourself::class.java, emptySet(), "aboutYourself")

    /**
     * Decodes country_born as a list of ExtParam.Property elements, not of ExtParam, which
     * ext_params uses.
     */
    private val countryBornAdapter: JsonAdapter<List<ProfileResponse.ExtParam.Property>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            ProfileResponse.ExtParam.Property::class.java
        ), emptySet(), "countryBorn"
    )

    private val carAdapter: JsonAdapter<ProfileResponse.Car?> =
        moshi.adapter(ProfileResponse.Car::class.java, emptySet(), "car")
    private val extParamsAdapter: JsonAdapter<List<ProfileResponse.ExtParam>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            ProfileResponse.ExtParam::class.java
        ), emptySet(), "extParams"
    )
    /**
     * agree_languages_international holds a single ExtParam object, while ext_params holds a list
     * of them.
     */
    private val agreeLanguagesAdapter: JsonAdapter<ProfileResponse.ExtParam?> = moshi.adapter(
        ProfileResponse.ExtParam::class.java, emptySet(), "agreeLanguagesInternational"
    )
    private val shareToFriendAdapter: JsonAdapter<ProfileResponse.ShareToFriend?> =
        moshi.adapter(ProfileResponse.ShareToFriend::class.java, emptySet(), "shareToFriend")

    private val giftsFromAdapter: JsonAdapter<List<ProfileResponse.Gift>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            ProfileResponse.Gift::class.java
        ), emptySet(), "giftsFrom"
    )

    private val roleAdapter: JsonAdapter<ProfileResponse.Role?> =
        moshi.adapter(ProfileResponse.Role::class.java, emptySet(), "role")

    private val profileVerifiedDetailsAdapter: JsonAdapter<ProfileResponse.ProfileVerifiedDetails?> =
        moshi.adapter(
            ProfileResponse.ProfileVerifiedDetails::class.java, emptySet(),
            "profileVerifiedDetails"
        )

    private val profileTemplateAdapter: JsonAdapter<ProfileResponse.ProfileTemplate?> =
        moshi.adapter(
            ProfileResponse.ProfileTemplate::class.java, emptySet(),
            "profileTemplate"
        )

    private val notFairAdapter: JsonAdapter<List<String>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(), "notFair"
    )

    @Volatile
    private var constructorCache: Constructor<ProfileResponse.ProfileNetwork>? = null

    /**
     * Expects the reader to be positioned at a JSON object. Each field local starts as null, and
     * keys may arrive in any order. A repeated key overwrites the earlier value and clears the
     * same bit again.
     */
    override fun fromJson(reader: JsonReader): ProfileResponse.ProfileNetwork {
        reader.beginObject()

        var memberId: Int? = null
        var username: String? = null
        var name: String? = null
        var age: Int? = null
        var gender: GenderNetwork? = null
        var height: Int? = null
        var weight: Int? = null
        var onlineAgo: String? = null
        var online: Int? = null
        var bold: Int? = null
        var totalPhotos: Int? = null
        var mainPhoto: ProfileResponse.Photo? = null
        var photos: List<ProfileResponse.Photo>? = null
        var boldPhotos: List<ProfileResponse.Photo>? = null
        var location: ProfileResponse.Location? = null
        var look: ProfileResponse.Look? = null
        var aboutYourself: ProfileResponse.AboutYourself? = null
        var countryBorn: List<ProfileResponse.ExtParam.Property>? = null
        var car: ProfileResponse.Car? = null
        var extParams: List<ProfileResponse.ExtParam>? = null
        var agreeLanguages: ProfileResponse.ExtParam? = null
        var memberOwnerContact: String? = null
        var userOwnerContact: String? = null
        var likeStatus: String? = null
        var favoriteStatus: Int? = null
        var receivedLikeStatus: String? = null
        var canSendGift: Int? = null
        var shareToFriend: ProfileResponse.ShareToFriend? = null
        var giftsFrom: List<ProfileResponse.Gift>? = null
        var distance: String? = null
        var distanceShort: String? = null
        var role: ProfileResponse.Role? = null
        var profileVerified: Int? = null
        var profileVerifiedDetails: ProfileResponse.ProfileVerifiedDetails? = null
        var profileTemplate: ProfileResponse.ProfileTemplate? = null
        var notFair: List<String>? = null

        // Both masks start with every bit set, meaning "key not seen". A set bit that is still set
        // when the constructor runs tells it to use that parameter's default.
        var mask0 = -1
        var mask1 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Names that are not in options return -1. Skipping both the name and its
                    // value lets unknown server keys pass without breaking the read.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    memberId = intAdapter.fromJson(reader)
                    // Clearing bit 0 turns mask0 from -1 into 0xfffffffe. The bit is cleared
                    // whenever the key appears, whatever the adapter returns, so an explicit JSON
                    // null still replaces the default.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    username = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    name = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    age = intAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                4 -> {
                    gender = genderAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }

                5 -> {
                    height = intAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }

                6 -> {
                    weight = intAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }

                7 -> {
                    onlineAgo = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }

                8 -> {
                    online = intAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }

                9 -> {
                    bold = intAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }

                10 -> {
                    totalPhotos = intAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }

                11 -> {
                    mainPhoto = mainPhotoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }

                12 -> {
                    photos = photosAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }

                13 -> {
                    boldPhotos = photosAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }

                14 -> {
                    location = locationAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }

                15 -> {
                    look = lookAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }

                16 -> {
                    aboutYourself = aboutYourselfAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffeffff.toInt()
                }

                17 -> {
                    countryBorn = countryBornAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffdffff.toInt()
                }

                18 -> {
                    car = carAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffbffff.toInt()
                }

                19 -> {
                    extParams = extParamsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfff7ffff.toInt()
                }

                20 -> {
                    agreeLanguages = agreeLanguagesAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffefffff.toInt()
                }

                21 -> {
                    memberOwnerContact = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffdfffff.toInt()
                }

                22 -> {
                    userOwnerContact = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffbfffff.toInt()
                }

                23 -> {
                    likeStatus = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xff7fffff.toInt()
                }

                24 -> {
                    favoriteStatus = intAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfeffffff.toInt()
                }

                25 -> {
                    receivedLikeStatus = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfdffffff.toInt()
                }

                26 -> {
                    canSendGift = intAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfbffffff.toInt()
                }

                27 -> {
                    shareToFriend = shareToFriendAdapter.fromJson(reader)
                    mask0 = mask0 and 0xf7ffffff.toInt()
                }

                28 -> {
                    giftsFrom = giftsFromAdapter.fromJson(reader)
                    mask0 = mask0 and 0xefffffff.toInt()
                }

                29 -> {
                    distance = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xdfffffff.toInt()
                }

                30 -> {
                    distanceShort = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xbfffffff.toInt()
                }

                31 -> {
                    role = roleAdapter.fromJson(reader)
                    // This clears the sign bit, the last bit of mask0. Only once all 32 keys from
                    // member_id to role have been read does mask0 become exactly 0.
                    mask0 = mask0 and 0x7fffffff // = Int.MAX_VALUE
                }

                32 -> {
                    profileVerified = intAdapter.fromJson(reader)
                    // The keys after role continue in mask1, starting again from bit 0, because
                    // one Int carries only 32 flags.
                    mask1 = mask1 and 0xfffffffe.toInt()
                }

                33 -> {
                    profileVerifiedDetails = profileVerifiedDetailsAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffffd.toInt()
                }

                34 -> {
                    profileTemplate = profileTemplateAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffffb.toInt()
                }

                35 -> {
                    notFair = notFairAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()

        // mask0 == 0 means keys 0–31 were all seen. mask1's upper 28 bits are never cleared, so
        // all four later keys seen leaves 0xfffffff0. For example, if only not_fair is missing,
        // mask1 is 0xfffffff8 and the else branch runs.
        return if (mask0 == 0 && mask1 == 0xfffffff0.toInt()) {
            ProfileResponse.ProfileNetwork(
                memberId = memberId,
                username = username,
                name = name,
                age = age,
                gender = gender,
                height = height,
                weight = weight,
                onlineAgo = onlineAgo,
                online = online,
                bold = bold,
                totalPhotos = totalPhotos,
                mainPhoto = mainPhoto,
                photos = photos,
                boldPhotos = boldPhotos,
                location = location,
                look = look,
                aboutYourself = aboutYourself,
                countryBorn = countryBorn,
                car = car,
                extParams = extParams,
                agreeLanguagesInternational = agreeLanguages,
                memberOwnerContact = memberOwnerContact,
                userOwnerContact = userOwnerContact,
                likeStatus = likeStatus,
                favoriteStatus = favoriteStatus,
                receivedLikeStatus = receivedLikeStatus,
                canSendGift = canSendGift,
                shareToFriend = shareToFriend,
                giftsFrom = giftsFrom,
                distance = distance,
                distanceShort = distanceShort,
                role = role,
                profileVerified = profileVerified,
                profileVerifiedDetails = profileVerifiedDetails,
                profileTemplate = profileTemplate,
                notFair = notFair
            )
        } else {
            // The parameter types must match the class's declared property order exactly. After
            // them come two primitive ints, one mask for each group of up to 32 parameters, and
            // then the DefaultConstructorMarker slot. The reflective lookup runs only while the
            // cache is empty.
            val localConstructor = this.constructorCache
                ?: ProfileResponse.ProfileNetwork::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    GenderNetwork::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    String::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    ProfileResponse.Photo::class.java,
                    List::class.java,
                    List::class.java,
                    ProfileResponse.Location::class.java,
                    ProfileResponse.Look::class.java,
                    ProfileResponse.AboutYourself::class.java,
                    List::class.java,
                    ProfileResponse.Car::class.java,
                    List::class.java,
                    ProfileResponse.ExtParam::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    String::class.java,
                    Int::class.javaObjectType,
                    ProfileResponse.ShareToFriend::class.java,
                    List::class.java,
                    String::class.java,
                    String::class.java,
                    ProfileResponse.Role::class.java,
                    Int::class.javaObjectType,
                    ProfileResponse.ProfileVerifiedDetails::class.java,
                    ProfileResponse.ProfileTemplate::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    // The constructor is cached here, so the lookup cost is paid only on a first
                    // read that finds a key missing.
                    this.constructorCache = it
                }

            // Locals for absent keys are still null here, but their bits remain set in mask0 and
            // mask1, so the constructor replaces them with the declared defaults. The final null
            // fills the marker parameter.
            localConstructor.newInstance(
                memberId,
                username,
                name,
                age,
                gender,
                height,
                weight,
                onlineAgo,
                online,
                bold,
                totalPhotos,
                mainPhoto,
                photos,
                boldPhotos,
                location,
                look,
                aboutYourself,
                countryBorn,
                car,
                extParams,
                agreeLanguages,
                memberOwnerContact,
                userOwnerContact,
                likeStatus,
                favoriteStatus,
                receivedLikeStatus,
                canSendGift,
                shareToFriend,
                giftsFrom,
                distance,
                distanceShort,
                role,
                profileVerified,
                profileVerifiedDetails,
                profileTemplate,
                notFair,
                mask0,
                mask1,
                null
            )
        }
    }

    /**
     * Writes a single JSON object. A null profile is rejected rather than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value: ProfileResponse.ProfileNetwork?) {
        if (value == null) {
            // This adapter does not encode a null profile itself. Callers must wrap it with
            // nullSafe() if they need that.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        // Every property is written with its key, even when the value is null. Whether a null
        // value appears in the output is decided by the writer and the delegate adapter.
        writer.name("member_id")
        intAdapter.toJson(writer, value?.memberId)

        writer.name("username")
        stringAdapter.toJson(writer, value?.username)

        writer.name("name")
        stringAdapter.toJson(writer, value?.name)

        writer.name("age")
        intAdapter.toJson(writer, value?.age)

        writer.name("gender")
        genderAdapter.toJson(writer, value?.gender)

        writer.name("height")
        intAdapter.toJson(writer, value?.height)

        writer.name("weight")
        intAdapter.toJson(writer, value?.weight)

        writer.name("online_ago")
        stringAdapter.toJson(writer, value?.onlineAgo)

        writer.name("online")
        intAdapter.toJson(writer, value?.online)

        writer.name("bold")
        intAdapter.toJson(writer, value?.bold)

        writer.name("total_photos")
        intAdapter.toJson(writer, value?.totalPhotos)

        writer.name("main_photo")
        mainPhotoAdapter.toJson(writer, value?.mainPhoto)

        writer.name("photos")
        photosAdapter.toJson(writer, value?.photos)

        writer.name("bold_photos")
        photosAdapter.toJson(writer, value?.boldPhotos)

        writer.name("location")
        locationAdapter.toJson(writer, value?.location)

        writer.name("look")
        lookAdapter.toJson(writer, value?.look)

        writer.name("about_yourself")
        aboutYourselfAdapter.toJson(writer, value?.aboutYourself)

        writer.name("country_born")
        countryBornAdapter.toJson(writer, value?.countryBorn)

        writer.name("car")
        carAdapter.toJson(writer, value?.car)

        writer.name("ext_params")
        extParamsAdapter.toJson(writer, value?.extParams)

        writer.name("agree_languages_international")
        // The Kotlin property is named agreeLanguagesInternational, while fromJson's local is
        // called agreeLanguages.
        agreeLanguagesAdapter.toJson(writer, value?.agreeLanguagesInternational)

        writer.name("member_owner_contact")
        stringAdapter.toJson(writer, value?.memberOwnerContact)

        writer.name("user_owner_contact")
        stringAdapter.toJson(writer, value?.userOwnerContact)

        writer.name("like_status")
        stringAdapter.toJson(writer, value?.likeStatus)

        writer.name("favorite_status")
        intAdapter.toJson(writer, value?.favoriteStatus)

        writer.name("received_like_status")
        stringAdapter.toJson(writer, value?.receivedLikeStatus)

        writer.name("can_send_gift")
        intAdapter.toJson(writer, value?.canSendGift)

        writer.name("share_to_friend")
        shareToFriendAdapter.toJson(writer, value?.shareToFriend)

        writer.name("gifts_from")
        giftsFromAdapter.toJson(writer, value?.giftsFrom)

        writer.name("distance")
        stringAdapter.toJson(writer, value?.distance)

        writer.name("distance_short")

        stringAdapter.toJson(writer, value?.distanceShort)
        writer.name("role")
        roleAdapter.toJson(writer, value?.role)

        writer.name("profile_verified")
        intAdapter.toJson(writer, value?.profileVerified)

        writer.name("profile_verified_details")
        profileVerifiedDetailsAdapter.toJson(writer, value?.profileVerifiedDetails)

        writer.name("profile_template")
        profileTemplateAdapter.toJson(writer, value?.profileTemplate)

        writer.name("not_fair")
        notFairAdapter.toJson(writer, value?.notFair)

        writer.endObject()
    }

    /**
     * Identifies the adapter and the type it handles in logs and in Moshi's error messages.
     */
    override fun toString(): String =
        "GeneratedJsonAdapter(ProfileResponse.ProfileNetwork)"
}
