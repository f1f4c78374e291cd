/*
 * Maps ProfileResponse.Car.Manufacturer to and from a JSON object with the keys "id", "title",
 * "models" and "highlight", all of them defaulted constructor parameters. fromJson records which
 * keys were seen in bits 0 to 3 of mask0. Only when all four are present does it call the
 * constructor directly; otherwise it uses the cached defaults constructor. The "models" array is
 * decoded element by element through the adapter Moshi provides for ProfileResponse.Car.Model.
 */
package belrevia.core.network.api.user.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Сгенерированный адаптер Moshi для [ProfileResponse.Car.Manufacturer].
 **/
class ProfileResponse_Car_ManufacturerJsonAdapter(moshi: Moshi) :
    JsonAdapter<ProfileResponse.Car.Manufacturer>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "title", "models", "highlight"
    )

    /**
     * Shared by "id" and "highlight"; the boxed Integer type lets both fields hold null.
     */
    private val idAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

    private val titleAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * The parameterized List<Model> type makes Moshi decode each array element with the Model
     * adapter rather than as a generic map.
     */
    private val modelsAdapter: JsonAdapter<List<ProfileResponse.Car.Model>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ProfileResponse.Car.Model::class.java
            ),
            emptySet(),
            "models"
        )

    /**
     * Caches the defaults constructor after its first lookup so reflection is not repeated on each
     * parse.
     */
    @Volatile
    private var constructorRef: Constructor<ProfileResponse.Car.Manufacturer>? = null

    /**
     * Capacity 54 matches "GeneratedJsonAdapter(ProfileResponse.Car.Manufacturer)": 21 + 32 + 1
     * characters.
     */
    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(")
        append("ProfileResponse.Car.Manufacturer")
        append(')')
    }

    override fun fromJson(reader: JsonReader): ProfileResponse.Car.Manufacturer {
        var id: Int? = null
        var title: String? = null
        var models: List<ProfileResponse.Car.Model>? = null
        var highlight: Int? = null
        // Bits 0 to 3 stand for id, title, models and highlight; a bit left set means the key was
        // missing.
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
                    models = modelsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    highlight = idAdapter.fromJson(reader)
                    // 0xfffffff7 clears bit 3, the highlight bit.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffff0 has all four low bits cleared. Example: {"id":1,"title":"X"} gives
        // 0xfffffffc, so models and highlight keep their set bits and take their defaults through
        // reflection.
        return if (mask0 == 0xfffffff0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            ProfileResponse.Car.Manufacturer(
                id,
                title,
                models,
                highlight
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructorRef = this.constructorRef
                ?: ProfileResponse.Car.Manufacturer::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType,
                    String::class.java,
                    List::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                    .also { this.constructorRef = it }
            // The lookup above uses raw List for models because the generic type is erased, boxed
            // Integer for id and highlight, and primitive int for the mask; null fills the marker
            // parameter.
            localConstructorRef.newInstance(
                id,
                title,
                models,
                highlight,
                mask0,
                null
            )
        }
    }

    /**
     * Writes the four keys in fixed order, reusing idAdapter for highlight; null fields are kept
     * or dropped according to the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: ProfileResponse.Car.Manufacturer?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("title")
        titleAdapter.toJson(writer, value_.title)
        writer.name("models")
        modelsAdapter.toJson(writer, value_.models)
        writer.name("highlight")
        idAdapter.toJson(writer, value_.highlight)
        writer.endObject()
    }
}
