/*
 * Converts LikeBackResponse to and from a JSON object holding balance and the four alert keys from
 * NetworkBase. fromJson reads each known name into a local slot and skips unknown ones. It then
 * constructs the object directly when balance appeared, or reflectively with a default mask when
 * it did not. Finally it assigns only the alert keys that were actually present. toJson writes all
 * five keys in a fixed order. The reflective constructor is cached in constructorRef after first
 * use.
 */
package belrevia.core.network.api.member_spend_coins.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LikeBackResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LikeBackResponse>() {
    /**
     * The positions in this list are the numbers the when in fromJson matches on, so reordering
     * them misroutes values.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("balance", "alert_code",
            "alert_message", "alert_title", "error_level")

    /**
     * javaObjectType asks for the boxed Integer adapter, so a JSON null balance stays null instead
     * of failing as a primitive.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "balance")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "alertCode")

    @Volatile
    private var constructorRef: Constructor<LikeBackResponse>? = null

    override fun fromJson(reader: JsonReader): LikeBackResponse? {
        var result: LikeBackResponse
        // -1 means balance was not seen. Reading balance clears bit 0, giving -2, the only value
        // that takes the direct constructor.
        var mask = -1
        var balance: Int? = null
        // Separate Set flags keep an absent alert key from overwriting the object's value with
        // null, while an explicit null still gets assigned.
        var alertCodeSet = false
        var alertCodeResult: String? = null
        var alertMessageSet = false
        var alertMessageResult: String? = null
        var alertTitleSet = false
        var alertTitleResult: String? = null
        var errorLevelSet = false
        var errorLevelResult: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    balance = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x00000001.inv()
                }
                1 -> {
                    alertCodeResult = nullableStringAdapter.fromJson(reader)
                    alertCodeSet = true
                }
                2 -> {
                    alertMessageResult = nullableStringAdapter.fromJson(reader)
                    alertMessageSet = true
                }
                3 -> {
                    alertTitleResult = nullableStringAdapter.fromJson(reader)
                    alertTitleSet = true
                }
                4 -> {
                    errorLevelResult = nullableStringAdapter.fromJson(reader)
                    errorLevelSet = true
                }
                -1 -> {
                    // selectName gives -1 for names outside options; both name and value are
                    // skipped so the next key lines up.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        if (mask == -2) {
            result = LikeBackResponse(balance)
        } else {
            // The parameter types must match the synthetic default constructor exactly: boxed
            // Integer for balance, primitive int mask and the marker.
            val constructor: Constructor<LikeBackResponse> = constructorRef
                ?: LikeBackResponse::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            result = constructor.newInstance(balance, mask, null)
        }
        if (alertCodeSet) result.alertCode = alertCodeResult
        if (alertMessageSet) result.alertMessage = alertMessageResult
        if (alertTitleSet) result.alertTitle = alertTitleResult
        if (errorLevelSet) result.errorLevel = errorLevelResult

        return result
    }

    override fun toJson(writer: JsonWriter, value: LikeBackResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("balance")
        nullableIntAdapter.toJson(writer, value.balance)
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
     * A capacity of 38 fits the result exactly: a 21-character prefix, a 16-character class name
     * and 1 closing parenthesis.
     */
    override fun toString():

            String = buildString(38) {
        append("GeneratedJsonAdapter(").append("LikeBackResponse").append(')')
    }
}
