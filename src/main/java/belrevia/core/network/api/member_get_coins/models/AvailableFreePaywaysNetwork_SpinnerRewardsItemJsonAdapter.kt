/*
 * Reads and writes SpinnerRewardsItem objects with the keys "id", "value" and "type", handing
 * "type" to the adapter the Moshi instance supplies for SpinnerItemType. As in the sibling
 * adapters, a presence mask decides between the plain constructor and a cached defaults-filling
 * one. toJson writes the three keys in the same order.
 */
package belrevia.core.network.api.member_get_coins.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AvailableFreePaywaysNetwork_SpinnerRewardsItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AvailableFreePaywaysNetwork.SpinnerRewardsItem>() {
  /**
   * Index n is both selectName's result and mask bit n: id is 0, value is 1 and type is 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "value", "type")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "value")

  /**
   * Obtained from Moshi by type, so how a JSON "type" value maps to a SpinnerItemType, and what
   * happens with an unmatched value, is decided by that adapter.
   */
  private val nullableSpinnerItemTypeAdapter:
      JsonAdapter<AvailableFreePaywaysNetwork.SpinnerItemType?> =
      moshi.adapter(AvailableFreePaywaysNetwork.SpinnerItemType::class.java, emptySet(), "type")

  @Volatile
  private var constructorRef: Constructor<AvailableFreePaywaysNetwork.SpinnerRewardsItem>? = null

  override fun fromJson(reader: JsonReader): AvailableFreePaywaysNetwork.SpinnerRewardsItem {
    var id: Int? = null
    var value: String? = null
    var type: AvailableFreePaywaysNetwork.SpinnerItemType? = null
    // Bits 0 to 2 start set and are cleared as id, value and type are read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          value = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          type = nullableSpinnerItemTypeAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown keys are skipped whole, so extra fields from the server do not break parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 has bits 0 to 2 cleared, meaning all three keys appeared. For example,
    // {"id":1,"type":null} clears bits 0 and 2 to give 0xfffffffa: type is passed as an explicit
    // null and value takes its default.
    if (mask0 == 0xfffffff8.toInt()) {
      return AvailableFreePaywaysNetwork.SpinnerRewardsItem(
          id = id,
          value = value,
          type = type
          )
    } else {
      // Some properties were absent: the synthetic constructor fills them with their defaults
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<AvailableFreePaywaysNetwork.SpinnerRewardsItem> =
          this.constructorRef
          ?: AvailableFreePaywaysNetwork.SpinnerRewardsItem::class.java.getDeclaredConstructor(
          Int::class.javaObjectType, String::class.java,
          AvailableFreePaywaysNetwork.SpinnerItemType::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask selects which of the three parameters use defaults, and the trailing null fills
      // the DEFAULT_CONSTRUCTOR_MARKER slot in the signature looked up above.
      return localConstructor.newInstance(
          id,
          value,
          type,
          mask0,
          null)
    }
  }

  /**
   * Null throws. Otherwise id, value and type are each written through the adapter that reads
   * them, so output round-trips through fromJson.
   */
  override fun toJson(writer: JsonWriter, value_: AvailableFreePaywaysNetwork.SpinnerRewardsItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableIntAdapter.toJson(writer, value_.id)
    writer.name("value")
    nullableStringAdapter.toJson(writer, value_.value)
    writer.name("type")
    nullableSpinnerItemTypeAdapter.toJson(writer, value_.type)
    writer.endObject()
  }

  /**
   * 68 = 21 for "GeneratedJsonAdapter(" + 46 for "AvailableFreePaywaysNetwork.SpinnerRewardsItem"
   * + 1 for ")".
   */
  override fun toString(): String = buildString(68) {
      append("GeneratedJsonAdapter").append('(').append("AvailableFreePaywaysNetwork.SpinnerRewardsItem")
          .append(')')
    }
}
