/*
 * Converts SaveDailyRewardsNetwork to and from JSON through Moshi. fromJson notes in a one-bit
 * mask whether reward_coins_received appeared and in flags whether each alert key appeared. It
 * then builds the object with or without the constructor default and assigns only the alert fields
 * that arrived. toJson writes all five keys in a fixed order.
 */
package belrevia.core.network.api.member_get_coins.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SaveDailyRewardsNetworkJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SaveDailyRewardsNetwork>() {
  /**
   * Each key's index here must match its branch in the when inside fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("reward_coins_received",
      "alert_code", "alert_message", "alert_title", "error_level")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "rewardCoinsReceived")

  /**
   * This one string adapter serves all four alert keys.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "alertCode")

  @Volatile
  private var constructorRef: Constructor<SaveDailyRewardsNetwork>? = null

  override fun fromJson(reader: JsonReader): SaveDailyRewardsNetwork {
    var alertCode_set = false
    var alertMessage_set = false
    var alertTitle_set = false
    var errorLevel_set = false
    reader.beginObject()
    // The mask starts as -1, and only bit 0 matters, for the single constructor parameter.
    var mask0 = -1
    var rewardCoinsReceived: Int? = null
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
          rewardCoinsReceived = nullableIntAdapter.fromJson(reader)
          // Assigning the value outright equals clearing bit 0 of -1, because no other bit is ever
          // cleared. A JSON null still counts as read.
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
    // The mask equals 0xfffffffe when the key was read. Otherwise it stays -1, and the reflective
    // constructor leaves rewardCoinsReceived at its default, null.
    val result = if (mask0 == 0xfffffffe.toInt()) {
      SaveDailyRewardsNetwork(
          rewardCoinsReceived = rewardCoinsReceived
      )
    } else {
      // The cached default-argument constructor takes the value, the int mask and a null marker,
      // and it is looked up once on first need.
      val localConstructor: Constructor<SaveDailyRewardsNetwork> = constructorRef ?:
          SaveDailyRewardsNetwork::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      localConstructor.newInstance(
          rewardCoinsReceived,
          mask0,
          null
      )
    }
    // A key sent as null overwrites the field, while an absent key leaves the constructed value.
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
   * Null fields still pass through their adapters, and the writer's serializeNulls setting decides
   * whether they appear.
   */
  override fun toJson(writer: JsonWriter, value: SaveDailyRewardsNetwork?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("reward_coins_received")
    nullableIntAdapter.toJson(writer, value.rewardCoinsReceived)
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
   * 45 is the exact length of the built string.
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("SaveDailyRewardsNetwork").append(')') }
}
