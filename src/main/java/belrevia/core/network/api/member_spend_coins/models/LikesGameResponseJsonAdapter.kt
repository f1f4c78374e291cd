/*
 * Serializes LikesGameResponse as a JSON object with balance and the four alert keys from
 * NetworkBase. While reading, each recognised name fills a local variable and unrecognised names
 * are discarded. Construction then takes the plain constructor if balance was read, otherwise a
 * cached reflective constructor that fills the default. Alert values are applied afterwards, and
 * only for keys that appeared. Writing always emits all five keys in one fixed order.
 */
package belrevia.core.network.api.member_spend_coins.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LikesGameResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LikesGameResponse>() {
    /**
     * Index positions in this list are the numbers matched in fromJson's when, so their order must
     * stay aligned with it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("balance", "alert_code",
            "alert_message", "alert_title", "error_level")

    /**
     * The boxed Integer type lets balance hold JSON null; a primitive int adapter would reject it.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "balance")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "alertCode")

    @Volatile
    private var constructorRef: Constructor<LikesGameResponse>? = null

    override fun fromJson(reader: JsonReader): LikesGameResponse? {
        var result: LikesGameResponse
        // All bits start set. Seeing balance clears bit 0, so the mask becomes -2 and the direct
        // constructor is chosen.
        var mask = -1
        var balance: Int? = null
        // Tracking presence apart from value means that an explicit null clears an alert field,
        // while a missing key leaves it as constructed.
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
                    // Names not in options come back as -1; both the name and its value must be
                    // consumed to stay on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        if (mask == -2) {
            result = LikesGameResponse(balance)
        } else {
            // This is reached only when balance was absent. The constructor is fetched once and
            // stored in constructorRef for later parses.
            val constructor: Constructor<LikesGameResponse> = constructorRef
                ?: LikesGameResponse::class.java.getDeclaredConstructor(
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

    override fun toJson(writer: JsonWriter, value: LikesGameResponse?) {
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
     * A capacity of 39 is exact: the 21-character prefix, the 17-character class name and a
     * closing parenthesis.
     */
    override fun toString():

            String = buildString(39) {
        append("GeneratedJsonAdapter(").append("LikesGameResponse").append(')')
    }
}
