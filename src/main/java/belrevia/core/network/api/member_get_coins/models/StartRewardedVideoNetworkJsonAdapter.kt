/*
 * Converts StartRewardedVideoNetwork to and from JSON through Moshi. fromJson records in a one-bit
 * mask whether rewarded_id arrived and in flags whether each alert key arrived. It then constructs
 * the object and assigns only the alert fields that were present. toJson writes all five keys
 * unconditionally, in a fixed order.
 */
package belrevia.core.network.api.member_get_coins.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StartRewardedVideoNetworkJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StartRewardedVideoNetwork>() {
  /**
   * selectName returns these indexes, so they must stay aligned with the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("rewarded_id", "alert_code",
      "alert_message", "alert_title", "error_level")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "rewardedId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "alertCode")

  /**
   * Holds the default-argument constructor once it is found, and concurrent first calls may each
   * store the same one.
   */
  @Volatile
  private var constructorRef: Constructor<StartRewardedVideoNetwork>? = null

  override fun fromJson(reader: JsonReader): StartRewardedVideoNetwork {
    var alertCode_set = false
    var alertMessage_set = false
    var alertTitle_set = false
    var errorLevel_set = false
    reader.beginObject()
    // A value of -1 means rewarded_id has not been seen yet, so its default is still needed.
    var mask0 = -1
    var rewardedId: Int? = null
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
          rewardedId = nullableIntAdapter.fromJson(reader)
          // Plain assignment acts like clearing bit 0 because there is only one parameter, and an
          // explicit null still counts as present.
          mask0 = 0xfffffffe.toInt()
        }
        1 -> {
          alertCode = nullableStringAdapter.fromJson(reader)
          alertCode_set = true
        }
        2 -> {
          alertMessage = nullableStringAdapter.fromJson(reader)

          alertMessage_set = true
        }
        3 -> {
          alertTitle = nullableStringAdapter.fromJson(reader)
          alertTitle_set = true
        }
        4 -> {
          errorLevel = nullableStringAdapter.fromJson(reader)
          errorLevel_set = true
        }
      }
    }
    reader.endObject()
    // For example, a body without rewarded_id leaves mask at -1, so the reflective constructor
    // receives -1 and rewardedId falls back to null.
    val result = if (mask0 == 0xfffffffe.toInt()) {
      StartRewardedVideoNetwork(
          rewardedId = rewardedId
      )
    } else {
      // The signature is (Integer, int mask, marker), and the marker argument is passed as null.
      val localConstructor: Constructor<StartRewardedVideoNetwork> = constructorRef ?:
          StartRewardedVideoNetwork::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      localConstructor.newInstance(
          rewardedId,
          mask0,
          null
      )
    }
    // Each field is assigned only when its key appeared, so a JSON null overwrites it but an
    // absent key keeps the constructed value.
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
   * A null object throws, while null fields inside it are handed to their adapters and kept or
   * dropped according to serializeNulls.
   */
  override fun toJson(writer: JsonWriter, value: StartRewardedVideoNetwork?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("rewarded_id")
    nullableIntAdapter.toJson(writer, value.rewardedId)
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
   * 47 is the exact length of the built string.
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("StartRewardedVideoNetwork").append(')') }
}
