/*
 * Turns a JSON object with the six CountryBorn keys into a CountryBorn and back. Reading walks the
 * object once, stores each known key's value in a local, and clears that key's bit in mask0;
 * unknown keys are skipped. If every key appeared, the plain constructor is called. Otherwise the
 * mask goes to a reflected constructor so that absent keys take their declared defaults. Writing
 * emits all six keys in a fixed order from the object's properties.
 */
package belrevia.core.utils.domain.models.my_profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CountryBornJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CountryBorn>() {

    /**
     * The index of each name is its branch number in fromJson, and bit n of mask0 belongs to index
     * n. The order here, the branches and the constructor argument order must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "value", "title", "selected", "highlight",
            "flag_url")

    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "value")

    /**
     * Looked up on first need and then reused; if two threads race on the first lookup, each
     * stores an equivalent constructor, so the race only repeats the lookup.
     */
    @Volatile
    private var constructorCache: Constructor<CountryBorn>? = null

    override fun fromJson(reader: JsonReader): CountryBorn {
        var id: Int? = null
        var value: String? = null
        var title: String? = null
        var selected: Int? = null
        var highlight: Int? = null
        var flagUrl: String? = null
        // All bits start set, meaning use the default. A key that is present clears its bit even
        // when its JSON value is null, so an explicit null is passed through rather than
        // defaulted.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffeL.toInt()
                }
                1 -> {
                    value = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffdL.toInt()
                }
                2 -> {
                    title = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffbL.toInt()
                }
                3 -> {
                    selected = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7L.toInt()
                }
                4 -> {
                    highlight = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffefL.toInt()
                }
                5 -> {
                    flagUrl = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdfL.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing bits 0 to 5 leaves 0xffffffc0. Example: if only id and title are present, the
        // mask is -1 & ~1 & ~4 = 0xfffffffa, so value, selected, highlight and flagUrl are
        // defaulted by the reflected call.
        if (mask0 == 0xffffffc0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return CountryBorn(
                    id = id,
                    value = value,
                    title = title,
                    selected = selected,
                    highlight = highlight,
                    flagUrl = flagUrl
                    )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor = constructorCache ?:
                    CountryBorn::class.java.getDeclaredConstructor(Integer::class.java,
                    String::class.java, String::class.java, Integer::class.java, Integer::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { constructorCache = it }
            // mask0 tells this constructor which of the six arguments to replace with their
            // defaults.
            return localConstructor.newInstance(id,
                    value,
                    title,
                    selected,
                    highlight,
                    flagUrl,
                    mask0,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: CountryBorn?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        integerAdapter.toJson(writer, value_.id)
        writer.name("value")
        stringAdapter.toJson(writer, value_.value)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("selected")
        integerAdapter.toJson(writer, value_.selected)
        writer.name("highlight")
        integerAdapter.toJson(writer, value_.highlight)
        writer.name("flag_url")
        stringAdapter.toJson(writer, value_.flagUrl)
        writer.endObject()
    }

    /**
     * Capacity 33 is the exact length of the built text: 21 for the prefix, 11 for the name and 1
     * for the closing parenthesis.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("CountryBorn").append(')')
    }
}
