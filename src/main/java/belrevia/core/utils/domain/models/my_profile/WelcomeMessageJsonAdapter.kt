/*
 * Converts WelcomeMessage to and from JSON with Moshi. fromJson walks the object and reads each
 * known key through a sub-adapter. It records in a bit mask which keys it saw, and that mask picks
 * between the plain constructor and a reflective one that fills absent fields with their defaults.
 * toJson writes all three keys in a fixed order. The reflective constructor is looked up once and
 * cached for later calls.
 */
package belrevia.core.utils.domain.models.my_profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WelcomeMessageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WelcomeMessage>() {
    /**
     * The order here is the index that selectName returns: 0 is status, 1 is message_id and 2 is
     * message_text.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "message_id",
        "message_text")

    /**
     * Used for both status and message_text, since both are nullable strings.
     */
    private val statusAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "status")

    private val messageIdAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "messageId")

    @Volatile
    private var constructorCache: Constructor<WelcomeMessage>? = null

    override fun fromJson(reader: JsonReader): WelcomeMessage {
        var status: String? = null
        var messageId: Int? = null
        var messageText: String? = null
        // Starts with every bit set, and bit n is cleared once key n is read. For example, if only
        // status is present the mask ends as -1 and ~1 = -2.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    status = statusAdapter.fromJson(reader)
                    mask0 = mask0 and (1L.toInt().inv())
                }
                1 -> {
                    messageId = messageIdAdapter.fromJson(reader)
                    mask0 = mask0 and (1L.shl(1).toInt().inv())
                }
                2 -> {
                    messageText = statusAdapter.fromJson(reader)
                    mask0 = mask0 and (1L.shl(2).toInt().inv())
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All three fields were present
        if (mask0 == -8) {

            return WelcomeMessage(
                status = status,
                messageId = messageId,
                messageText = messageText
            )
        } else {
            // The extra Int carries the mask, where a set bit means that parameter's default is
            // used, and the marker argument is passed as null. With mask -2, messageId and
            // messageText both take their default of null.
            val localConstructor: Constructor<WelcomeMessage> = this.constructorCache ?:
                    WelcomeMessage::class.java.getDeclaredConstructor(String::class.java,
                        Int::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorCache = it }
            return localConstructor.newInstance(
                status,
                messageId,
                messageText,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: WelcomeMessage?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        statusAdapter.toJson(writer, value_.status)
        writer.name("message_id")
        messageIdAdapter.toJson(writer, value_.messageId)
        writer.name("message_text")
        statusAdapter.toJson(writer, value_.messageText)
        writer.endObject()
    }

    /**
     * Capacity 36 is the exact length of the result: a 21-character prefix, the 14-character class
     * name and the closing parenthesis.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("WelcomeMessage")
        append(')')
    }
}
