/*
 * Converts ProfileTemplate to and from a JSON object with the optional keys mode and type.
 * fromJson records which keys appeared in a bit mask and uses it to choose between the plain
 * constructor and Kotlin's default-argument constructor, which is looked up once and cached.
 * toJson writes both keys in a fixed order.
 */
package belrevia.core.utils.domain.models.my_profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProfileTemplateJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProfileTemplate>() {

    /**
     * The index order here fixes the selectName results: 0 is mode and 1 is type.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "mode", "type"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "mode"
    )

    @Volatile
    private var constructorRef: Constructor<ProfileTemplate>? = null

    override fun toString(): String = StringBuilder(37)
        .append("GeneratedJsonAdapter(").append("ProfileTemplate").append(')').toString()

    override fun fromJson(reader: JsonReader): ProfileTemplate {
        var localMode: String? = null
        var localType: String? = null
        // The mask starts with every bit set and each key found clears its bit; a bit still set
        // later tells the constructor to use that parameter's default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // payload are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    localMode = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    localType = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
            }
        }
        reader.endObject()

        // -4 means bits 0 and 1 were both cleared, so every parameter has a value that was read;
        // for example, -1 and not 1 and not 2 gives -4.
        if (mask == -4) {
            return ProfileTemplate(
                mode = localMode,
                type = localType
            )
        }

        // When a key is missing, for example only mode present giving mask -2, bit 1 stays set and
        // the synthetic constructor fills type with its default null. The lookup is stored in the
        // volatile field so later calls skip reflection.
        val constructor: Constructor<ProfileTemplate> = this.constructorRef ?:
        ProfileTemplate::class.java.getDeclaredConstructor(String::class.java, String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }

        return constructor.newInstance(localMode, localType, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: ProfileTemplate?) {
        if (value_ == null) {
            // A null value is rejected here rather than written as JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("mode")
        nullableStringAdapter.toJson(writer, value_.mode)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
