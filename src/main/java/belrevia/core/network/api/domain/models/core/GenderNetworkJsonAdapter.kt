/*
 * Reads and writes GenderNetwork objects with Moshi, matching the id and title keys by index
 * through a prebuilt Options table. fromJson records which keys appeared in a bit mask. When a key
 * is missing, it calls the Kotlin default-arguments constructor, found by reflection and cached in
 * constructorRef.
 */
package belrevia.core.network.api.domain.models.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GenderNetworkJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GenderNetwork>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title")
    private val idAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, setOf(), "id")
    private val titleAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, setOf(), "title")
    @Volatile
    private var constructorRef: Constructor<GenderNetwork>? = null
    override fun fromJson(reader: JsonReader): GenderNetwork {
        var id: Int? = null
        var title: String? = null
        // Every bit starts set; reading id clears bit 0 and reading title clears bit 1. With both
        // keys present the mask is -1 and ~1 and ~2 = -4. With only id present it stays -2, so the
        // set bit 1 tells the constructor to use title's default.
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
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    title = titleAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
            }
        }
        reader.endObject()
        // Both properties were read, so no defaults are needed
        if (mask0 == -4) {
            return GenderNetwork(id, title)
        }
        // The lookup normally runs once per adapter. If two threads race, both find the same
        // constructor. @Volatile makes the cached value visible across threads, and the trailing
        // null fills the marker parameter.
        val localConstructor = this.constructorRef ?: GenderNetwork::class.java.getDeclaredConstructor(
            Int::class.javaObjectType, String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
        return localConstructor.newInstance(id, title, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: GenderNetwork?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("title")
        titleAdapter.toJson(writer, value.title)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 35 is exactly the length of GeneratedJsonAdapter(GenderNetwork): 21 + 13 + 1
        // characters.
        return StringBuilder(35).apply {
            append("GeneratedJsonAdapter(")
            append("GenderNetwork")
            append(')')
        }.toString()
    }
}
