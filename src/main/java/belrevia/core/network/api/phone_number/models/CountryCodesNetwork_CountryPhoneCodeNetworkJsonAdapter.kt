/*
 * Reads and writes one country entry for Moshi. fromJson matches the six keys, stores each in a
 * local and clears that key's bit in mask0. After the object closes, a mask with all six low bits
 * cleared means every key was present and the normal constructor runs. Otherwise the cached
 * defaults constructor receives the mask, so absent keys take their declared defaults. toJson
 * writes the six keys in the same order as options.
 */
package belrevia.core.network.api.phone_number.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CountryCodesNetwork_CountryPhoneCodeNetworkJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CountryCodesNetwork.CountryPhoneCodeNetwork>() {
  /**
   * A name's position here is the index selectName returns, and also the mask0 bit cleared for
   * that key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "name", "phone_code",
      "flag_url", "placeholder", "selected")

  /**
   * This one adapter is shared by the five string fields.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "code")

  /**
   * The boxed Int type matches the nullable selected property.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "selected")

  /**
   * Caches the defaults constructor after its first lookup; volatile so other threads see it, and
   * a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<CountryCodesNetwork.CountryPhoneCodeNetwork>? = null

  override fun toString(): String = buildString(65) {
      append("GeneratedJsonAdapter(").append("CountryCodesNetwork.CountryPhoneCodeNetwork")
      append(')') }

  override fun fromJson(reader: JsonReader): CountryCodesNetwork.CountryPhoneCodeNetwork {
    reader.beginObject()
    // -1 sets every bit; bits 0 to 5 stand for the six properties in options order, and each is
    // cleared as its key is read.
    var mask0 = -1
    var code: String? = null
    var name: String? = null
    var phoneCode: String? = null
    var flagUrl: String? = null
    var placeholder: String? = null
    var selected: Int? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // An unknown key is skipped together with its whole value, so extra server fields do no
          // harm.
          reader.skipValue()
        }
        0 -> {
          code = nullableStringAdapter.fromJson(reader)

          // Mask in the absent bit for property 0 (code).
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          name = nullableStringAdapter.fromJson(reader)

          // Mask in the absent bit for property 1 (name).
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          phoneCode = nullableStringAdapter.fromJson(reader)

          // Mask in the absent bit for property 2 (phoneCode).
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          flagUrl = nullableStringAdapter.fromJson(reader)

          // Mask in the absent bit for property 3 (flagUrl).
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          placeholder = nullableStringAdapter.fromJson(reader)

          // Mask in the absent bit for property 4 (placeholder).
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          selected = nullableIntAdapter.fromJson(reader)

          // Mask in the absent bit for property 5 (selected).
          mask0 = mask0 and 0xffffffdf.toInt()
        }
      }
    }
    reader.endObject()
    // Example: with only code and selected sent, bits 0 and 5 are cleared, giving 0xffffffde
    // rather than 0xffffffc0, so the defaults constructor fills name, phoneCode, flagUrl and
    // placeholder.
    return if (mask0 == 0xffffffc0.toInt()) {
        // All parameters with defaults are set, invoke the constructor directly
        CountryCodesNetwork.CountryPhoneCodeNetwork(code, name, phoneCode, flagUrl, placeholder,
            selected)
    } else {
        // Reflectively invoke the synthetic defaults constructor (lazily looked up)
        @Suppress("UNCHECKED_CAST") val localConstructor:
            Constructor<CountryCodesNetwork.CountryPhoneCodeNetwork> = this.constructorRef ?:
            CountryCodesNetwork.CountryPhoneCodeNetwork::class.java.getDeclaredConstructor(
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it }
        // Absent fields are passed as null here, but they take their declared defaults because
        // their bits are still set.
        localConstructor.newInstance(code, name, phoneCode, flagUrl, placeholder, selected, mask0,
            null)
    }
  }

  override fun toJson(writer: JsonWriter, value: CountryCodesNetwork.CountryPhoneCodeNetwork?) {
    // Null input is rejected; wrap the adapter with nullSafe to write null values.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    nullableStringAdapter.toJson(writer, value.code)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.name("phone_code")
    nullableStringAdapter.toJson(writer, value.phoneCode)
    writer.name("flag_url")
    nullableStringAdapter.toJson(writer, value.flagUrl)
    writer.name("placeholder")
    nullableStringAdapter.toJson(writer, value.placeholder)
    writer.name("selected")
    nullableIntAdapter.toJson(writer, value.selected)
    writer.endObject()
  }
}
