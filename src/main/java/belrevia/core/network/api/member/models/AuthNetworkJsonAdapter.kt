/*
 * Moshi adapter that reads and writes AuthNetwork. fromJson walks the object once and matches each
 * key by its index in options. It records which constructor parameters appeared in the bits of
 * mask0, and which inherited NetworkBase fields appeared in separate flags. It then builds the
 * instance, either directly or through a synthetic constructor found by reflection and cached,
 * that fills in defaults. Last, it assigns only the inherited fields that were seen. toJson writes
 * all six keys in a fixed order.
 */
package belrevia.core.network.api.member.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import belrevia.core.utils.domain.models.my_profile.User
import java.lang.reflect.Constructor

public class AuthNetworkJsonAdapter(moshi: Moshi) : JsonAdapter<AuthNetwork>() {
  /**
   * The index of each name here is the case number in fromJson's when, so reordering this list
   * remaps the fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("user", "token", "alert_code",
      "alert_message", "alert_title", "error_level")

  private val userAdapter: JsonAdapter<User?> = moshi.adapter(User::class.java, emptySet(), "user")

  /**
   * This string adapter also reads and writes the four inherited alert and error fields.
   */
  private val tokenAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "token")

  /**
   * Cached reflective constructor; Volatile makes a stored value visible to other threads, and a
   * race only repeats the lookup.
   */
  @Volatile
  private var constructor: Constructor<AuthNetwork>? = null

  public override fun fromJson(reader: JsonReader): AuthNetwork {
    // Starts with all bits set; bit 0 is cleared when "user" is read and bit 1 when "token" is
    // read, even when the JSON value is null.
    var mask0 = -1
    var user: User? = null
    var token: String? = null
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
          user = userAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          token = tokenAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          alertCode = tokenAdapter.fromJson(reader)
          alertCodeSet = true
        }
        3 -> {
          alertMessage = tokenAdapter.fromJson(reader)
          alertMessageSet = true
        }
        4 -> {
          alertTitle = tokenAdapter.fromJson(reader)
          alertTitleSet = true
        }
        5 -> {
          errorLevel = tokenAdapter.fromJson(reader)
          errorLevelSet = true
        }
      }
    }
    reader.endObject()
    val result: AuthNetwork
    // Example: with both keys present, bits 0 and 1 are cleared, giving 0xfffffffc; with only
    // "token" present, mask0 is 0xfffffffe, and the set bit 0 makes the synthetic constructor use
    // the default for user.
    if (mask0 == 0xfffffffc.toInt()) {
      // All constructor parameters are present, invoke the constructor directly
      result = AuthNetwork(user, token)
    } else {
      // At least one parameter is absent, use the synthetic constructor to apply its default
      val localConstructor: Constructor<AuthNetwork> =
          this.constructor ?: AuthNetwork::class.java.getDeclaredConstructor(User::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
             .also { this.constructor = it }
      // The arguments must follow the synthetic signature: the parameters, then the mask, then a
      // null marker.
      result = localConstructor.newInstance(
                  user,
                  token,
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

  public override fun toJson(writer: JsonWriter, value_: AuthNetwork?) {
    // A null value is rejected here; writing null requires the nullSafe wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user")
    userAdapter.toJson(writer, value_.user)
    writer.name("token")
    tokenAdapter.toJson(writer, value_.token)
    writer.name("alert_code")
    tokenAdapter.toJson(writer, value_.alertCode)
    writer.name("alert_message")
    tokenAdapter.toJson(writer, value_.alertMessage)
    writer.name("alert_title")
    tokenAdapter.toJson(writer, value_.alertTitle)
    writer.name("error_level")
    tokenAdapter.toJson(writer, value_.errorLevel)
    writer.endObject()
  }

  /**
   * The capacity of 33 is the exact length of "GeneratedJsonAdapter(AuthNetwork)": 21 + 11 + 1.
   */
  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("AuthNetwork").append(')')
    }
}
