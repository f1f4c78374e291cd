/*
 * Reads and writes a SubscriptionNetwork.Subscription as a JSON object with the keys id,
 * rebill_timestamp, rebill_time_left and plan. Each value goes through its own Moshi adapter,
 * obtained once in the constructor. fromJson records in a bitmask which keys appeared, then uses
 * either the plain constructor or a defaults constructor found by reflection, which fills absent
 * properties with their declared defaults. toJson writes all four keys in a fixed order.
 */
package belrevia.core.network.api.bounce.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SubscriptionNetwork_SubscriptionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SubscriptionNetwork.Subscription>() {
  /**
   * Key order must match the when branches in fromJson, because selectName returns the index of
   * the matched key here, or -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "rebill_timestamp",
      "rebill_time_left", "plan")

  private val idAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

  private val rebillTimestampAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "rebillTimestamp")

  private val rebillTimeLeftAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "rebillTimeLeft")

  private val planAdapter: JsonAdapter<GetPlansNetwork.BouncePlan?> =
      moshi.adapter(GetPlansNetwork.BouncePlan::class.java, emptySet(), "plan")

  /**
   * Looked up lazily and reused; two threads racing only repeat the same lookup.
   */
  @Volatile
  private var cachedConstructor: Constructor<SubscriptionNetwork.Subscription>? = null

  override fun fromJson(reader: JsonReader): SubscriptionNetwork.Subscription {
    var localResult: SubscriptionNetwork.Subscription? = null
    reader.beginObject()
    var id: Int? = null
    var rebillTimestamp: String? = null
    var rebillTimeLeft: Long? = null
    var plan: GetPlansNetwork.BouncePlan? = null
    // Every bit starts set and each key read clears its own bit, so a set bit marks a property
    // left to its default. A key given as JSON null still clears its bit and passes null
    // explicitly.
    var mask0 = -1
    loop@ while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = idAdapter.fromJson(reader)
          mask0 = mask0 and 0x0001.inv()
        }
        1 -> {
          rebillTimestamp = rebillTimestampAdapter.fromJson(reader)
          mask0 = mask0 and 0x0002.inv()
        }
        2 -> {
          rebillTimeLeft = rebillTimeLeftAdapter.fromJson(reader)
          mask0 = mask0 and 0x0004.inv()
        }
        3 -> {
          plan = planAdapter.fromJson(reader)
          mask0 = mask0 and 0x0008.inv()
        }
      }
    }
    reader.endObject()
    // -16 is -1 with the low four bits cleared, so all four keys were present. With only id and
    // plan, mask0 is -1 and not 1 and not 8 = -10, and the else branch runs.
    if (mask0 == -16) {
      localResult = SubscriptionNetwork.Subscription(
        id = id,
        rebillTimestamp = rebillTimestamp,
        rebillTimeLeft = rebillTimeLeft,
        plan = plan
      )
    } else {
      val localConstructor = cachedConstructor ?: SubscriptionNetwork.Subscription::class.java.getDeclaredConstructor(
          java.lang.Integer::class.java,
          String::class.java,
          java.lang.Long::class.java,
          GetPlansNetwork.BouncePlan::class.java,
          Integer.TYPE,
          Util.DEFAULT_CONSTRUCTOR_MARKER
      ).also { cachedConstructor = it }
      // mask0 picks which arguments are replaced by defaults; the trailing null fills the marker
      // parameter.
      localResult = localConstructor.newInstance(
        id,
        rebillTimestamp,
        rebillTimeLeft,
        plan,
        mask0,
        null
      )
    }
    return localResult
  }

  override fun toJson(writer: JsonWriter, value_: SubscriptionNetwork.Subscription?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("rebill_timestamp")
    rebillTimestampAdapter.toJson(writer, value_.rebillTimestamp)
    writer.name("rebill_time_left")
    rebillTimeLeftAdapter.toJson(writer, value_.rebillTimeLeft)
    writer.name("plan")
    planAdapter.toJson(writer, value_.plan)
    writer.endObject()
  }

  override fun toString(): String = buildString(54) {
    append("GeneratedJsonAdapter(").append("SubscriptionNetwork.Subscription").append(')') }
}
