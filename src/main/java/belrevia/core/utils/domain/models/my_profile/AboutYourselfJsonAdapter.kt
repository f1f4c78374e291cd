/*
 * Converts between JSON objects with current_text and moderate_text keys and AboutYourself values.
 * Each present key clears one bit of a mask, unknown keys are skipped, and the final mask picks
 * either the plain constructor or a cached defaults constructor that fills missing fields.
 */
package belrevia.core.utils.domain.models.my_profile

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
class AboutYourselfJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AboutYourself>() {
    private val options: JsonReader.Options = JsonReader.Options.of("current_text", "moderate_text")

    /**
     * One nullable String adapter reads and writes both fields, so a JSON null is accepted for
     * either.
     */
    private val currentTextAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "currentText")

    @Volatile
    private var constructorRef: Constructor<AboutYourself>? = null

    override fun fromJson(reader: JsonReader): AboutYourself {
        var currentText: String? = null
        var moderateText: String? = null
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    currentText = currentTextAdapter.fromJson(reader)
                    mask = mask and 0x00000001.inv()
                }
                1 -> {
                    moderateText = currentTextAdapter.fromJson(reader)
                    mask = mask and 0x00000002.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // 0xfffffffc has only bits 0 and 1 cleared, so both keys were present. With only
        // current_text, mask is 0xfffffffe and the defaults constructor gives moderateText its
        // declared default; with neither, mask stays -1 and both use defaults.
        return if (mask == 0xfffffffc.toInt()) {
            AboutYourself(currentText = currentText, moderateText = moderateText)
        } else {
            (constructorRef ?: AboutYourself::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.java,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }).newInstance(
                currentText,
                moderateText,
                mask,
                null
            )
        }
    }

    /**
     * Rejects a null value rather than writing JSON null, and always writes both names.
     */
    override fun toJson(writer: JsonWriter, value: AboutYourself?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("current_text")
        currentTextAdapter.toJson(writer, value.currentText)

        writer.name("moderate_text")
        currentTextAdapter.toJson(writer, value.moderateText)

        writer.endObject()
    }

    /**
     * 35 is only an initial buffer capacity for the fixed label.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("AboutYourself").append(')')
    }
}
