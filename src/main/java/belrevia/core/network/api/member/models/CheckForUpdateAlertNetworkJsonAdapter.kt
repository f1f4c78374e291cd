/*
 * Moshi adapter that reads and writes CheckForUpdateAlertNetwork. fromJson reads each key once,
 * matching it by its index in options. It clears a bit in mask0 for each of the three constructor
 * parameters it finds and sets a flag for each inherited NetworkBase field it finds. If all three
 * parameters appeared, it calls the constructor directly. Otherwise it calls a synthetic
 * constructor that fills in defaults, looked up by reflection and cached. After either path, only
 * the inherited fields actually seen are assigned. toJson writes all seven keys in a fixed order,
 * passing null values to the writer unchanged.
 */
package belrevia.core.network.api.member.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class CheckForUpdateAlertNetworkJsonAdapter(moshi: Moshi) :
    JsonAdapter<CheckForUpdateAlertNetwork>() {
  /**
   * Each name's position is its case number in fromJson, so the order here and the when branches
   * must stay in step.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("need_update", "skip_button",
      "show_interval", "alert_code", "alert_message", "alert_title", "error_level")

  /**
   * This single adapter serves both need_update and skip_button; it uses the boxed Boolean class
   * because the properties are nullable.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "needUpdate")

  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "showInterval")

  /**
   * This string adapter is used only for the four inherited alert and error fields.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "alertCode")

  /**
   * Cached reflective constructor, shared across calls; Volatile publishes it to other threads,
   * and a concurrent first use only repeats the lookup.
   */
  @Volatile
  private var constructor: Constructor<CheckForUpdateAlertNetwork>? = null

  public override fun fromJson(reader: JsonReader): CheckForUpdateAlertNetwork {
    // Bits 0, 1 and 2 stand for need_update, skip_button and show_interval; each bit is cleared
    // when its key is read, whatever its value.
    var mask0 = -1
    var needUpdate: Boolean? = null
    var skipButton: Boolean? = null
    var showInterval: Int? = null
    var alertCode: String? = null
    var alertCodeSet = false
    var alertMessage: String? = null
    var alertMessageSet = false
    var alertTitle: String? = null
    var alertTitleSet = false
    var errorLevel: String? = null
    var errorLevelSet = false

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          needUpdate = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          skipButton = booleanAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          showInterval = integerAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          alertCode = stringAdapter.fromJson(reader)
          alertCodeSet = true
        }
        4 -> {
          alertMessage = stringAdapter.fromJson(reader)
          alertMessageSet = true
        }
        5 -> {
          alertTitle = stringAdapter.fromJson(reader)
          alertTitleSet = true
        }
        6 -> {
          errorLevel = stringAdapter.fromJson(reader)
          errorLevelSet = true
        }
      }
    }
    reader.endObject()
    val result: CheckForUpdateAlertNetwork
    // Example: if need_update and show_interval arrive but skip_button does not, mask0 is -1 with
    // bits 0 and 2 cleared, which is 0xfffffffa. That differs from 0xfffffff8, so the synthetic
    // path runs, and the set bit 1 gives skipButton its default of null.
    if (mask0 == 0xfffffff8.toInt()) {
      // All constructor parameters are present, invoke the constructor directly
      result = CheckForUpdateAlertNetwork(needUpdate, skipButton, showInterval)
    } else {
      // At least one parameter is absent, use the synthetic constructor to apply its default
      val localConstructor: Constructor<CheckForUpdateAlertNetwork> =
          this.constructor ?:
          CheckForUpdateAlertNetwork::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
          Boolean::class.javaObjectType, Int::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructor = it
      }
      // The trailing null fills the marker slot; mask0 tells the constructor which parameters to
      // default.
      result = localConstructor.newInstance(
                  needUpdate,
                  skipButton,
                  showInterval,
                  mask0,
                  null
              )
    }
    // Inherited properties are only assigned when present in the JSON
    if (alertCodeSet) {
      result.alertCode = alertCode
    }
    if (alertMessageSet) {
      result.alertMessage = alertMessage
    }
    if (alertTitleSet) {
      result.alertTitle = alertTitle
    }
    if (errorLevelSet) {
      result.errorLevel = errorLevel
    }
    return result
  }

  public override fun toJson(writer: JsonWriter, value_: CheckForUpdateAlertNetwork?) {
    // Rejects a null value; callers that need to write null must use the nullSafe wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("need_update")
    booleanAdapter.toJson(writer, value_.needUpdate)
    writer.name("skip_button")
    booleanAdapter.toJson(writer, value_.skipButton)
    writer.name("show_interval")
    integerAdapter.toJson(writer, value_.showInterval)
    writer.name("alert_code")
    stringAdapter.toJson(writer, value_.alertCode)
    writer.name("alert_message")
    stringAdapter.toJson(writer, value_.alertMessage)
    writer.name("alert_title")
    stringAdapter.toJson(writer, value_.alertTitle)
    writer.name("error_level")
    stringAdapter.toJson(writer, value_.errorLevel)
    writer.endObject()
  }

  /**
   * The capacity of 48 is the exact length of the result: 21 characters for
   * "GeneratedJsonAdapter(", 26 for the class name, and 1 for ")".
   */
  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("CheckForUpdateAlertNetwork").append(')')
    }
}
