/*
 * Converts BoldCost to and from a JSON object with the keys service_id, coins, duration_days and
 * order, all handled by one shared nullable Int adapter. fromJson tracks which keys appeared in a
 * bit mask. When all four appeared, it calls the four-argument constructor. Otherwise it calls the
 * Kotlin defaults constructor, which is looked up by reflection once and cached, so that absent
 * keys take the class defaults. toJson writes the same four keys and rejects a null value.
 */
package belrevia.core.utils.domain.models.my_profile.payments

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class BoldCostJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BoldCost>() {
  /**
   * The position of each name in this list is the index that selectName returns, so branches 0 to
   * 3 below depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("service_id", "coins",
      "duration_days", "order")

  /**
   * The adapter is nullable, so a JSON null is stored as null instead of failing.
   */
  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "serviceId")

  /**
   * Caches the defaults constructor. Volatile makes a reference stored by one thread visible to
   * the others.
   */
  @Volatile
  private var constructorRef: Constructor<BoldCost>? = null

  override fun fromJson(reader: JsonReader): BoldCost {
    var serviceId: Int? = null
    var coins: Int? = null
    var durationDays: Int? = null
    var order: Int? = null
    // A cleared bit i means parameter i was present in the JSON. An explicit null still clears its
    // bit, so the null replaces the default value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            serviceId = integerAdapter.fromJson(reader)
            mask0 = mask0 and 0x1.inv()
        }
        1 -> {
            coins = integerAdapter.fromJson(reader)
            mask0 = mask0 and 0x2.inv()
        }
        2 -> {
            durationDays = integerAdapter.fromJson(reader)
            mask0 = mask0 and 0x4.inv()
        }
        3 -> {
            order = integerAdapter.fromJson(reader)
            mask0 = mask0 and 0x8.inv()
        }
        -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If all four keys were seen, bits 0 to 3 are cleared and the mask is 0xfffffff0. If only
    // service_id and coins were seen, the mask is 0xfffffffc, and the set bits 2 and 3 make the
    // defaults constructor fill in durationDays and order.
    if (mask0 == 0xfffffff0.toInt()) {
      return BoldCost(
          serviceId,
          coins,
          durationDays,
          order
      )
    }
    val localConstructor: Constructor<BoldCost>? = constructorRef
    return if (localConstructor == null) {
      // This is the Kotlin defaults constructor: the four parameters, then the int mask, then a
      // marker argument that is passed as null.
      val constructor = BoldCost::class.java.getDeclaredConstructor(
          Int::class.javaObjectType,
          Int::class.javaObjectType,
          Int::class.javaObjectType,
          Int::class.javaObjectType,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER
      )
      constructorRef = constructor
      constructor.newInstance(
          serviceId,
          coins,
          durationDays,
          order,
          mask0,
          null
      )
    } else {
      localConstructor.newInstance(
          serviceId,
          coins,
          durationDays,
          order,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: BoldCost?) {
    // Callers that need to write null must wrap this adapter with nullSafe.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("service_id")
    integerAdapter.toJson(writer, value.serviceId)
    writer.name("coins")
    integerAdapter.toJson(writer, value.coins)
    writer.name("duration_days")
    integerAdapter.toJson(writer, value.durationDays)
    writer.name("order")
    integerAdapter.toJson(writer, value.order)
    writer.endObject()
  }

  /**
   * The capacity of 30 is the exact length of "GeneratedJsonAdapter(BoldCost)".
   */
  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("BoldCost").append(')') }
}
