/*
 * Converts single geographic entries to and from GeoRegionItem across seven keys: ints, strings
 * and the Type enum, each read through an adapter from the Moshi instance. fromJson clears a mask
 * bit for each key it sees. With all seven present it calls the constructor directly; otherwise it
 * uses the cached Kotlin default-arguments constructor, which defaults the unseen ones. toJson
 * writes the seven keys in option order.
 */
package belrevia.core.network.api.geo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import belrevia.core.network.api.geo.AutocompleteNetwork.GeoRegionItem
import belrevia.core.network.api.geo.AutocompleteNetwork.GeoRegionItem.Type
import java.lang.reflect.Constructor

class AutocompleteNetwork_GeoRegionItemJsonAdapter(moshi: Moshi) : JsonAdapter<GeoRegionItem>() {
  /**
   * Position in this list is both the when branch index and the bit number, from id at 0 to
   * quick_select at 6.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("id", "title", "type", "title_selected", "title_tag", "order",
      "quick_select")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  /**
   * The enum adapter comes from Moshi's built-in enum handling, which maps the lowercase Json
   * names on Type's constants.
   */
  private val nullableTypeAdapter: JsonAdapter<Type?> = moshi.adapter(Type::class.java, emptySet(),
      "type")

  @Volatile
  private var constructorCache: Constructor<GeoRegionItem>? = null

  override fun fromJson(reader: JsonReader): GeoRegionItem {
    var id: Int? = null
    var title: String? = null
    var type: Type? = null
    var titleSelected: String? = null
    var titleTag: String? = null
    var order: Int? = null
    var quickSelect: Int? = null
    // A cleared bit marks a constructor parameter that was read from the JSON
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          type = nullableTypeAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          titleSelected = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          titleTag = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          order = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          quickSelect = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
      }
    }
    reader.endObject()
    // Seven cleared bits give 0xffffff80. An entry with only id and title leaves 0xfffffffc, so
    // the other five parameters take their null defaults.
    if (mask0 == 0xffffff80.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return GeoRegionItem(
          id = id,
          title = title,
          type = type,
          titleSelected = titleSelected,
          titleTag = titleTag,
          order = order,
          quickSelect = quickSelect
      )
    }
    // The types list the seven properties, then the Int mask and the marker. They must follow
    // GeoRegionItem's constructor exactly, or getDeclaredConstructor throws NoSuchMethodException.
    val localConstructor: Constructor<GeoRegionItem> = constructorCache ?:
        GeoRegionItem::class.java.getDeclaredConstructor(Int::class.javaObjectType,
        String::class.java, Type::class.java, String::class.java, String::class.java,
        Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        constructorCache = it }
    // Because GeoRegionItem's defaults are all null, this builds the same object the direct call
    // would; only the use of reflection differs.
    return localConstructor.newInstance(
        id,
        title,
        type,
        titleSelected,
        titleTag,
        order,
        quickSelect,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: GeoRegionItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Each property, null or not, is handed to its adapter after its name, so the writer's null
    // setting decides whether null entries appear.
    writer.beginObject()
    writer.name("id")
    nullableIntAdapter.toJson(writer, value_.id)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("type")
    nullableTypeAdapter.toJson(writer, value_.type)
    writer.name("title_selected")
    nullableStringAdapter.toJson(writer, value_.titleSelected)
    writer.name("title_tag")
    nullableStringAdapter.toJson(writer, value_.titleTag)
    writer.name("order")
    nullableIntAdapter.toJson(writer, value_.order)
    writer.name("quick_select")
    nullableIntAdapter.toJson(writer, value_.quickSelect)
    writer.endObject()
  }

  /**
   * 55 is 21 prefix characters, 33 for the class name and one parenthesis.
   */
  override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("AutocompleteNetwork.GeoRegionItem").append(')') }
}
