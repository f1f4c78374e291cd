/*
 * Converts SearchParamsNetwork.PropertyItem to and from a JSON object with the keys "id" and
 * "selected", both handled by one nullable-integer adapter from Moshi. fromJson records in a bit
 * mask which keys appeared. When both appeared, it builds the item through the plain constructor.
 * Otherwise it uses Kotlin's default-arguments constructor, which it looks up by reflection once
 * and keeps in constructorRef. toJson writes the two keys back in a fixed order.
 */
package belrevia.core.network.api.search.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class SearchParamsNetwork_PropertyItemJsonAdapter(moshi: Moshi) :
    JsonAdapter<SearchParamsNetwork.PropertyItem>() {
    /**
     * The position of each name is the index selectName returns in fromJson, and index n clears
     * mask bit n.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "selected")

    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

    /**
     * Stays null until the first object that is missing a key; Volatile lets a constructor stored
     * by one thread be seen by others.
     */
    @Volatile
    private var constructorRef: Constructor<SearchParamsNetwork.PropertyItem>? = null

    override fun fromJson(reader: JsonReader): SearchParamsNetwork.PropertyItem {
        // Every bit starts set; a key that is present with a JSON null value still clears its bit,
        // so null is kept instead of the declared default.
        var mask = -1
        var id: Int? = null
        var selected: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = intAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    selected = intAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFD.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"id":5} leaves mask at 0xFFFFFFFE, so the reflective path runs, and bit 1,
        // still set, makes selected take its declared default rather than the null passed for it.
        return if (mask == 0xFFFFFFFC.toInt()) {
            SearchParamsNetwork.PropertyItem(
                id = id,
                selected = selected,
            )
        } else {
            val localConstructor: Constructor<SearchParamsNetwork.PropertyItem> = this.constructorRef ?:
            SearchParamsNetwork.PropertyItem::class.java.getDeclaredConstructor(java.lang.Integer::class.java,
                    java.lang.Integer::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                id,
                selected,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: SearchParamsNetwork.PropertyItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("selected")
        intAdapter.toJson(writer, value_.selected)
        writer.endObject()
    }

    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("SearchParamsNetwork.PropertyItem")
        append(')')
    }
}
