/*
 * Converts RunSpinnerNetwork to and from JSON through Moshi. fromJson reads the keys in any order
 * into locals. It tracks the two constructor parameters in a bitmask and the four alert fields in
 * boolean flags. It then builds the object and assigns only the alert fields that were present.
 * toJson writes all six keys in a fixed order.
 */
package belrevia.core.network.api.member_get_coins.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RunSpinnerNetworkJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RunSpinnerNetwork>() {
  /**
   * Each key's index here must match its branch in the when inside fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("left_rewards", "reward",
      "alert_code", "alert_message", "alert_title", "error_level")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "leftRewards")

  private val nullableRewardAdapter: JsonAdapter<RunSpinnerNetwork.Reward?> =
      moshi.adapter(RunSpinnerNetwork.Reward::class.java, emptySet(), "reward")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "alertCode")

  /**
   * Caches the Kotlin default-argument constructor once it is first needed.
   */
  @Volatile
  private var constructorRef: Constructor<RunSpinnerNetwork>? = null

  override fun fromJson(reader: JsonReader): RunSpinnerNetwork {
    var alertCode_set = false
    var alertMessage_set = false
    var alertTitle_set = false
    var errorLevel_set = false
    reader.beginObject()
    // All bits start set, and reading a parameter clears its bit, so a bit that is still set asks
    // for that parameter's default.
    var mask0 = -1
    var leftRewards: Int? = null
    var reward: RunSpinnerNetwork.Reward? = null
    var alertCode: String? = null
    var alertMessage: String? = null
    var alertTitle: String? = null
    var errorLevel: String? = null

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          leftRewards = nullableIntAdapter.fromJson(reader)
          // The bit is cleared even when the JSON value is null, so an explicit null replaces the
          // default.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          reward = nullableRewardAdapter.fromJson(reader)

          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          alertCode = nullableStringAdapter.fromJson(reader)
          alertCode_set = true
        }
        3 -> {
          alertMessage = nullableStringAdapter.fromJson(reader)
          alertMessage_set = true
        }
        4 -> {
          alertTitle = nullableStringAdapter.fromJson(reader)
          alertTitle_set = true
        }
        5 -> {
          errorLevel = nullableStringAdapter.fromJson(reader)
          errorLevel_set = true
        }
      }
    }
    reader.endObject()
    // The value 0xfffffffc means both parameters were read. If only left_rewards arrived, mask is
    // 0xfffffffe, bit 1 stays set, and the reflective constructor defaults reward.
    val result = if (mask0 == 0xfffffffc.toInt()) {
      RunSpinnerNetwork(
          leftRewards = leftRewards,
          reward = reward
      )
    } else {
      // Concurrent first calls may each look the constructor up and store the same one.
      val localConstructor: Constructor<RunSpinnerNetwork> = constructorRef ?:
          RunSpinnerNetwork::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          RunSpinnerNetwork.Reward::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      // The arguments are the two values, the mask, and null for the marker slot.
      localConstructor.newInstance(
          leftRewards,
          reward,
          mask0,
          null
      )
    }
    // Flags rather than null checks decide assignment, so a key sent as null overwrites the field
    // while an absent key leaves the constructed value.
    if (alertCode_set) {
      result.alertCode = alertCode
    }
    if (alertMessage_set) {
      result.alertMessage = alertMessage
    }
    if (alertTitle_set) {
      result.alertTitle = alertTitle
    }
    if (errorLevel_set) {
      result.errorLevel = errorLevel
    }
    return result
  }

  /**
   * A null object throws. Null fields still go through their adapters, and the writer's
   * serializeNulls setting decides whether they appear.
   */
  override fun toJson(writer: JsonWriter, value: RunSpinnerNetwork?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("left_rewards")
    nullableIntAdapter.toJson(writer, value.leftRewards)
    writer.name("reward")
    nullableRewardAdapter.toJson(writer, value.reward)
    writer.name("alert_code")
    nullableStringAdapter.toJson(writer, value.alertCode)
    writer.name("alert_message")
    nullableStringAdapter.toJson(writer, value.alertMessage)
    writer.name("alert_title")
    nullableStringAdapter.toJson(writer, value.alertTitle)
    writer.name("error_level")
    nullableStringAdapter.toJson(writer, value.errorLevel)
    writer.endObject()
  }

  /**
   * 39 is the exact length of the built string.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("RunSpinnerNetwork").append(')') }
}
