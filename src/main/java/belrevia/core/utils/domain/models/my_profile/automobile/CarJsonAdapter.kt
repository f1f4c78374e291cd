/*
 * Converts Car to and from JSON with Moshi, handing title, manufacturer and model to their own
 * adapters. fromJson tracks in a bit mask which keys appeared. When all three did, it builds Car
 * directly; otherwise it uses a cached reflective constructor that applies Kotlin defaults for the
 * missing ones. toJson writes the three keys in order.
 */
package belrevia.core.utils.domain.models.my_profile.automobile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CarJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Car>() {
    private val options: JsonReader.Options = JsonReader.Options.of("title", "manufacturer",
        "model")

    /**
     * Declared non-null, so fromJson rejects a JSON null for title instead of storing it.
     */
    private val titleAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "title")

    private val manufacturerAdapter: JsonAdapter<Manufacturer?> =
        moshi.adapter(Manufacturer::class.java, emptySet(), "manufacturer")

    private val modelAdapter: JsonAdapter<Model?> = moshi.adapter(Model::class.java, emptySet(),
        "model")

    /**
     * Filled on first use by the fallback path. It is volatile so other threads see the stored
     * constructor.
     */
    @Volatile
    private var constructorCache: Constructor<Car>? = null

    override fun fromJson(reader: JsonReader): Car {
        var title: String? = null
        var manufacturer: Manufacturer? = null
        var model: Model? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null throws. A missing title key instead leaves bit 0 set, so
                    // the default empty string is used.
                    title = titleAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("title", "title", reader)
                    mask0 = mask0 and (1L.toInt().inv())
                }
                1 -> {
                    manufacturer = manufacturerAdapter.fromJson(reader)
                    mask0 = mask0 and (1L.shl(1).toInt().inv())
                }
                2 -> {
                    model = modelAdapter.fromJson(reader)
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

            // The cast holds because a mask of -8 means the title branch ran, and that branch
            // never leaves title null.
            return Car(
                title = title as String,
                manufacturer = manufacturer,
                model = model
            )
        } else {
            // For example, JSON with only model gives a mask of -1 and ~4 = -5. Bits 0 and 1 stay
            // set, so title becomes empty and manufacturer null.
            val localConstructor: Constructor<Car> = this.constructorCache ?:
                    Car::class.java.getDeclaredConstructor(String::class.java, Manufacturer::class.java,
                        Model::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorCache = it }
            return localConstructor.newInstance(
                title,
                manufacturer,
                model,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Car?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        titleAdapter.toJson(writer, value_.title)
        writer.name("manufacturer")
        manufacturerAdapter.toJson(writer, value_.manufacturer)
        writer.name("model")
        modelAdapter.toJson(writer, value_.model)
        writer.endObject()
    }

    /**
     * 25 is the exact length of the result: the 21-character prefix, Car and the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(25) {
        append("GeneratedJsonAdapter(").append("Car")
        append(')')
    }
}
