/*
 * Converts Gift objects to and from JSON with Moshi, using delegate adapters built once from the
 * Moshi passed in. fromJson walks the object's keys and matches each one against the options table
 * by index. It reads the value with the matching delegate and clears that key's bit in a mask. The
 * mask then picks either the plain constructor or a defaults constructor found by reflection and
 * cached. toJson writes all ten keys in options order.
 */
package belrevia.core.utils.domain.models.my_profile.gifts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import belrevia.core.utils.domain.models.my_profile.User
import java.lang.reflect.Constructor

class GiftJsonAdapter(moshi: Moshi) : JsonAdapter<Gift>() {

    /**
     * Position n here is when-branch n and mask bit 1 shl n in fromJson, so reordering or
     * inserting a name means renumbering both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "sender_member_id", "recipient_member_id", "gift_date", "gift_icon",
        "gift_title", "gift_visibility", "gift_order", "user", "localIcon",
        "addGiftMode"
    )

    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(),
        "senderMemberId"
    )

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "giftDate"
    )

    private val userAdapter: JsonAdapter<User?> = moshi.adapter(
        User::class.java, emptySet(),
        "user"
    )

    /**
     * Unlike the nullable delegates above, a JSON null read here for localIcon or addGiftMode
     * makes fromJson throw through Util.unexpectedNull.
     */
    private val localIconAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType,
        emptySet(), "localIcon"
    )

    private val addGiftModeAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType, emptySet(),
        "addGiftMode"
    )

    /**
     * Filled on the first partial object so later ones skip getDeclaredConstructor; volatile so a
     * reference stored by one thread is visible to others.
     */
    @Volatile
    private var constructorCache: Constructor<Gift>? = null

    override fun fromJson(reader: JsonReader): Gift {
        var senderMemberId: Int? = null
        var recipientMemberId: Int? = null
        var giftDate: String? = null
        var giftIcon: String? = null
        var giftTitle: String? = null
        var giftVisibility: String? = null
        var giftOrder: Int? = null
        var user: User? = null
        // Placeholders for the two non-null parameters. If their keys are absent these values are
        // still passed, but their set mask bits make the constructor use its own defaults.
        var localIcon = 0
        var addGiftMode = false
        // All bits start set and each recognised key clears its bit, so a bit still set after the
        // loop marks an absent key; a repeated key keeps its last value.
        var mask = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Names not in options give -1; the name and its whole value, nested objects
                    // included, are skipped to keep the reader aligned.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null still clears the bit, so null reaches the constructor
                    // instead of any declared default.
                    senderMemberId = integerAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    recipientMemberId = integerAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    giftDate = stringAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    giftIcon = stringAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    giftTitle = stringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    giftVisibility = stringAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    giftOrder = integerAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    user = userAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    localIcon = localIconAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("localIcon", "localIcon", reader)
                    mask = mask and 0x100.inv()
                }
                9 -> {
                    addGiftMode = addGiftModeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("addGiftMode", "addGiftMode", reader)
                    mask = mask and 0x200.inv()
                }
            }
        }
        reader.endObject()

        // Ten cleared bits give 0x3FF.inv() = -1024, so this branch needs every key. Example: JSON
        // with only gift_date and user clears 0x4 and 0x80, leaving -133. The else branch then
        // looks up a constructor whose parameter types must match Gift's ten parameters in order,
        // plus the int mask and the marker class. Set bits tell it which parameters take defaults,
        // and null is passed for the marker.
        if (mask == -1024) {
            // All parameters are passed to the constructor, we can use it directly
            return Gift(
                senderMemberId = senderMemberId,
                recipientMemberId = recipientMemberId,
                giftDate = giftDate,
                giftIcon = giftIcon,
                giftTitle = giftTitle,
                giftVisibility = giftVisibility,
                giftOrder = giftOrder,
                user = user,
                localIcon = localIcon,
                addGiftMode = addGiftMode
            )
        } else {
            // Some parameters unspecified, so we call the constructor with Util.DEFAULT_CONSTRUCTOR_MARKER
            val localConstructor = constructorCache ?: Gift::class.java.getDeclaredConstructor(
                Integer::class.javaObjectType, Integer::class.javaObjectType, String::class.java,
                String::class.java, String::class.java, String::class.java, Integer::class.javaObjectType,
                User::class.java, Integer::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                Integer::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorCache = it }
            // Call the synthetic defaults constructor with our values, including the mask
            return localConstructor.newInstance(
                senderMemberId, recipientMemberId, giftDate, giftIcon, giftTitle, giftVisibility,
                giftOrder, user, localIcon, addGiftMode, mask, null
            )
        }
    }

    /**
     * A null Gift throws, so nullable use needs nullSafe(). Null properties are handed to the
     * writer, whose null setting decides whether their keys appear.
     */
    override fun toJson(writer: JsonWriter, value_: Gift?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sender_member_id")
        integerAdapter.toJson(writer, value_.senderMemberId)

        writer.name("recipient_member_id")
        integerAdapter.toJson(writer, value_.recipientMemberId)

        writer.name("gift_date")
        stringAdapter.toJson(writer, value_.giftDate)

        writer.name("gift_icon")
        stringAdapter.toJson(writer, value_.giftIcon)

        writer.name("gift_title")
        stringAdapter.toJson(writer, value_.giftTitle)

        writer.name("gift_visibility")
        stringAdapter.toJson(writer, value_.giftVisibility)

        writer.name("gift_order")
        integerAdapter.toJson(writer, value_.giftOrder)

        writer.name("user")
        userAdapter.toJson(writer, value_.user)

        writer.name("localIcon")
        localIconAdapter.toJson(writer, value_.localIcon)

        writer.name("addGiftMode")
        addGiftModeAdapter.toJson(writer, value_.addGiftMode)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Gift)"
    }
}
