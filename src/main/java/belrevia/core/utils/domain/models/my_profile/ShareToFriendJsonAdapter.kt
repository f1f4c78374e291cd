/*
 * Converts ShareToFriend to and from JSON through Moshi using the names subject and message.
 * fromJson records in a bit mask which names appeared. It calls the primary constructor when both
 * were present and a cached reflective default-argument constructor otherwise. toJson writes both
 * names in order.
 */
package belrevia.core.utils.domain.models.my_profile

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
class ShareToFriendJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ShareToFriend>() {
    /**
     * Index 0 is subject and index 1 is message, the values the when branches match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("subject", "message")

    /**
     * A single String adapter handles both properties.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "subject")

    @Volatile
    private var constructorRef: Constructor<ShareToFriend>? = null

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): ShareToFriend {
        reader.beginObject()
        var subject: String? = null
        var message: String? = null
        // Every property read clears its bit; -4 means both were present
        var mask = -1
        while (reader.hasNext()) {
            // An unknown name is skipped with its value; a repeated name keeps the later value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    subject = this.stringAdapter.fromJson(reader)
                    mask = mask and -2
                }
                1 -> {
                    message = this.stringAdapter.fromJson(reader)
                    mask = mask and -3
                }
            }
        }

        reader.endObject()
        // Example: only subject present leaves mask -1 and -2, which is -2, not -4, so the
        // reflective path runs with message left at its default.
        if (mask == -4) {
            return ShareToFriend(
                subject = subject,
                message = message
            )
        } else {
            // Missing properties fall back to their defaults through the synthetic constructor
            var localConstructor: Constructor<ShareToFriend>? = constructorRef
            if (localConstructor == null) {
                // Two String parameters, then the Int mask and the marker, matching the Kotlin
                // default-argument constructor.
                localConstructor = ShareToFriend::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                constructorRef = localConstructor
            }
            // Set bits in mask select the default for each missing property; the final null fills
            // the marker slot.
            return localConstructor!!.newInstance(subject, message, mask, null)

        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: ShareToFriend?) {
        // A null root throws instead of writing JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("subject")
            stringAdapter.toJson(writer, value.subject)
            writer.name("message")
            stringAdapter.toJson(writer, value.message)
            writer.endObject()
        }
    }

    override fun toString(): String {
        // Produces GeneratedJsonAdapter(ShareToFriend).
        return StringBuilder(35).append("GeneratedJsonAdapter(").append("ShareToFriend").append(')').toString()
    }
}
