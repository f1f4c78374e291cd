/*
 * Converts ProfileResponse.Gift to and from a JSON object with eight snake_case keys, mapping them
 * onto camelCase fields. Int values share one adapter and String values share another.
 * gift_visibility and the nested user object use their own Moshi adapters. fromJson clears one
 * mask bit per key it sees, then picks either the direct constructor or a cached default-arguments
 * constructor. toJson writes all eight keys back in the same order.
 */
package belrevia.core.network.api.user.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProfileResponse_GiftJsonAdapter(moshi: Moshi) : JsonAdapter<ProfileResponse.Gift>() {
    /**
     * The position of each name matters. Index n from selectName sets field n, clears bit n, and
     * must match parameter n of both constructors below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("sender_member_id",
            "recipient_member_id", "gift_date", "gift_icon", "gift_title", "gift_visibility",
            "gift_order", "user")

    /**
     * Shared by sender_member_id, recipient_member_id and gift_order. The "senderMemberId" name
     * only labels the lookup.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaObjectType,
            emptySet(), "senderMemberId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "giftDate")

    private val giftVisibilityAdapter: JsonAdapter<ProfileResponse.Gift.GiftVisibility> =
            moshi.adapter<ProfileResponse.Gift.GiftVisibility>(
            ProfileResponse.Gift.GiftVisibility::class.java, emptySet(), "giftVisibility")

    /**
     * Reads the whole nested user object before the loop moves on to the next key.
     */
    private val profileNetworkAdapter: JsonAdapter<ProfileResponse.ProfileNetwork> =
            moshi.adapter<ProfileResponse.ProfileNetwork>(
            ProfileResponse.ProfileNetwork::class.java, emptySet(), "user")

    @Volatile
    private var constructorRef: Constructor<ProfileResponse.Gift>? = null

    /**
     * 42 is the exact length: 21 prefix characters, 20 for the name, one parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("ProfileResponse.Gift").append(')')
    }

    override fun fromJson(reader: JsonReader): ProfileResponse.Gift {
        var localConstructor = constructorRef
        // Starts as all ones. A duplicate key overwrites its variable but leaves the mask
        // unchanged, since its bit is already clear.
        var mask = -1
        var senderMemberId: Int? = null
        var recipientMemberId: Int? = null
        var giftDate: String? = null
        var giftIcon: String? = null
        var giftTitle: String? = null
        var giftVisibility: ProfileResponse.Gift.GiftVisibility? = null
        var giftOrder: Int? = null
        var user: ProfileResponse.ProfileNetwork? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    senderMemberId = intAdapter.fromJson(reader)
                    mask = mask and (1.inv())
                }
                1 -> {
                    recipientMemberId = intAdapter.fromJson(reader)
                    mask = mask and (1 shl 1).inv()
                }
                2 -> {
                    giftDate = stringAdapter.fromJson(reader)
                    mask = mask and (1 shl 2).inv()
                }
                3 -> {
                    giftIcon = stringAdapter.fromJson(reader)
                    mask = mask and (1 shl 3).inv()
                }
                4 -> {
                    giftTitle = stringAdapter.fromJson(reader)
                    mask = mask and (1 shl 4).inv()
                }
                5 -> {
                    giftVisibility = giftVisibilityAdapter.fromJson(reader)
                    mask = mask and (1 shl 5).inv()
                }
                6 -> {
                    giftOrder = intAdapter.fromJson(reader)
                    mask = mask and (1 shl 6).inv()
                }
                7 -> {
                    user = profileNetworkAdapter.fromJson(reader)
                    mask = mask and (1 shl 7).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes a nested object or array in full, so the loop next sees a
                    // name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffff00 means bits 0-7 are all cleared. If every key except "user" is sent, the mask
        // ends as 0xffffff80 and bit 7 stays set, so the reflective path gives user its default.
        if (mask == 0xffffff00.toInt()) {
            return ProfileResponse.Gift(
                    senderMemberId,
                    recipientMemberId,
                    giftDate,
                    giftIcon,
                    giftTitle,
                    giftVisibility,
                    giftOrder,
                    user
            )
        } else {
            // Eight field types, then int for the mask and the marker class, in the model's
            // constructor parameter order. Reordering the model's properties without matching this
            // list breaks the lookup.
            @Suppress("UNCHECKED_CAST")
            localConstructor = localConstructor ?: ProfileResponse.Gift::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType, Int::class.javaObjectType, String::class.java,
                    String::class.java, String::class.java,
                    ProfileResponse.Gift.GiftVisibility::class.java, Int::class.javaObjectType,
                    ProfileResponse.ProfileNetwork::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .apply { constructorRef = this }
        }
        // The trailing null fills the marker parameter, which only makes the signature distinct.
        return localConstructor
                .newInstance(senderMemberId,recipientMemberId,giftDate,giftIcon,giftTitle,giftVisibility,giftOrder,user,mask,null)
    }

    /**
     * A null Gift throws instead of writing JSON null. Callers that need nulls wrap the adapter
     * with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: ProfileResponse.Gift?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sender_member_id")
        intAdapter.toJson(writer, value_.senderMemberId)
        writer.name("recipient_member_id")
        intAdapter.toJson(writer, value_.recipientMemberId)
        writer.name("gift_date")
        stringAdapter.toJson(writer, value_.giftDate)
        writer.name("gift_icon")
        stringAdapter.toJson(writer, value_.giftIcon)
        writer.name("gift_title")
        stringAdapter.toJson(writer, value_.giftTitle)
        writer.name("gift_visibility")
        giftVisibilityAdapter.toJson(writer, value_.giftVisibility)
        writer.name("gift_order")
        intAdapter.toJson(writer, value_.giftOrder)
        writer.name("user")
        profileNetworkAdapter.toJson(writer, value_.user)
        writer.endObject()
    }
}
