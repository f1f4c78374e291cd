/*
 * Converts the similar-members JSON to and from SimilarUsersResponse with Moshi. similar_members
 * is the only constructor parameter, and a one-bit mask tracks whether it appeared. When it is
 * missing, the Kotlin default-arguments constructor, found by reflection and cached, supplies its
 * default. The four alert keys are read into locals, each with a flag, and assigned to the built
 * object only if that key appeared.
 */
package belrevia.core.network.api.similar_members.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class SimilarUsersResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SimilarUsersResponse>() {
  /**
   * Index 0 is the constructor parameter. Indexes 1 to 4 are properties set after construction.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("similar_members", "alert_code",
      "alert_message", "alert_title", "error_level")

  private val nullableListOfSimilarUserNetworkAdapter:
      JsonAdapter<List<SimilarUsersResponse.SimilarUserNetwork>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      SimilarUsersResponse.SimilarUserNetwork::class.java), emptySet(), "similarUsers")

  /**
   * One nullable-string adapter serves all four alert fields.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "alertCode")

  @Volatile
  private var constructor: Constructor<SimilarUsersResponse>? = null

  override fun fromJson(reader: JsonReader): SimilarUsersResponse {
    var similarUsers: List<SimilarUsersResponse.SimilarUserNetwork>? = null
    var alertCode: String? = null
    var alertCodeSet: Boolean = false
    var alertMessage: String? = null
    var alertMessageSet: Boolean = false
    var alertTitle: String? = null
    var alertTitleSet: Boolean = false
    var errorLevel: String? = null
    var errorLevelSet: Boolean = false
    // Only bit 0 is used, for similar_members. The alert keys use the *Set flags instead, because
    // they are not constructor parameters.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          similarUsers = nullableListOfSimilarUserNetworkAdapter.fromJson(reader)
          // Clearing bit 0 leaves -2, even when the value is JSON null.
          mask0 = mask0 and -2
        }
        1 -> {
          alertCode = nullableStringAdapter.fromJson(reader)
          // The flag marks the key as present, so a JSON null here still overwrites the property.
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
    val result: SimilarUsersResponse
    // -2 means similar_members was present. If it was absent, mask0 stays -1, and the reflective
    // constructor gives similarUsers its default of null.
    if (mask0 == -2) {
      // All parameters with defaults are provided, evaluate on fast path.
      result = SimilarUsersResponse(
        similarUsers = similarUsers
      )
    } else {
      // Reflection constructor we either cached or are about to create and cache due to missing parameters
      val localConstructor: Constructor<SimilarUsersResponse> = this.constructor ?:
          SimilarUsersResponse::class.java.getDeclaredConstructor(List::class.java, Integer.TYPE,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // Caches the (List, int, marker) constructor for later objects that lack similar_members.
        this.constructor = it
      }
      result = localConstructor.newInstance(
        similarUsers, 
        mask0,
        null   // DefaultConstructorMarker
      )
    }
    // Properties outside the constructor are only assigned when present in the JSON.
    if (alertCodeSet) {
      // If the key was absent, the property keeps the value the class gave it at construction.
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

  override fun toJson(writer: JsonWriter, value_: SimilarUsersResponse?) {
    if (value_ == null) {
      // A null response is never written; nullSafe is needed for nullable values.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Keys match the reader's options, so the output uses the same names the reader accepts.
    writer.name("similar_members")
    nullableListOfSimilarUserNetworkAdapter.toJson(writer, value_.similarUsers)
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

  /**
   * Names the adapter and its target type for logs and error text.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("SimilarUsersResponse").append(')') }
}
