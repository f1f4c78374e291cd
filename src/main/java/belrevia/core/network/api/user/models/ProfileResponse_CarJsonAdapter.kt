/*
 * Converts ProfileResponse.Car to and from a JSON object with the keys "title", "manufacturer" and
 * "model". Each key feeds a constructor parameter that has a default, and each has its own bit in
 * mask0. The nested manufacturer and model objects are passed to adapters resolved from Moshi when
 * this adapter is created. If all three keys appear, the ordinary constructor is called; otherwise
 * the reflectively found defaults constructor fills in the missing ones.
 */
package belrevia.core.network.api.user.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Сгенерированный адаптер Moshi для [ProfileResponse.Car].
 **/
class ProfileResponse_CarJsonAdapter(moshi: Moshi) : JsonAdapter<ProfileResponse.Car>() {
    /**
     * Indices 0, 1 and 2 here match both the when branches and bits 0, 1 and 2 of mask0 in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "title", "manufacturer", "model"
    )

    private val titleAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "title")

    private val manufacturerAdapter: JsonAdapter<ProfileResponse.Car.Manufacturer?> =
        moshi.adapter(ProfileResponse.Car.Manufacturer::class.java, emptySet(), "manufacturer")

    private val modelAdapter: JsonAdapter<ProfileResponse.Car.Model?> =
        moshi.adapter(ProfileResponse.Car.Model::class.java, emptySet(), "model")

    @Volatile
    private var constructorRef: Constructor<ProfileResponse.Car>? =
        null

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(")
        append("ProfileResponse.Car")
        append(')')
    }

    override fun fromJson(reader: JsonReader): ProfileResponse.Car {
        var title: String? = null
        var manufacturer: ProfileResponse.Car.Manufacturer? = null
        var model: ProfileResponse.Car.Model? = null
        // Bits 0, 1 and 2 stand for title, manufacturer and model; a bit still set at the end
        // means that key was not seen.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    title = titleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    manufacturer = manufacturerAdapter.fromJson(reader)
                    // 0xfffffffd clears bit 1; the next branch uses 0xfffffffb to clear bit 2.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    model = modelAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 is -1 with the low three bits cleared, meaning every key was present.
        // Example: {"title":"A","model":{}} gives -1 & -2 & -5 = 0xfffffffa, so the manufacturer
        // bit stays set and the defaults constructor supplies its default.
        return if (mask0 == 0xfffffff8.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            ProfileResponse.Car(
                title,
                manufacturer,
                model
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructorRef = this.constructorRef
                ?: ProfileResponse.Car::class.java.getDeclaredConstructor(
                    String::class.java,
                    ProfileResponse.Car.Manufacturer::class.java,
                    ProfileResponse.Car.Model::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                    .also { this.constructorRef = it }
            // The first three arguments are the values read, then the mask and null for the marker
            // parameter; a present key whose value was null passes null instead of the default.
            localConstructorRef.newInstance(
                title,
                manufacturer,
                model,
                mask0,
                null
            )
        }
    }

    /**
     * Writes all three keys in fixed order, delegating the nested objects to their adapters; a
     * null value_ must be handled by a nullSafe() wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: ProfileResponse.Car?) {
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
}
