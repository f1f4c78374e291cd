/*
 * Reads and writes SearchParamsNetwork.Property as a JSON object whose "property_id" string and
 * "property_list" array map to propertyId and propertyItems. Each array element is handed to the
 * adapter Moshi supplies for PropertyItem, so nested items follow that type's own rules.
 * Construction follows the same mask scheme as the PropertyItem adapter: bit 0 tracks property_id,
 * bit 1 tracks property_list, and any bit left set sends the values through the cached
 * default-arguments constructor.
 */
package belrevia.core.network.api.search.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class SearchParamsNetwork_PropertyJsonAdapter(moshi: Moshi) :
    JsonAdapter<SearchParamsNetwork.Property>() {
    private val options: JsonReader.Options = JsonReader.Options.of("property_id", "property_list")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "propertyId")

    /**
     * Requested with a parameterized List<PropertyItem> type so that Moshi resolves the element
     * adapter for PropertyItem.
     */
    private val listOfPropertyItemAdapter: JsonAdapter<List<SearchParamsNetwork.PropertyItem>?> = moshi.adapter(Types.newParameterizedType(List::class.java, SearchParamsNetwork.PropertyItem::class.java), emptySet(),
            "propertyItems")

    @Volatile
    private var constructorRef: Constructor<SearchParamsNetwork.Property>? = null

    override fun fromJson(reader: JsonReader): SearchParamsNetwork.Property {
        // A key that is present with JSON null still clears its bit, so null is kept instead of
        // the declared default.
        var mask = -1
        var propertyId: String? = null
        var propertyItems: List<SearchParamsNetwork.PropertyItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    propertyId = stringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    propertyItems = listOfPropertyItemAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFD.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFFC is -1 with bits 0 and 1 cleared, which is reached only when both keys were
        // read, in any order.
        return if (mask == 0xFFFFFFFC.toInt()) {
            SearchParamsNetwork.Property(
                propertyId = propertyId,
                propertyItems = propertyItems,
            )
        } else {
            // Parameter order matches the declared properties, followed by the int mask and the
            // marker type that Kotlin's default-arguments constructor expects; newInstance below
            // passes null for that marker.
            val localConstructor: Constructor<SearchParamsNetwork.Property> = this.constructorRef ?:
            SearchParamsNetwork.Property::class.java.getDeclaredConstructor(String::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                propertyId,
                propertyItems,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: SearchParamsNetwork.Property?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("property_id")
        stringAdapter.toJson(writer, value_.propertyId)
        writer.name("property_list")
        listOfPropertyItemAdapter.toJson(writer, value_.propertyItems)
        writer.endObject()
    }

    /**
     * Capacity 50 is exactly the length of the resulting text: 21 characters of prefix, 28 of type
     * name and the closing parenthesis.
     */
    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("SearchParamsNetwork.Property")
        append(')')
    }
}
