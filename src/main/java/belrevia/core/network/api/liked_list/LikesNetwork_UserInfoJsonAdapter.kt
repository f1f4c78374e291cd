/*
 * Maps LikesNetwork.UserInfo to and from a JSON object with fourteen keys. fromJson reads each
 * known key through one of six per-type adapters, reusing the Int and String adapters for several
 * keys, and clears bit i of a mask for key i. When every key was seen it calls the constructor
 * directly. Otherwise it passes the mask to Kotlin's default-argument constructor, which is looked
 * up once and cached in constructorRef. toJson writes all fourteen keys in the options order.
 */
package belrevia.core.network.api.liked_list

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import belrevia.core.network.api.common.GenderNetwork
import belrevia.core.network.api.common.Location
import belrevia.core.network.api.common.Photo
import java.lang.reflect.Constructor

class LikesNetwork_UserInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LikesNetwork.UserInfo>() {
    /**
     * selectName returns the index in this list, so member_id is 0 and profile_verified is 13;
     * each index has a matching branch and mask bit in fromJson, and reordering here without
     * changing them assigns values to the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("member_id", "username", "name",
            "age", "gender", "online_ago", "online", "bold", "location", "main_photo", "bold_photos",
            "user_owner_contact", "role", "profile_verified")

    /**
     * Serves memberId, age, online, bold and profileVerified; the label only names the first.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "memberId")

    /**
     * Serves username, name, onlineAgo, userOwnerContact and role.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "username")

    private val nullableGenderNetworkAdapter: JsonAdapter<GenderNetwork?> =
            moshi.adapter(GenderNetwork::class.java, emptySet(), "genderNetwork")

    private val nullableLocationAdapter: JsonAdapter<Location?> =
            moshi.adapter(Location::class.java,
            emptySet(), "location")

    private val nullablePhotoAdapter: JsonAdapter<Photo?> = moshi.adapter(Photo::class.java, emptySet(),
            "mainPhoto")

    /**
     * The list adapter handles bold_photos, while main_photo uses the single Photo adapter above.
     */
    private val nullableListOfPhotoAdapter: JsonAdapter<List<Photo>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            Photo::class.java), emptySet(), "boldPhotos")

    @Volatile
    private var constructorRef: Constructor<LikesNetwork.UserInfo>? = null

    override fun toString(): String {
        // Capacity 43 is 21 characters of prefix, 21 of the class name and 1 for the parenthesis.
        return buildString(43) {
            append("GeneratedJsonAdapter(").append("LikesNetwork.UserInfo").append(')') }
    }

    override fun fromJson(reader: JsonReader): LikesNetwork.UserInfo {
        var memberId: Int? = null
        var username: String? = null
        var name: String? = null
        var age: Int? = null
        var genderNetwork: GenderNetwork? = null
        var onlineAgo: String? = null
        var online: Int? = null
        var bold: Int? = null
        var location: Location? = null
        var mainPhoto: Photo? = null
        var boldPhotos: List<Photo>? = null
        var userOwnerContact: String? = null
        var role: String? = null
        var profileVerified: Int? = null
        // Bit i corresponds to options index i, from bit 0 for member_id to bit 13 for
        // profile_verified.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    memberId = nullableIntAdapter.fromJson(reader)
                    // Clearing the bit records that member_id was present, even when its value was
                    // JSON null.
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    username = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    age = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    genderNetwork = nullableGenderNetworkAdapter.fromJson(reader)
                    // From here the masks keep moving one bit left: 0xffffffef clears 0x10,
                    // 0xffffffdf clears 0x20, and so on up to 0xffffdfff for bit 13.
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    onlineAgo = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    online = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    bold = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xffffff7f.toInt()
                }
                8 -> {
                    location = nullableLocationAdapter.fromJson(reader)
                    mask = mask and 0xfffffeff.toInt()
                }
                9 -> {
                    mainPhoto = nullablePhotoAdapter.fromJson(reader)
                    mask = mask and 0xfffffdff.toInt()
                }
                10 -> {
                    boldPhotos = nullableListOfPhotoAdapter.fromJson(reader)
                    mask = mask and 0xfffffbff.toInt()
                }
                11 -> {
                    userOwnerContact = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffff7ff.toInt()
                }
                12 -> {
                    role = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffefff.toInt()
                }
                13 -> {
                    profileVerified = nullableIntAdapter.fromJson(reader)
                    // Bit 13 is the last one, so once all fourteen branches have run only bits 14
                    // to 31 remain set.
                    mask = mask and 0xffffdfff.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffc000 has bits 0 through 13 cleared, meaning every key appeared. Example: a body
        // with only member_id and username gives 0xfffffffc, so bits 2 to 13 stay set and those
        // twelve properties take their null defaults in the reflective path.
        if (mask == 0xffffc000.toInt()) {
            return LikesNetwork.UserInfo(
                    memberId = memberId,
                    username = username,
                    name = name,
                    age = age,
                    genderNetwork = genderNetwork,
                    onlineAgo = onlineAgo,
                    online = online,
                    bold = bold,
                    location = location,
                    mainPhoto = mainPhoto,
                    boldPhotos = boldPhotos,
                    userOwnerContact = userOwnerContact,
                    role = role,
                    profileVerified = profileVerified
            )
        }
        // Read into a local once so the null check and the call use the same reference.
        val localConstructorRef = constructorRef
        return if (localConstructorRef == null) {
            // Parameter types must match UserInfo's properties in order, followed by an int for
            // the mask and the marker type; a change to UserInfo's properties needs the same
            // change here and in both newInstance calls.
            LikesNetwork.UserInfo::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    GenderNetwork::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Location::class.java,
                    Photo::class.java,
                    List::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
                    .newInstance(
                            memberId,
                            username,
                            name,
                            age,
                            genderNetwork,
                            onlineAgo,
                            online,
                            bold,
                            location,
                            mainPhoto,
                            boldPhotos,
                            userOwnerContact,
                            role,
                            profileVerified,
                            mask,
                            null
                    )
        } else {
            // Argument order mirrors the lookup: fourteen properties, then the mask, then null for
            // the marker.
            localConstructorRef.newInstance(
                    memberId,
                    username,
                    name,
                    age,
                    genderNetwork,
                    onlineAgo,
                    online,
                    bold,
                    location,
                    mainPhoto,
                    boldPhotos,
                    userOwnerContact,
                    role,
                    profileVerified,
                    mask,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter,
            value: LikesNetwork.UserInfo?
            ) {
        // Null input throws instead of writing JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options; null property values are passed to the
        // writer, whose serializeNulls setting decides whether they are emitted.
        writer.beginObject()
        writer.name("member_id")
        nullableIntAdapter.toJson(writer, value.memberId)
        writer.name("username")
        nullableStringAdapter.toJson(writer, value.username)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("age")
        nullableIntAdapter.toJson(writer, value.age)
        writer.name("gender")
        nullableGenderNetworkAdapter.toJson(writer, value.genderNetwork)
        writer.name("online_ago")
        nullableStringAdapter.toJson(writer, value.onlineAgo)
        writer.name("online")
        nullableIntAdapter.toJson(writer, value.online)
        writer.name("bold")
        nullableIntAdapter.toJson(writer, value.bold)
        writer.name("location")
        nullableLocationAdapter.toJson(writer, value.location)
        writer.name("main_photo")
        nullablePhotoAdapter.toJson(writer, value.mainPhoto)
        writer.name("bold_photos")
        nullableListOfPhotoAdapter.toJson(writer, value.boldPhotos)
        writer.name("user_owner_contact")
        nullableStringAdapter.toJson(writer, value.userOwnerContact)
        writer.name("role")
        nullableStringAdapter.toJson(writer, value.role)
        writer.name("profile_verified")
        nullableIntAdapter.toJson(writer, value.profileVerified)
        writer.endObject()
    }
}
