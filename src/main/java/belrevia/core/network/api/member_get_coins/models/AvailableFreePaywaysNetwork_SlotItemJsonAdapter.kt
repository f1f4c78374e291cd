/*
 * Reads and writes SlotItem objects with two keys, "id" and "image", and records in a bit mask
 * which keys appeared. With both present, the plain constructor runs; otherwise a cached
 * constructor found by reflection fills in the missing ones from their defaults. Writing always
 * emits both names.
 */
package belrevia.core.network.api.member_get_coins.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AvailableFreePaywaysNetwork_SlotItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AvailableFreePaywaysNetwork.SlotItem>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "image")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "image")

  @Volatile
  private var constructorRef: Constructor<AvailableFreePaywaysNetwork.SlotItem>? = null

  override fun fromJson(reader: JsonReader): AvailableFreePaywaysNetwork.SlotItem {
    var id: Int? = null
    var image: String? = null
    // Bit 0 tracks "id" and bit 1 tracks "image"; both start set.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          image = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Keys other than id and image are skipped along with their values.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc has only bits 0 and 1 cleared. For example, {"id": 3} clears just bit 0, leaving
    // 0xfffffffe, so image takes its default.
    if (mask0 == 0xfffffffc.toInt()) {
      return AvailableFreePaywaysNetwork.SlotItem(
          id = id,
          image = image
          )
    } else {
      // Some properties were absent: the synthetic constructor fills them with their defaults
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<AvailableFreePaywaysNetwork.SlotItem> =
          this.constructorRef ?: AvailableFreePaywaysNetwork.SlotItem::class.java.getDeclaredConstructor(
          Int::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          id,
          image,
          mask0,
          null)
    }
  }

  /**
   * Null throws; otherwise both names are written even when their values are null, subject to the
   * writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: AvailableFreePaywaysNetwork.SlotItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableIntAdapter.toJson(writer, value_.id)
    writer.name("image")
    nullableStringAdapter.toJson(writer, value_.image)
    writer.endObject()
  }

  /**
   * 58 = 21 for "GeneratedJsonAdapter(" + 36 for the class name + 1 for ")".
   */
  override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter").append('(').append("AvailableFreePaywaysNetwork.SlotItem")
          .append(')')
    }
}
