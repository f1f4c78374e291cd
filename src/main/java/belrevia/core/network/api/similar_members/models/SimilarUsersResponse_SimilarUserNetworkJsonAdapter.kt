/*
 * Converts a JSON object with snake_case keys to and from SimilarUsersResponse.SimilarUserNetwork
 * using Moshi. Reading matches each key against one options table and decodes its value with one
 * of five delegate adapters fetched once from the Moshi instance. It records which keys appeared,
 * then builds the object with its no-argument constructor and assigns only those properties.
 * Writing emits all fifteen keys in the table's order through the same delegates.
 */
package belrevia.core.network.api.similar_members.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import belrevia.core.network.api.common.GenderNetwork
import belrevia.core.network.api.user.models.ProfileResponse.Photo

internal class SimilarUsersResponse_SimilarUserNetworkJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SimilarUsersResponse.SimilarUserNetwork>() {
    /**
     * Position in this list is the index selectName returns and the branch taken in fromJson, so
     * adding or reordering a key means renumbering the when branches to match; e.g. "member_id" is
     * index 8.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("age", "bold", "bold_photos",
        "distance", "distance_short", "favorite_status", "gender", "main_photo", "member_id", "name",
        "online", "photos", "profile_verified", "total_photos", "username")

    /**
     * Shared by all seven integer keys: age, bold, favorite_status, member_id, online,
     * profile_verified and total_photos.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "age")

    /**
     * Decodes both photo arrays, bold_photos and photos.
     */
    private val photoListAdapter: JsonAdapter<List<Photo>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Photo::class.java), emptySet(),
        "boldPhotos")

    /**
     * Used for the four text keys: distance, distance_short, name and username.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "distance")

    /**
     * Only the "gender" key uses it, and its result goes to the genderNetwork property.
     */
    private val genderNetworkAdapter: JsonAdapter<GenderNetwork?> =
        moshi.adapter(GenderNetwork::class.java, emptySet(), "genderNetwork")

    private val photoAdapter: JsonAdapter<Photo?> = moshi.adapter(Photo::class.java, emptySet(),
        "mainPhoto")

    /**
     * 61 is the exact length of the resulting text and is given as the builder's initial capacity.
     */
    override fun toString(): String = buildString(61) {
            append("GeneratedJsonAdapter(").append("SimilarUsersResponse.SimilarUserNetwork")
            append(')') }

    /**
     * Keys may come in any order, and a repeated key keeps its last value because each branch
     * overwrites its local. Example: {"age": 25, "extra": 1, "name": null} sets age to 25 and name
     * to null, skips extra, and leaves the other thirteen properties at their constructor
     * defaults.
     */
    override fun fromJson(reader: JsonReader): SimilarUsersResponse.SimilarUserNetwork {
        var age: Int? = null
        var photos: List<Photo>? = null
        var distance: String? = null
        var distanceShort: String? = null
        var gender: GenderNetwork? = null
        var mainPhoto: Photo? = null
        var memberId: Int? = null
        var name: String? = null
        var online: Int? = null
        var boldPhotos: List<Photo>? = null
        var profileVerified: Int? = null
        var totalPhotos: Int? = null
        var username: String? = null
        var favoriteStatus: Int? = null
        var bold: Int? = null
        // Only properties present in the JSON overwrite the defaults of the created object
        var ageSet = false
        var photosSet = false
        var distanceSet = false
        var distanceShortSet = false
        var genderSet = false
        var mainPhotoSet = false
        var memberIdSet = false
        var nameSet = false
        var onlineSet = false
        var boldPhotosSet = false
        var profileVerifiedSet = false
        var totalPhotosSet = false
        var usernameSet = false
        var favoriteStatusSet = false
        var boldSet = false

        // beginObject throws if the next token is not an object, so a JSON array or null here
        // fails instead of yielding an empty result.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName consumes the key and returns its index when it matches an option;
            // otherwise it returns -1 without consuming the name.
            when (reader.selectName(options)) {
                0 -> {
                    age = intAdapter.fromJson(reader)
                    ageSet = true
                }
                1 -> {
                    bold = intAdapter.fromJson(reader)
                    boldSet = true
                }
                2 -> {
                    boldPhotos = photoListAdapter.fromJson(reader)
                    boldPhotosSet = true
                }
                3 -> {
                    distance = stringAdapter.fromJson(reader)
                    distanceSet = true
                }
                4 -> {
                    distanceShort = stringAdapter.fromJson(reader)
                    distanceShortSet = true
                }
                5 -> {
                    favoriteStatus = intAdapter.fromJson(reader)
                    favoriteStatusSet = true
                }
                6 -> {
                    gender = genderNetworkAdapter.fromJson(reader)
                    genderSet = true
                }
                7 -> {
                    mainPhoto = photoAdapter.fromJson(reader)
                    mainPhotoSet = true
                }
                8 -> {
                    memberId = intAdapter.fromJson(reader)
                    memberIdSet = true
                }
                9 -> {
                    name = stringAdapter.fromJson(reader)
                    nameSet = true
                }
                10 -> {
                    online = intAdapter.fromJson(reader)
                    onlineSet = true
                }
                11 -> {
                    photos = photoListAdapter.fromJson(reader)
                    photosSet = true
                }
                12 -> {
                    profileVerified = intAdapter.fromJson(reader)
                    profileVerifiedSet = true
                }
                13 -> {
                    totalPhotos = intAdapter.fromJson(reader)
                    totalPhotosSet = true
                }
                14 -> {
                    username = stringAdapter.fromJson(reader)
                    usernameSet = true
                }
                -1 -> {
                    // Keys outside the options table are dropped together with their whole value,
                    // nested content included, so extra fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The result is built only after the closing brace is read, so a malformed object fails
        // before any property is assigned.
        reader.endObject()
        val result = SimilarUsersResponse.SimilarUserNetwork()
        // Each guard tests the flag rather than the value, so an explicit JSON null still replaces
        // the constructor default with null.
        if (ageSet) {
            result.age = age
        }
        if (boldSet) {
            result.bold = bold
        }
        if (boldPhotosSet) {
            result.boldPhotos = boldPhotos
        }
        if (distanceSet) {
            result.distance = distance
        }
        if (distanceShortSet) {
            result.distanceShort = distanceShort
        }
        if (favoriteStatusSet) {
            result.favoriteStatus = favoriteStatus
        }
        // The JSON key is "gender" but the property is genderNetwork.
        if (genderSet) {
            result.genderNetwork = gender
        }
        if (mainPhotoSet) {
            result.mainPhoto = mainPhoto
        }
        if (memberIdSet) {
            result.memberId = memberId
        }
        if (nameSet) {
            result.name = name
        }
        if (onlineSet) {
            result.online = online
        }
        if (photosSet) {
            result.photos = photos
        }
        if (profileVerifiedSet) {
            result.profileVerified = profileVerified
        }
        if (totalPhotosSet) {
            result.totalPhotos = totalPhotos
        }
        if (usernameSet) {
            result.username = username
        }
        return result
    }

    /**
     * Writes keys in the same order as the options table, each through the delegate used for
     * reading; Moshi's JsonWriter leaves out pairs whose value is null unless serializeNulls is
     * enabled.
     */
    override fun toJson(writer: JsonWriter, value_: SimilarUsersResponse.SimilarUserNetwork?) {
        // A null object cannot be written here; nullSafe() is the wrapper that turns it into a
        // JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("age")
        intAdapter.toJson(writer, value_.age)
        writer.name("bold")
        intAdapter.toJson(writer, value_.bold)
        writer.name("bold_photos")
        photoListAdapter.toJson(writer, value_.boldPhotos)
        writer.name("distance")
        stringAdapter.toJson(writer, value_.distance)
        writer.name("distance_short")
        stringAdapter.toJson(writer, value_.distanceShort)
        writer.name("favorite_status")
        intAdapter.toJson(writer, value_.favoriteStatus)
        writer.name("gender")
        genderNetworkAdapter.toJson(writer, value_.genderNetwork)
        writer.name("main_photo")
        photoAdapter.toJson(writer, value_.mainPhoto)
        writer.name("member_id")
        intAdapter.toJson(writer, value_.memberId)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("online")
        intAdapter.toJson(writer, value_.online)
        writer.name("photos")
        photoListAdapter.toJson(writer, value_.photos)
        writer.name("profile_verified")
        intAdapter.toJson(writer, value_.profileVerified)
        writer.name("total_photos")
        intAdapter.toJson(writer, value_.totalPhotos)
        writer.name("username")
        stringAdapter.toJson(writer, value_.username)
        writer.endObject()
    }
}
