/*
 * Converts ProfileVerifiedDetails to and from a JSON object with seven keys. fromJson starts each
 * value at the class's default, reads whatever keys appear, rejects explicit nulls for the four
 * integer counters, and records present keys in a bit mask. That mask picks between the plain
 * constructor and the cached default-argument constructor. toJson writes all seven keys in a fixed
 * order, using int, string and string-list adapters obtained from the Moshi instance at
 * construction.
 */
package belrevia.core.utils.domain.models.my_profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProfileVerifiedDetailsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProfileVerifiedDetails>() {

    /**
     * Position in this list is the selectName result, from photo at 0 to phone_verified_number at
     * 6, matching the when branches and the mask bit 1 shl index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "photo", "phone", "email", "social_networks", "social_networks_verified", "phone_verified_link", "phone_verified_number"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java, emptySet(), "photo"
    )

    /**
     * The adapter is requested for a parameterized List of String, so Moshi supplies a list
     * adapter for that element type; a JSON null yields null.
     */
    private val nullableMutableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(
        Types.newParameterizedType(
            MutableList::class.java,
            String::class.java
        ), emptySet(), "socialNetworksVerified"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "phoneVerifiedLink"
    )

    @Volatile
    private var constructorRef: Constructor<ProfileVerifiedDetails>? = null

    override fun toString(): String = StringBuilder(44)
        .append("GeneratedJsonAdapter(").append("ProfileVerifiedDetails").append(')').toString()

    override fun fromJson(reader: JsonReader): ProfileVerifiedDetails {
        // The counters start at 0, matching the class defaults, so the !! calls below never see
        // null, because an explicit JSON null throws before any assignment.
        var localPhoto: Int? = 0
        var localPhone: Int? = 0
        var localEmail: Int? = 0
        var localSocialNetworks: Int? = 0
        var localSocialNetworksVerified: List<String>? = null
        var localPhoneVerifiedLink: String? = null
        var localPhoneVerifiedNumber: String? = null
        // Bit n stays set while the key with index n is absent.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for a counter is an error, unlike a missing key, which keeps the
                    // default 0.
                    localPhoto = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("photo", "photo", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    localPhone = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("phone", "phone", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    localEmail = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("email", "email", reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    localSocialNetworks = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("socialNetworks", "social_networks", reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    // Null is allowed for the list and is stored as null.
                    localSocialNetworksVerified = nullableMutableListOfStringAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    localPhoneVerifiedLink = nullableStringAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }
                6 -> {
                    localPhoneVerifiedNumber = nullableStringAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }
            }
        }
        reader.endObject()

        // -128 is -1 with its low seven bits cleared, meaning every key was present.
        if (mask == -128) {
            return ProfileVerifiedDetails(
                photo = localPhoto!!,
                phone = localPhone!!,
                email = localEmail!!,
                socialNetworks = localSocialNetworks!!,
                socialNetworksVerified = localSocialNetworksVerified,
                phoneVerifiedLink = localPhoneVerifiedLink,
                phoneVerifiedNumber = localPhoneVerifiedNumber
            )
        }

        // Any absent key leaves its bit set; for example, a missing email gives -128 plus 4 =
        // -124, and the synthetic constructor then substitutes the default for email. The
        // reflected constructor is looked up once and kept in the volatile field.
        val constructor: Constructor<ProfileVerifiedDetails> = this.constructorRef ?:
        ProfileVerifiedDetails::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, MutableList::class.java, String::class.java, String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }

        // The trailing null fills the marker parameter that distinguishes the synthetic
        // constructor.
        return constructor.newInstance(localPhoto, localPhone, localEmail, localSocialNetworks, localSocialNetworksVerified, localPhoneVerifiedLink, localPhoneVerifiedNumber, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: ProfileVerifiedDetails?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("photo")
        intAdapter.toJson(writer, value_.photo)
        writer.name("phone")
        intAdapter.toJson(writer, value_.phone)
        writer.name("email")
        intAdapter.toJson(writer, value_.email)
        writer.name("social_networks")
        intAdapter.toJson(writer, value_.socialNetworks)
        writer.name("social_networks_verified")
        // The raw field is written, so a null list stays null here, unlike
        // getSocialNetworksVerified, which would give an empty list.
        nullableMutableListOfStringAdapter.toJson(writer, value_.socialNetworksVerified)
        writer.name("phone_verified_link")
        nullableStringAdapter.toJson(writer, value_.phoneVerifiedLink)
        writer.name("phone_verified_number")
        nullableStringAdapter.toJson(writer, value_.phoneVerifiedNumber)
        writer.endObject()
    }
}
