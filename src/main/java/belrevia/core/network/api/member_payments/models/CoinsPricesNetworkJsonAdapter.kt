/*
 * Converts CoinsPricesNetwork to and from JSON. fromJson reads keys in any order and records in a
 * bit mask which defaulted constructor parameters were present. It then builds the object with the
 * plain constructor, or, when some parameters were absent, with the Kotlin defaults constructor
 * found by reflection and cached in constructorRef. The four alert and error fields are not
 * constructor parameters, so they are assigned after construction and only when their key
 * appeared. toJson writes all seven keys in a fixed order.
 */
package belrevia.core.network.api.member_payments.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import belrevia.core.network.api.member_payments.models.CoinsPricesNetwork.PriceItem

import java.lang.reflect.Constructor

class CoinsPricesNetworkJsonAdapter(moshi: Moshi) : JsonAdapter<CoinsPricesNetwork>() {
  /**
   * The index order here must match the when branches in fromJson. Indexes 0 to 2 are constructor
   * parameters, and 3 to 6 are fields assigned afterwards.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("price", "message", "pay_url",
      "alert_code", "alert_message", "alert_title", "error_level")

  private val nullablePriceItemListAdapter: JsonAdapter<List<PriceItem>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PriceItem::class.java),
      emptySet(), "prices")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "message")

  /**
   * Looked up once and then reused. Volatile makes a lookup done on one thread visible to the
   * others.
   */
  @Volatile
  private var constructorRef: Constructor<CoinsPricesNetwork>? = null

  override fun fromJson(reader: JsonReader): CoinsPricesNetwork {
    var prices: List<PriceItem>? = null
    var message: String? = null
    var payUrl: String? = null
    var alertCode: String? = null
    var alertCodeSet = false
    var alertMessage: String? = null
    var alertMessageSet = false
    var alertTitle: String? = null
    var alertTitleSet = false
    var errorLevel: String? = null
    var errorLevelSet = false
    // Starts with all 32 bits set. Reading price, message or pay_url clears bit 0, 1 or 2. A bit
    // that is still set later tells the defaults constructor to use the default for that
    // parameter. A key that is present with the value null still clears its bit.
    var flags = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          prices = nullablePriceItemListAdapter.fromJson(reader)
          flags = flags and 0xFFFFFFFE.toInt()
        }
        1 -> {
          message = nullableStringAdapter.fromJson(reader)
          flags = flags and 0xFFFFFFFD.toInt()
        }
        2 -> {
          payUrl = nullableStringAdapter.fromJson(reader)
          flags = flags and 0xFFFFFFFB.toInt()
        }
        3 -> {
          alertCode = nullableStringAdapter.fromJson(reader)
          alertCodeSet = true
        }
        4 -> {
          alertMessage = nullableStringAdapter.fromJson(reader)
          alertMessageSet = true
        }
        5 -> {
          alertTitle = nullableStringAdapter.fromJson(reader)
          alertTitleSet = true
        }
        6 -> {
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
    // 0xFFFFFFF8 means exactly the three low bits were cleared. For example, JSON holding only
    // price and pay_url leaves flags at 0xFFFFFFFA. The message bit is then still set, so the
    // reflective path applies the default for message.
    if (flags == 0xFFFFFFF8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return CoinsPricesNetwork(
          prices = prices,
          message = message,
          payUrl = payUrl
      ).apply {
          // Assigning only when the key was seen keeps, for absent keys, whatever value the object
          // got at construction.
          if (alertCodeSet) this.alertCode = alertCode
          if (alertMessageSet) this.alertMessage = alertMessage
          if (alertTitleSet) this.alertTitle = alertTitle
          if (errorLevelSet) this.errorLevel = errorLevel
      }
    }
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<CoinsPricesNetwork> = this.constructorRef ?:
        CoinsPricesNetwork::class.java.getDeclaredConstructor(List::class.java, String::class.java,
        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    // The trailing null fills the marker parameter of the synthetic constructor.
    return localConstructor.newInstance(
        prices,
        message,
        payUrl,
        flags,
        null
    ).apply {
          if (alertCodeSet) this.alertCode = alertCode
          if (alertMessageSet) this.alertMessage = alertMessage
          if (alertTitleSet) this.alertTitle = alertTitle
          if (errorLevelSet) this.errorLevel = errorLevel
    }
  }

  override fun toJson(writer: JsonWriter, value_: CoinsPricesNetwork?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("price")
    nullablePriceItemListAdapter.toJson(writer, value_.prices)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.name("pay_url")
    nullableStringAdapter.toJson(writer, value_.payUrl)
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

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("CoinsPricesNetwork").append(')')
      }
}
