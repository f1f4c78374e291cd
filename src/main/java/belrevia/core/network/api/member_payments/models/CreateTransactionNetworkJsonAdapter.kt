/*
 * Converts CreateTransactionNetwork to and from JSON. prepare_id is the only constructor
 * parameter. The four alert and error fields from NetworkBase are set after construction, and only
 * when their keys were read. Whether prepare_id appeared decides between the direct constructor
 * and the cached reflective defaults constructor.
 */
package belrevia.core.network.api.member_payments.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class CreateTransactionNetworkJsonAdapter(moshi: Moshi) : JsonAdapter<CreateTransactionNetwork>() {
  private val options: JsonReader.Options = JsonReader.Options.of("prepare_id", "alert_code",
      "alert_message", "alert_title", "error_level")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "prepareId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "alertCode")

  @Volatile
  private var constructorRef: Constructor<CreateTransactionNetwork>? = null

  override fun fromJson(reader: JsonReader): CreateTransactionNetwork {
    var prepareId: Int? = null
    var alertCode: String? = null
    var alertCodeSet = false
    var alertMessage: String? = null
    var alertMessageSet = false
    var alertTitle: String? = null
    var alertTitleSet = false
    var errorLevel: String? = null
    var errorLevelSet = false
    // Bit 0 stands for prepareId. It stays set, meaning use the default, until prepare_id is read.
    var flags = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          prepareId = nullableIntAdapter.fromJson(reader)
          // There is only one defaulted parameter, so assigning the mask outright gives the same
          // result as clearing bit 0, even if the key repeats.
          flags = 0xFFFFFFFE.toInt()
        }
        1 -> {
          alertCode = nullableStringAdapter.fromJson(reader)
          alertCodeSet = true
        }
        2 -> {
          alertMessage = nullableStringAdapter.fromJson(reader)
          alertMessageSet = true
        }
        3 -> {
          alertTitle = nullableStringAdapter.fromJson(reader)
          alertTitleSet = true
        }
        4 -> {
          errorLevel = nullableStringAdapter.fromJson(reader)
          errorLevelSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, a body holding only alert_code leaves flags at -1. Control then falls through
    // to the reflective call, and prepareId takes its default of null while alertCode is still
    // assigned below.
    if (flags == 0xFFFFFFFE.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return CreateTransactionNetwork(
          prepareId = prepareId
      ).apply {
          if (alertCodeSet) this.alertCode = alertCode
          if (alertMessageSet) this.alertMessage = alertMessage
          if (alertTitleSet) this.alertTitle = alertTitle
          if (errorLevelSet) this.errorLevel = errorLevel
      }
    }
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<CreateTransactionNetwork> =
        this.constructorRef ?: CreateTransactionNetwork::class.java.getDeclaredConstructor(
        Int::class.javaObjectType, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(
        prepareId,
        flags,
        null
    ).apply {
          // These assignments run after construction, so they replace the constructed values only
          // for keys that were present.
          if (alertCodeSet) this.alertCode = alertCode
          if (alertMessageSet) this.alertMessage = alertMessage
          if (alertTitleSet) this.alertTitle = alertTitle
          if (errorLevelSet) this.errorLevel = errorLevel
    }
  }

  override fun toJson(writer: JsonWriter, value_: CreateTransactionNetwork?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in a fixed order: prepare_id first, then the four inherited fields.
    writer.beginObject()
    writer.name("prepare_id")
    nullableIntAdapter.toJson(writer, value_.prepareId)
    writer.name("alert_code")
    nullableStringAdapter.toJson(writer, value_.alertCode)
    writer.name("alert_message")
    nullableStringAdapter.toJson(writer, value_.alertMessage)
    writer.name("alert_title")
    nullableStringAdapter.toJson(writer, value_.alertTitle)
    writer.name("error_level")
    nullableStringAdapter.toJson(writer, value_.errorLevel)
    writer.endObject()
  }

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("CreateTransactionNetwork").append(')')
      }
}
