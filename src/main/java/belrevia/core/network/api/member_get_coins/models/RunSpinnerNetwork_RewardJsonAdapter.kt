/*
 * Converts RunSpinnerNetwork.Reward to and from JSON through Moshi. All four keys map to
 * constructor parameters, so fromJson records each key read in a bitmask. It then picks between
 * the plain constructor and a reflectively found default-argument constructor, and sets no fields
 * after construction. toJson writes the four keys in a fixed order.
 */
package belrevia.core.network.api.member_get_coins.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RunSpinnerNetwork_RewardJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RunSpinnerNetwork.Reward>() {
  /**
   * Indexes 0 to 3 here line up with the when branches and with mask bits 0 to 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "value",
      "addition_text")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "id")

  /**
   * Converting type is left to whatever adapter Moshi supplies for SpinnerItemType.
   */
  private val nullableSpinnerItemTypeAdapter: JsonAdapter<AvailableFreePaywaysNetwork.SpinnerItemType?> =
      moshi.adapter(AvailableFreePaywaysNetwork.SpinnerItemType::class.java, emptySet(), "type")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "additionText")

  @Volatile
  private var constructorRef: Constructor<RunSpinnerNetwork.Reward>? = null

  override fun fromJson(reader: JsonReader): RunSpinnerNetwork.Reward {
    reader.beginObject()
    // Reading option n clears bit n, and any bit still set makes the constructor use that
    // parameter's default.
    var mask0 = -1
    var id: Int? = null
    var type: AvailableFreePaywaysNetwork.SpinnerItemType? = null
    var value: Int? = null
    var additionText: String? = null

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = nullableIntAdapter.fromJson(reader)
          // The bit is cleared even for a JSON null, so a null overrides the default.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          type = nullableSpinnerItemTypeAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // The adapter used for id is reused here, since both are nullable Ints.
          value = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          additionText = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
      }
    }
    reader.endObject()
    // The value 0xfffffff0 means all four keys were read. If only id and type arrived, mask is
    // 0xfffffffc, so value and additionText take their defaults through the reflective
    // constructor.
    return if (mask0 == 0xfffffff0.toInt()) {
      RunSpinnerNetwork.Reward(
          id = id,
          type = type,
          value = value,
          additionText = additionText
      )
    } else {
      // The constructor is cached after the first lookup, and concurrent first calls may each
      // resolve it and store the same one.
      val localConstructor: Constructor<RunSpinnerNetwork.Reward> = constructorRef ?:
          RunSpinnerNetwork.Reward::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          AvailableFreePaywaysNetwork.SpinnerItemType::class.java, Int::class.javaObjectType,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              constructorRef = it
          }
      localConstructor.newInstance(
          id,
          type,
          value,
          additionText,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: RunSpinnerNetwork.Reward?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("id")
    nullableIntAdapter.toJson(writer, value.id)
    writer.name("type")
    nullableSpinnerItemTypeAdapter.toJson(writer, value.type)
    writer.name("value")
    nullableIntAdapter.toJson(writer, value.value)
    writer.name("addition_text")
    nullableStringAdapter.toJson(writer, value.additionText)
    writer.endObject()
  }

  /**
   * 46 is the exact length of the built string.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("RunSpinnerNetwork.Reward").append(')') }
}
