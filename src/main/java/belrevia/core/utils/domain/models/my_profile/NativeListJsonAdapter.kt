/*
 * Converts NativeList to and from JSON with Moshi, using the names id, title and value. fromJson
 * records each name it meets by clearing a bit in a mask. It builds through the full constructor
 * when all three appeared, or otherwise through the cached Kotlin defaults constructor, so missing
 * properties keep their defaults. toJson always writes all three names.
 */
package belrevia.core.utils.domain.models.my_profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NativeListJsonAdapter(moshi: Moshi): JsonAdapter<NativeList>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "title", "value")

    private val idAdapter: JsonAdapter<Int?> = moshi.adapter(java.lang.Integer::class.java, emptySet<Annotation>(), "id")

    /**
     * title and value share this one String adapter.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(java.lang.String::class.java, emptySet<Annotation>(), "title")

    @Volatile
    private var constructor: Constructor<NativeList>? = null

    override fun fromJson(reader: JsonReader): NativeList? {
        reader.beginObject()
        var id: Int? = null
        var title: String? = null
        var value: String? = null
        // Each cleared bit marks a property present in the JSON
        var mask0 = -1
        while (reader.hasNext()) {
            // -1 from selectName marks a name outside options, and that name is skipped along with
            // its value.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = idAdapter.fromJson(reader)
                    // An explicit JSON null still clears the bit, so it replaces the default with
                    // null.
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    title = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    value = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
            }
        }
        reader.endObject()
        // All properties present: otherwise missing ones take their defaults via the synthetic constructor
        if (mask0 == 0xfffffff8.toInt()) {
            // -1 with bits 0 to 2 cleared is 0xfffffff8, which is reached only when id, title and
            // value were all read.
            return NativeList(id, title, value)
        } else {
            var localConstructor: Constructor<NativeList>? = this.constructor
            if (localConstructor == null) {
                // The defaults constructor takes the three values plus an int mask and a
                // DefaultConstructorMarker.
                localConstructor = NativeList::class
                    .java.getDeclaredConstructor(Integer::class.java, String::class.java, String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructor = localConstructor
            }
            // Example: JSON holding only title leaves mask0 = 0xfffffffd, so id and value take
            // their declared defaults and only title comes from the JSON.
            return localConstructor.newInstance(id, title, value, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: NativeList?) {
        if (value == null) {
            // A null value is rejected instead of being written as JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        this.idAdapter.toJson(writer, value.id)
        writer.name("title")
        this.stringAdapter.toJson(writer, value.title)
        writer.name("value")
        this.stringAdapter.toJson(writer, value.value)
        writer.endObject()
    }

    override fun toString(): String {
        // 32 = 21 characters for GeneratedJsonAdapter( plus 10 for NativeList plus 1 for the
        // closing parenthesis.
        val stringBuilder = StringBuilder(32)
        stringBuilder.append("GeneratedJsonAdapter(").append("NativeList").append(')')
        return stringBuilder.toString()
    }


}
