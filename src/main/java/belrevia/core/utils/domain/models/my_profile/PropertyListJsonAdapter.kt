/*
 * Converts PropertyList to and from JSON with Moshi, using the snake_case names plus hidden and
 * extraObject. fromJson collects values in locals and tracks in a bit mask which names appeared.
 * It then calls the primary constructor when all nine were seen, or a reflective default-argument
 * constructor otherwise. toJson writes all nine names in a fixed order.
 */
package belrevia.core.utils.domain.models.my_profile

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import belrevia.core.utils.domain.models.my_profile.automobile.Car
import java.io.IOException
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
class PropertyListJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PropertyList>() {
    /**
     * The position of each name is the index selectName returns, and the when branches below
     * depend on this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "value", "title",
            "selected", "short_list", "highlight", "flag_url", "hidden", "extraObject")

    /**
     * One Int adapter serves id, selected, shortList and highlight, and one String adapter serves
     * value, title and flagUrl.
     */
    private val idAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "value")

    private val hiddenAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hidden")

    private val extraObjectAdapter: JsonAdapter<Car?> = moshi.adapter(Car::class.java, emptySet(), "extraObject")

    /**
     * Looked up lazily; if two threads race, each finds the same constructor and either write may
     * be kept.
     */
    @Volatile
    private var constructorRef: Constructor<PropertyList>? = null

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): PropertyList {
        reader.beginObject()
        var localId: Int? = null
        var value: String? = null
        var title: String? = null
        var selected: Int? = null
        var shortList: Int? = null
        var highlight: Int? = null
        var flagUrl: String? = null
        var hidden: Boolean? = null
        var extraObject: Car? = null
        // Every property read clears its bit; -512 means all nine were present
        var mask = -1
        while (reader.hasNext()) {
            // Unknown names have their value skipped; a repeated known name overwrites the earlier
            // value, and its bit stays cleared.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    localId = this.idAdapter.fromJson(reader)
                    mask = mask and -2
                }
                1 -> {
                    value = stringAdapter.fromJson(reader)
                    mask = mask and -3
                }
                2 -> {
                    title = this.stringAdapter.fromJson(reader)
                    mask = mask and -5
                }
                3 -> {
                    selected = this.idAdapter.fromJson(reader)
                    mask = mask and -9
                }
                4 -> {
                    shortList = this.idAdapter.fromJson(reader)
                    mask = mask and -17
                }
                5 -> {
                    highlight = this.idAdapter.fromJson(reader)
                    mask = mask and -33
                }
                6 -> {
                    flagUrl = this.stringAdapter.fromJson(reader)
                    mask = mask and -65
                }
                7 -> {
                    hidden = this.hiddenAdapter.fromJson(reader)
                    mask = mask and -129
                }
                8 -> {
                    extraObject = extraObjectAdapter.fromJson(reader)
                    mask = mask and -257
                }
            }
        }

        reader.endObject()
        // Example: a body holding only id and title leaves mask -1 and -2 and -5, which is -6, so
        // the else branch runs.
        if (mask == -512) {
            return PropertyList(
                id = localId,
                value = value,
                title = title,
                selected = selected,
                shortList = shortList,
                highlight = highlight,
                flagUrl = flagUrl,
                hidden = hidden,
                extraObject = extraObject
            )
        } else {
            // Missing properties fall back to their defaults through the synthetic constructor
            var localConstructor: Constructor<PropertyList>? = constructorRef
            if (localConstructor == null) {
                // The parameters are the nine properties in declaration order, then an Int mask
                // and the marker type, matching the Kotlin default-argument constructor.
                localConstructor = PropertyList::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    Car::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                constructorRef = localConstructor
            }
            // Each set bit in mask makes that constructor use the default, null for every property
            // here, in place of the passed value; the final null fills the marker slot.
            return localConstructor!!.newInstance(
                localId,
                value,
                title,
                selected,
                shortList,
                highlight,
                flagUrl,
                hidden,
                extraObject,
                mask,
                null
            )

        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: PropertyList?) {
        // A null root is rejected instead of being written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            // All nine names are written every time, in the same order as the options list.
            writer.beginObject()
            writer.name("id")
            idAdapter.toJson(writer, value.id)
            writer.name("value")
            stringAdapter.toJson(writer, value.value)
            writer.name("title")
            stringAdapter.toJson(writer, value.title)
            writer.name("selected")
            idAdapter.toJson(writer, value.selected)
            writer.name("short_list")
            idAdapter.toJson(writer, value.shortList)
            writer.name("highlight")
            idAdapter.toJson(writer, value.highlight)
            writer.name("flag_url")
            stringAdapter.toJson(writer, value.flagUrl)
            writer.name("hidden")
            hiddenAdapter.toJson(writer, value.hidden)
            writer.name("extraObject")
            extraObjectAdapter.toJson(writer, value.extraObject)
            writer.endObject()
        }
    }

    override fun toString(): String {
        // Produces GeneratedJsonAdapter(PropertyList); 34 is only the builder's starting capacity.
        return StringBuilder(34).append("GeneratedJsonAdapter(").append("PropertyList").append(')').toString()
    }
}
