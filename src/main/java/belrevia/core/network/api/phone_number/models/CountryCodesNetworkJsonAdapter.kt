/*
 * Reads and writes CountryCodesNetwork as JSON for Moshi. fromJson walks the object once and keeps
 * each known key in a local. The list's presence is tracked in a bit mask handed to the defaults
 * constructor. The four alert and error fields belong to NetworkBase and are set after
 * construction, guarded by their own flags. toJson emits the five keys in a fixed order.
 */
package belrevia.core.network.api.phone_number.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CountryCodesNetworkJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CountryCodesNetwork>() {
  /**
   * A name's position here is the case number selectName returns in fromJson: 0 for the list and 1
   * to 4 for the inherited fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("country_phone_codes",
      "alert_code", "alert_message", "alert_title", "error_level")

  /**
   * List parsing is delegated to the adapter Moshi builds for List of CountryPhoneCodeNetwork, so
   * each element goes through the nested generated adapter; the last argument names the property
   * in error messages.
   */
  private val nullableListOfCountryPhoneCodeNetworkAdapter:
      JsonAdapter<List<CountryCodesNetwork.CountryPhoneCodeNetwork>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      CountryCodesNetwork.CountryPhoneCodeNetwork::class.java), emptySet(), "countryPhoneCodes")

  /**
   * This one string adapter serves all four inherited fields.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "alertCode")

  /**
   * Holds the defaults constructor once found; volatile so other threads see it, and a race only
   * repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<CountryCodesNetwork>? = null

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("CountryCodesNetwork").append(')')
  }

  override fun fromJson(reader: JsonReader): CountryCodesNetwork {
    reader.beginObject()
    // Starts with every bit set, meaning absent; only bit 0 is used, and it is cleared when the
    // list key is read.
    var mask0 = -1
    var countryPhoneCodes: List<CountryCodesNetwork.CountryPhoneCodeNetwork>? = null
    var alertCode: String? = null
    // These flags tell a key sent as null apart from a missing key, since both leave the local
    // null.
    var alertCodeSet: Boolean = false
    var alertMessage: String? = null
    var alertMessageSet: Boolean = false
    var alertTitle: String? = null
    var alertTitleSet: Boolean = false
    var errorLevel: String? = null
    var errorLevelSet: Boolean = false
    while (reader.hasNext()) {
      // Keys match in any order, and a repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // An unknown key is skipped together with its whole value, however deeply nested.
          reader.skipValue()
        }
        0 -> {
          countryPhoneCodes = nullableListOfCountryPhoneCodeNetworkAdapter.fromJson(reader)

          // Mask in the absent bit for property 0 (countryPhoneCodes).
          mask0 = mask0 and 0xfffffffe.toInt()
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
      }
    }
    reader.endObject()
    val result: CountryCodesNetwork
    // Example: with country_phone_codes present, mask0 is 0xfffffffe and the plain constructor
    // runs; without it, mask0 stays -1 and bit 0 tells the defaults constructor to use the
    // declared default null.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      result = CountryCodesNetwork(countryPhoneCodes)
    } else {
      // Reflectively invoke the synthetic defaults constructor (lazily looked up)
      @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<CountryCodesNetwork> =
          this.constructorRef ?: CountryCodesNetwork::class.java.getDeclaredConstructor(List::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // The trailing null fills the marker parameter that the defaults constructor requires.
      result = localConstructor.newInstance(countryPhoneCodes, mask0,
          null)
    }
    // Only properties present in the JSON overwrite the base class values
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

  override fun toJson(writer: JsonWriter, value: CountryCodesNetwork?) {
    // Null input is rejected, so a wrapper from nullSafe is needed to write null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("country_phone_codes")
    nullableListOfCountryPhoneCodeNetworkAdapter.toJson(writer, value.countryPhoneCodes)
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
}
