/*
 * Reads and writes ProfileResponse.AboutYourself as a JSON object whose only recognised key is
 * "current_text", which maps to the currentText constructor parameter. Other keys are skipped.
 * When "current_text" is missing, the object is built through the defaults constructor so that
 * currentText takes its declared default.
 */
package belrevia.core.network.api.user.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Сгенерированный адаптер Moshi для [ProfileResponse.AboutYourself].
 **/
class ProfileResponse_AboutYourselfJsonAdapter(moshi: Moshi) :
    JsonAdapter<ProfileResponse.AboutYourself>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("current_text")

    private val currentTextAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "currentText")

    /**
     * Caches the reflectively found defaults constructor; it is looked up only the first time a
     * payload lacks "current_text".
     */
    @Volatile
    private var constructorRef: Constructor<ProfileResponse.AboutYourself>? = null

    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(")
        append("ProfileResponse.AboutYourself")
        append(')')
    }

    override fun fromJson(reader: JsonReader): ProfileResponse.AboutYourself {
        var currentText: String? = null
        // Only two end states exist: -1 when "current_text" is absent, and -2 when it is present,
        // even with a null value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    currentText = currentTextAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffffe is -2: the key was read, so the ordinary constructor receives currentText
        // directly, null included.
        return if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            ProfileResponse.AboutYourself(
                currentText
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructorRef = this.constructorRef
                ?: ProfileResponse.AboutYourself::class.java.getDeclaredConstructor(
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                    .also { this.constructorRef = it }
            // Passes mask -1, which marks currentText for its default, and null for the marker
            // argument.
            localConstructorRef.newInstance(
                currentText,
                mask0,
                null
            )
        }
    }

    /**
     * Always emits "current_text"; a null currentText is kept or dropped according to the writer's
     * serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: ProfileResponse.AboutYourself?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("current_text")
        currentTextAdapter.toJson(writer, value_.currentText)
        writer.endObject()
    }
}
