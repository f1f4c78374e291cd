/*
 * Converts ProfileResponse.Car.Model to and from a JSON object with the keys "id", "title" and
 * "highlight". fromJson clears one bit of mask0 for each key it recognises and skips anything
 * else. When all three bits are cleared, it calls the constructor directly; otherwise it calls the
 * cached defaults constructor so that the missing fields take their declared defaults.
 */
package belrevia.core.network.api.user.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Сгенерированный адаптер Moshi для [ProfileResponse.Car.Model].
 **/
class ProfileResponse_Car_ModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<ProfileResponse.Car.Model>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "title", "highlight"
    )

    /**
     * Reads and writes both "id" and "highlight", since both are nullable Int values.
     */
    private val idAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

    private val titleAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "title")

    @Volatile
    private var constructorRef: Constructor<ProfileResponse.Car.Model>? =
        null

    /**
     * Capacity 47 equals the length of "GeneratedJsonAdapter(ProfileResponse.Car.Model)": 21 + 25
     * + 1.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(")
        append("ProfileResponse.Car.Model")
        append(')')
    }

    override fun fromJson(reader: JsonReader): ProfileResponse.Car.Model {
        var id: Int? = null
        var title: String? = null
        var highlight: Int? = null
        // Bits 0, 1 and 2 track id, title and highlight; all start set because -1 is all ones.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = idAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    title = titleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    highlight = idAdapter.fromJson(reader)
                    // 0xfffffffb clears bit 2 even when highlight reads as null, so a present null
                    // is not replaced by the default.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 means all three keys appeared. Example: {"highlight":1} leaves 0xfffffffb, so
        // id and title take their defaults through the reflective constructor.
        return if (mask0 == 0xfffffff8.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            ProfileResponse.Car.Model(
                id,
                title,
                highlight
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructorRef = this.constructorRef
                ?: ProfileResponse.Car.Model::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType,
                    String::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                    .also { this.constructorRef = it }
            // Arguments are id, title and highlight as read, then the mask selecting the defaulted
            // parameters and null for the marker.
            localConstructorRef.newInstance(
                id,
                title,
                highlight,
                mask0,
                null
            )
        }
    }

    /**
     * Writes the three keys in fixed order; a null value_ is rejected, so nullable values must be
     * wrapped with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: ProfileResponse.Car.Model?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("title")
        titleAdapter.toJson(writer, value_.title)
        writer.name("highlight")
        idAdapter.toJson(writer, value_.highlight)
        writer.endObject()
    }
}
